/*
 * Defines a highlighted span that, when tapped, records the privacy-policy link click with the
 * activity's tracker and then opens the privacy URL from string resources through the activity's
 * browser launcher.
 */
package com.pelnorel.android.shard.activity

import android.net.Uri
import android.view.View
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.syntax.span.HighlightClickableSpan
import com.pelnorel.android.tracker.generated.PrivacyPolicyConfirmTracker
import jp.ecstudio.chatworkandroid.R

internal class PrivacyPolicyClickableSpan(private val activity: TopActivity) : HighlightClickableSpan() {
    override fun onClick(widget: View) {
        activity.privacyPolicyConfirmTracker.trackClickPrivacyPolicyLink()
        val uri = activity.getString(R.string.privacy_url)
        val launcher: BrowserLauncher = activity.browserLauncher
        launcher.openWebBrowser(activity, Uri.parse(uri))
    }
}
