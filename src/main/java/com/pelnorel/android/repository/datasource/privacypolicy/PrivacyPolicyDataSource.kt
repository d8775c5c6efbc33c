/*
 * Declares suspend calls that fetch the privacy policy status and confirm a version, each
 * returning a Result.
 */
package com.pelnorel.android.repository.datasource.privacypolicy

/**
 * プライバシーポリシー関連のDataSourceのインターフェース定義
 */
interface PrivacyPolicyDataSource {

    suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatusResponse>

    suspend fun confirmPrivacyPolicy(version: String): Result<Unit>
}
