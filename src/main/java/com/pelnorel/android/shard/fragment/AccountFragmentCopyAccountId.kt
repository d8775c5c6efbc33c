/*
 * Records a settings_copy_account_id tracking event with value 0, then copies the text of the
 * fragment's accountOrganizationText view to the clipboard.
 */
package com.pelnorel.android.shard.fragment

import com.pelnorel.android.shard.domainservice.TDTrackingService

internal class AccountFragmentCopyAccountId (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke(item: Unit?) {
    (`$fragment`.settingsTracker.trackingService as TDTrackingService)
        .trackEventWithValue("settings_copy_account_id", 0L, LinkedHashMap())
    `$fragment`.copyToClipboard(`$fragment`.binding.accountOrganizationText.text)
  }
}
