/*
 * Wraps the privacy policy confirmation for a key as a no-argument action that swallows any
 * exception it raises.
 */
package com.pelnorel.android.shard.activity

internal class ConfirmPrivacyPolicyAction(
    private val activity: TopActivity,
    private val key: String
) : () -> Unit {
    override fun invoke() {
        try {
            activity.viewModel.confirmPrivacyPolicy(key)
        } catch (error: Exception) {
            // Failures are ignored.
        }
    }
}
