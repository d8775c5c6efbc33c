/*
 * Action for the update bar's open button: it starts MobileAnnounceActivity, then logs the
 * open-bar event with the view model's tracker.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent

internal class UpdateBarOpenAction(private val activity: TopActivity) : () -> Unit {
    override fun invoke() {
        activity.startActivity(Intent(activity, MobileAnnounceActivity::class.java))
        activity.viewModel.tracker.sendLogMessage("mobile_announce_open_bar")
    }
}
