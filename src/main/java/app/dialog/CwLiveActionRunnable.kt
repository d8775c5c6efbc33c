/*
 * Runs a deferred step for CwLiveActivity, chosen by kind. Kind 0 only rebuilds the options menu.
 * Any other kind marks a fixed member id as selected, redraws the member list and switches the
 * view between a screen-share message and the video. It also logs a screen-share start for the
 * room.
 */
package app.dialog

import android.view.View
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.tracker.TrackerImpl

class CwLiveActionRunnable(
    private val activity: CwLiveActivity, private val kind: Int
) : Runnable {

    override fun run() {

        when (kind) {
            0 -> {

                activity.invalidateOptionsMenu()
            }
            else -> {

                // This same value is used as the selected member and as the service's
                // lastEventTime.
                val senderId = 803205L

                activity.adapter.selectedMemberId = senderId
                activity.adapter.notifyDataSetChanged()

                // With no live service, the view switch is skipped, but the log below is still
                // sent.
                activity.liveService?.let { service ->
                    service.lastEventTime = senderId
                    // When the remote video is muted, the share-screen message is shown and the
                    // video image is hidden.
                    if (service.isRemoteVideoMuted) {
                        val shareScreenMessage: View = activity.binding.cwLiveVideoShareScreenMessage
                        shareScreenMessage.setVisibility(View.VISIBLE)
                        val videoImage: View = activity.binding.cwLiveVideoImage
                        videoImage.setVisibility(View.GONE)
                    } else {
                        activity.showVideoScreen()
                    }
                }

                // 画面共有開始ログ送信
                (activity.viewModel.tracker as TrackerImpl).sendLog(
                    activity.viewModel.roomId, "live_start_screen_share"
                )
            }
        }
    }
}
