/*
 * Records a settings tracking event for copying the login mail address, then copies the text of
 * the account avatar URL view to the clipboard.
 */
package com.pelnorel.android.shard.fragment

import app.dispatch.CommonUtils
import com.pelnorel.android.shard.domainservice.TDTrackingService

internal class CopyLoginMailAction(private val fragment: AccountFragment) {
    fun invokeSuspend(it: Unit) = with(fragment) {
        val tracker = fragment.settingsTracker
        // The properties come from the tracker, and the event is sent before the copy is
        // attempted.
        val properties = CommonUtils.newLinkedHashMap(tracker)
        (tracker.trackingService as TDTrackingService).trackEventWithValue("settings_copy_login_mail_address", 0L, properties)
        fragment.copyToClipboard(fragment.binding.accountAvatarUrlText.text)
    }
}
