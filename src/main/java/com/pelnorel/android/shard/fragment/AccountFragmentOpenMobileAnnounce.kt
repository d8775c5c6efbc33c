/*
 * Records a settings_open_mobile_announce tracking event with value 0 and an empty attribute map,
 * then starts MobileAnnounceActivity from the fragment's host activity.
 */
package com.pelnorel.android.shard.fragment

import android.content.Intent
import com.pelnorel.android.shard.activity.MobileAnnounceActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService

internal class AccountFragmentOpenMobileAnnounce (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke(item: Unit?) {
    (`$fragment`.settingsTracker.trackingService as TDTrackingService)
        .trackEventWithValue("settings_open_mobile_announce", 0L, LinkedHashMap())
    // The activity starts with no network check.
    `$fragment`.startActivity(Intent(`$fragment`.requireActivity(), MobileAnnounceActivity::class.java))
  }
}
