/*
 * Records a settings_tap_license tracking event and opens the open-source licenses screen from
 * Google Play services.
 */
package com.pelnorel.android.shard.fragment

import android.content.Intent
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import jp.ecstudio.chatworkandroid.R

internal class AccountFragmentOpenLicenses (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke(item: Unit?) {
    (`$fragment`.settingsTracker.trackingService as TDTrackingService)
        .trackEventWithValue("settings_tap_license", 0L, LinkedHashMap())
    // The intent is built from context rather than requireActivity.
    `$fragment`.startActivity(Intent(`$fragment`.context, OssLicensesMenuActivity::class.java))
    // setActivityTitle is static, so the title comes from the license string resource rather than
    // from the intent.
    OssLicensesMenuActivity.setActivityTitle(`$fragment`.getString(R.string.license))
  }
}
