/*
 * Describes the server's answer on whether to show reaction onboarding, read with
 * kotlinx.serialization: a target flag for each platform, plus the A/B test pattern as a plain
 * string.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * チュートリアルメッセージ表示可否のレスポンス
 */
@Serializable
data class ReactionOnboardingResponse(
    @SerialName("is_target_user")
    val isTargetUser: Platform,
    @SerialName("ab_test_pattern")
    val abTestPattern: String
) {
    /**
     * All three platform flags are required in the JSON, since none has a default value.
     */
    @Serializable
    data class Platform(
        @SerialName("web_app")
        val webApp: Boolean,
        @SerialName("ios_app")
        val iosApp: Boolean,
        @SerialName("android_app")
        val androidApp: Boolean
    )
}
