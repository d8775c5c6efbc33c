/*
 * On tap, an http or https URI logs an event and opens InvitationLinkActivity with the link code.
 * Other schemes, a blank scheme or a null URI do nothing. The URI only decides whether to act; the
 * activity receives the code, not the URI.
 */
package com.pelnorel.android.shard.syntax.span

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pelnorel.android.shard.activity.InvitationLinkActivity
import com.pelnorel.android.shard.di.TrackerEntryPoint
import dagger.hilt.android.EntryPointAccessors
import java.io.Serializable

internal class InvitationLinkSpan(uri: Uri, private val linkCode: String) : LinkSpan(uri) {

    companion object {}

    override fun onClick(widget: View) {
        uri?.let {
            if (it.scheme.isNullOrBlank()) return@let

            val context = widget.context
            when (it.scheme) {
                "http", "https" -> {
                    EntryPointAccessors.fromApplication(context, TrackerEntryPoint::class.java)
                        .getTracker()
                        .sendLogMessage("timeline_tap_invitation_link_show_page")
                    context.startActivity(
                        Intent(context, InvitationLinkActivity::class.java).apply {
                            putExtra("LINK_CODE", linkCode)
                            // Casting null to Serializable picks that putExtra overload, so the
                            // extra is present but null.
                            putExtra("TRANSITION_ANIMATION", null as Serializable?)
                        }
                    )
                }
            }
        }
    }
}
