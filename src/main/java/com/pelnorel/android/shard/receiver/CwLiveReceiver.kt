/*
 * Receives a broadcast that describes a live session and opens the live screen for it. It stops
 * silently when live is disabled, when the intent or context is null, or when a string extra or
 * the room id is missing. Otherwise it packs the extras into a CwLiveStart in constructor order
 * and launches it.
 */
package com.pelnorel.android.shard.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.activity.CwLiveActivity

class CwLiveReceiver : BroadcastReceiver() {

    companion object {

        const val EXTRA_LIVE_ID = "LIVE_ID"
        const val EXTRA_ROOM_ID = "ROOM_ID"
        const val EXTRA_LIMIT_NUM = "LIMIT_NUM"
        const val EXTRA_APP_ID = "APP_ID"
        const val EXTRA_ACCESS_TOKEN = "ACCESS_TOKEN"
        const val EXTRA_REAL_TIME_MESSAGING_KEY = "REAL_TIME_MESSAGING_KEY"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (CwApplication.isLiveDisabled) {
            return
        }
        intent ?: return

        val liveId = intent.getStringExtra(EXTRA_LIVE_ID) ?: return
        // -1 marks a missing room id and is rejected below; a missing limit becomes 0.
        val roomId = intent.getLongExtra(EXTRA_ROOM_ID, -1)
        val limitNum = intent.getIntExtra(EXTRA_LIMIT_NUM, 0)
        val appId = intent.getStringExtra(EXTRA_APP_ID) ?: return
        val accessToken = intent.getStringExtra(EXTRA_ACCESS_TOKEN) ?: return
        val realTimeMessagingKey = intent.getStringExtra(EXTRA_REAL_TIME_MESSAGING_KEY) ?: return

        context?.let { ctx ->
            if (roomId == -1L) {
                return
            }
            // The broadcast carries no mute state, so the live starts with video on.
            val cwLiveIntent = CwLiveActivity.createIntent(
                ctx,
                CwLiveStart(
                    liveId,
                    roomId,
                    limitNum,
                    appId,
                    accessToken,
                    realTimeMessagingKey,
                    false
                )
            )
            // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TOP
            // closes any activities above an existing live screen in that task.
            cwLiveIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            ctx.startActivity(cwLiveIntent)
        }
    }
}
