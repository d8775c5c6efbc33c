package com.pelnorel.android.repository.datasource.privacypolicy

/**
 * プライバシーポリシー関連のDataSourceのインターフェース定義
 */
interface PrivacyPolicyDataSource {
    suspend fun confirmPrivacyPolicy(version: String): Result<Unit>
    suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatusResponse>
}
