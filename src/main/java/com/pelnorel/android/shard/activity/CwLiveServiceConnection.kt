/*
 * Connects CwLiveActivity to CwLiveService: on connection it stores the service and the bound flag
 * on the activity. It then either starts a new live session or, if the service already runs one,
 * reconciles the activity with it. Reconciling rejects a session with no live id, rejects an
 * intent asking for a different live id, then syncs state once or, after a restart, only refreshes
 * the camera. Disconnection clears the service reference and the bound flag.
 */
package com.pelnorel.android.shard.activity

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.service.CwLiveService
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.launch

class CwLiveServiceConnection(
    private val activity: CwLiveActivity,
) : ServiceConnection {
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        // A binder of any other type leaves the activity untouched.
        val binder = service as? CwLiveService.CwLiveLocalBinder
        if (binder != null) {
            activity.apply {
                liveService = binder.service
                isBound = true

                // isLiveStarted picks the path: false means this binding must start the session,
                // true means the activity is re-attaching to a running one.
                if (liveService != null && !liveService!!.isLiveStarted.get()) {
                    // トークンでCwLiveにログイン
                    lifecycleScope.launch {
                        startLiveOnConnect()
                    }
                } else {
                    // 何回もこの処理が走らないように直前の状態を確認する
                    if (isMicAvailable) {
                        if (liveService?.liveId.isNullOrBlank()) {
                            showNotice(false, R.string.cw_live_failed_start_call)
                            stopLiveService()
                            finish()
                            return // 早期リターン
                        }
                    }

                    // 通話中に別の通話要求が来ているかチェック
                    if (isMicAvailable) {
                        // True when the intent has no live_id or its live_id equals the service's;
                        // a null intent counts as a mismatch. For example, extra "a" against
                        // service id "b" gives false, so the activity finishes.
                        val liveId = this.intent?.let {
                            !it.hasExtra("live_id") or
                                    (it.getStringExtra("live_id") == (liveService?.liveId ?: ""))
                        } ?: false
                        if (!liveId) {
                            showNotice(false, R.string.cw_live_already_in_call)
                            finish()
                            return // 早期リターン
                        }
                    }

                    // 何回もこの処理が走らないように直前の状態を確認する
                    if (isMicAvailable && !isStarted) {
                        lifecycleScope.launch {
                            syncLiveStateOnConnect()
                        }
                    } else {
                        // 戻ってきたときは　カメラ部分だけを動的に変更
                        if (isRestarted) {
                            isRestarted = false
                            toggleVideoMuted()
                        }
                    }
                }
            }
        }
    }

    override fun onServiceDisconnected(className: ComponentName) {
        activity.apply {
            liveService = null
            isBound = false
        }
    }
}
