package com.pelnorel.android.repository.datasource.privacypolicy

/**
 *  RepositoryImplで使用するレスポンス用のデータクラス
 */
data class PrivacyPolicyStatusResponse(
    val latestPrivacyPolicyVersion: String,
    val confirmedPrivacyPolicy: String
)
