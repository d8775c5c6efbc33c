package com.pelnorel.android.repository.datasource.privacypolicy

/**
 * プライバシーポリシー関連のDataSourceのインターフェース定義
 */
interface PrivacyPolicyDataSource
