package com.pelnorel.android.shard.activity

import androidx.lifecycle.withStarted

internal suspend fun showPrivacyPolicyNotice(
    activity: TopActivity,
    privacyPolicy: String,
) {
    // Suspends until the activity is at least STARTED, then runs the confirmation.
    activity.lifecycle.withStarted {
        try {
            activity.viewModel.confirmPrivacyPolicy(privacyPolicy)
        } catch (e: Exception) {
            // Failures are ignored; the notice is simply not confirmed
        }
    }
}
