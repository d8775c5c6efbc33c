package com.pelnorel.android.domain.privacypolicy

/**
 * Declares no members.
 */
interface PrivacyPolicyRepository {
}
