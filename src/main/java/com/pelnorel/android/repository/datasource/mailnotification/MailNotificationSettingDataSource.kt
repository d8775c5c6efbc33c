package com.pelnorel.android.repository.datasource.mailnotification

/**
 * メール通知設定関連のDataSourceのインターフェース定義
 */
interface MailNotificationSettingDataSource
