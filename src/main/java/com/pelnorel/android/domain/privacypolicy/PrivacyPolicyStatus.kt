/*
 * Holds the latest privacy policy version and the confirmed policy value.
 */
package com.pelnorel.android.domain.privacypolicy

data class PrivacyPolicyStatus(
    val latestPrivacyPolicyVersion: String,
    val confirmedPrivacyPolicy: String,
)
