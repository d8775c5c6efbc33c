/*
 * Handles a click for one of two host views, chosen by type: 0 treats the container as a
 * LinkPreviewView, and any other value treats it as a ProfileView. A link-preview click logs an
 * open event, then starts InvitationLinkActivity for invitation links or opens the URL in a
 * browser for all other links. A profile click first checks the network and shows an offline
 * notice if it is down; otherwise it records the share-button event and launches sharePelnorelId
 * on the view's scope.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.shard.activity.InvitationLinkActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.viewmodel.ProfileViewModel
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * LinkPreviewView・ProfileViewのonClickListener処理
 */
class ViewClickListener(private val container: CoordinatorLayout, private val type: Int) :
  View.OnClickListener {
  override fun onClick(v: View) {
    when (type) {
      0 -> {
        val linkPreviewView = container as LinkPreviewView
        // The open event is logged for every link, before the invitation check. The tracker must
        // be a TrackerImpl, or the cast below throws.
        val tracker = linkPreviewView.tracker
        (tracker as TrackerImpl).tdUtils.dispatchDefault(linkPreviewView.timestamp, "timeline_open_linkpreview")
        val link = linkPreviewView.link
        if (link.type == Link.LinkType.INVITATION_LINK) {
          linkPreviewView.tracker.sendLogMessage("timeline_tap_invitation_link_show_page")
          val context = linkPreviewView.context
          val context2 = linkPreviewView.context
          val linkCode = link.linkCode
          val intent = Intent(context2, InvitationLinkActivity::class.java)
          intent.putExtra("LINK_CODE", linkCode)
          intent.putExtra("TRANSITION_ANIMATION", null as Serializable?)
          context.startActivity(intent)
          return
        }
        linkPreviewView.browserLauncher
          .openWebBrowser(linkPreviewView.context, Uri.parse(link.url), false, linkPreviewView.linkPreviewListener())
        return
      }
      else -> {
        val profileView: ProfileView = container as ProfileView
        val viewModel: ProfileViewModel = profileView.viewModel
        // The checker must be a NetworkAvailabilityCheckerImpl. When the network is offline,
        // nothing is tracked or shared.
        if (!(viewModel.networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable) {
          val context3: Context = profileView.context
          context3.showNotice(false, R.string.connection_offline)
          return
        }
        val source: String = viewModel.source
        val accountId: Long = viewModel.selectedAccountId
        val profileTracker = viewModel.tracker
        // A LinkedHashMap keeps source before selected_account_id when the params are iterated.
        val params = LinkedHashMap<String, Any>()
        params["source"] = source
        params["selected_account_id"] = accountId
        (profileTracker.trackingService as TDTrackingService)
          .sendEvent("profile_tap_pelnorel_id_share_button", 0L, params)
        // sharePelnorelId runs in the view's scope, so it stops if that scope is cancelled.
        profileView.scope.launch {
          profileView.sharePelnorelId()
        }
      }
    }
  }
}
