/*
 * Records a settings_tap_privacy_policy tracking event, then opens the privacy policy address from
 * a string resource in a web browser through the fragment's browserLauncher.
 */
package com.pelnorel.android.shard.fragment

import android.net.Uri
import com.pelnorel.android.shard.domainservice.TDTrackingService
import jp.ecstudio.chatworkandroid.R

internal class AccountFragmentOpenPrivacyPolicy (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke(item: Unit?) {
    (`$fragment`.settingsTracker.trackingService as TDTrackingService)
        .trackEventWithValue("settings_tap_privacy_policy", 0L, LinkedHashMap())
    // The address is read from resources at each call.
    val url = `$fragment`.getString(R.string.privacy_url)
    `$fragment`.browserLauncher.openWebBrowser(`$fragment`.requireActivity(),
        Uri.parse(url))
  }
}
