package com.pelnorel.android.shard.application.pushnotification

/**
 * プッシュ通知の登録/解除を行うApplication Serviceインターフェース
 */
interface PushNotificationRegisterService
