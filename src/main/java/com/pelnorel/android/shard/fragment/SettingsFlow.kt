/*
 * Logs the settings tap through the view model's tracker, then starts SettingsActivity from the
 * fragment's activity.
 */
package com.pelnorel.android.shard.fragment

import android.content.Intent
import com.pelnorel.android.shard.activity.SettingsActivity

internal class SettingsFlow(private val accountFragment: AccountFragment) {
    suspend operator fun invoke() {
        accountFragment.viewModel.tracker.sendLogMessage("account_tap_setting")

        accountFragment.startActivity(Intent(accountFragment.requireActivity(), SettingsActivity::class.java))
    }
}
