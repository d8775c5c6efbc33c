/*
 * Opens the span's URI when it is tapped; long press is handled by LinkSpan. http and https links
 * go to the browser launcher from the Hilt entry point. Any other scheme is sent as an ACTION_VIEW
 * intent, and the user sees a notice when no app can take it. Services are looked up from the
 * application at click time, so the span itself holds only the URI.
 */
package com.pelnorel.android.shard.syntax.span

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.MobileAnnounceActivity
import com.pelnorel.android.shard.di.BrowserLauncherEntryPoint
import com.pelnorel.android.shard.di.TrackerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import jp.ecstudio.chatworkandroid.R

internal class ExternalLinkSpan(uri: Uri) : LinkSpan(uri) {

    companion object {}

    override fun onClick(widget: View) {
        uri?.let {
            // A null URI or a null or blank scheme makes the tap do nothing.
            if (it.scheme.isNullOrBlank()) return@let

            val context = widget.context
            // The tap is logged only when the span sits inside MobileAnnounceActivity.
            if (context is MobileAnnounceActivity) {
                EntryPointAccessors.fromApplication(context, TrackerEntryPoint::class.java)
                    .getTracker()
                    .sendLogMessage("mobile_announce_tap_url")
            }
            when (it.scheme) {
                "http", "https" -> {
                    EntryPointAccessors.fromApplication(context, BrowserLauncherEntryPoint::class.java)
                        .getBrowserLauncher()
                        .openWebBrowser(context, it) {
                            context.showNotice(false, R.string.invalid_link)
                        }
                }

                else -> {
                    // Checking resolveActivity first shows a notice instead of starting an intent
                    // no app can handle.
                    Intent(Intent.ACTION_VIEW, it).also { intent ->
                        if (intent.resolveActivity(context.packageManager) == null) {
                            context.showNotice(false, R.string.not_found_app_to_open_with)
                        } else {
                            // A new-task flag is needed because the context here is not checked to
                            // be an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }

    override fun toString(): String {
        return "ExternalLinkSpan(uri=$uri)"
    }
}
