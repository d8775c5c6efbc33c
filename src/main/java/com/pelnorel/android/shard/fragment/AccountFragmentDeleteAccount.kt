/*
 * Records a settings_delete_account tracking event, then opens DeleteAccountActivity only when the
 * network checker reports a connection, and otherwise shows an offline notice and stops.
 */
package com.pelnorel.android.shard.fragment

import android.content.Intent
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.shard.activity.DeleteAccountActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import jp.ecstudio.chatworkandroid.R

internal class AccountFragmentDeleteAccount (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke(item: Unit?) {
    (`$fragment`.settingsTracker.trackingService as TDTrackingService)
        .trackEventWithValue("settings_delete_account", 0L, LinkedHashMap())
    // The check comes after tracking, so the event is recorded even when offline.
    if (!(`$fragment`.networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable) {
      // No notice is shown while the fragment is detached.
      if (!`$fragment`.isDetached) {
        `$fragment`.activity?.showNotice(false, R.string.connection_offline)
      }
      return
    }
    `$fragment`.startActivity(Intent(`$fragment`.requireActivity(), DeleteAccountActivity::class.java))
  }
}
