/*
 * Runs one of two UI actions chosen by mode. Mode 0 treats the activity as a CwLiveActivity: it
 * refreshes the member list and video views, then logs an event. Any other mode treats it as a
 * SearchActivity and shows a progress dialog. Each branch casts without a check, so a mismatched
 * activity throws ClassCastException.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.util.FragmentUtils
import kotlinx.coroutines.launch

class ActivityActionRunnable(
    val activity: AppCompatActivity,
    val mode: Int,
) : Runnable {

    override fun run() {
        with(mode) {
            when (this) {
                0 -> {
                    val cwLive = activity as CwLiveActivity

                    // Selects the current account's member, then notifyDataSetChanged redraws
                    // every row, because any row's highlight may have changed.
                    cwLive.adapter.selectedMemberId = cwLive.viewModel.accountId
                    cwLive.adapter.notifyDataSetChanged()

                    cwLive.liveService?.let { service ->
                        val me = cwLive.viewModel.accountId
                        service.lastEventTime = me

                        // Remote mute takes priority and shows the static image. Failing that,
                        // local mute refreshes the image in a coroutine on the activity's
                        // lifecycleScope. Only with neither muted is the video screen shown.
                        if (service.isRemoteVideoMuted) {
                            cwLive.binding.cwLiveVideoShareScreenMessage.visibility = View.GONE
                            cwLive.binding.cwLiveVideoImage.visibility = View.VISIBLE
                        } else {
                            if (service.isVideoMuted) {
                                with(cwLive) {
                                    lifecycleScope.launch {
                                        VideoImageUpdate(cwLive)(this)
                                    }
                                }
                            } else {
                                cwLive.showVideoScreen()
                            }
                        }

                        val emitter =
                            (cwLive.viewModel.tracker as TrackerImpl)
                        emitter.sendLog(cwLive.viewModel.roomId, "live_end_screen_share")
                    }
                }
                else -> {
                    (activity as SearchActivity).apply {
                        val tag = "CwProgressDialog"
                        // The dialog is built inside the lambda, so a CwProgressDialog is created
                        // only when showIfAbsent invokes it.
                        FragmentUtils.showIfAbsent(supportFragmentManager, tag) { fm, t ->
                            CwProgressDialog.newInstance().show(fm, t)
                        }
                    }
                }
            }
        }
    }
}
