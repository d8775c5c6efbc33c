/*
 * Records the help tap through the settings tracker's TDTrackingService, with value 0 and a
 * parameter map built from the tracker. Then it opens the help_url string resource in a browser.
 */
package com.pelnorel.android.shard.fragment

import android.net.Uri
import com.pelnorel.android.shard.domainservice.TDTrackingService
import jp.ecstudio.chatworkandroid.R
import app.dispatch.CommonUtils

internal class HelpFlow(private val accountFragment: AccountFragment) {
    suspend operator fun invoke() {
        val tracker = accountFragment.settingsTracker
        val params = CommonUtils.newLinkedHashMap(tracker)
        (tracker.trackingService as TDTrackingService).trackEventWithValue("settings_tap_help", 0L, params)
        val url = accountFragment.getString(R.string.help_url)
        accountFragment.browserLauncher.openWebBrowser(accountFragment.requireActivity(), Uri.parse(url))
    }
}
