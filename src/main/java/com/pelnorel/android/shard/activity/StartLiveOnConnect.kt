/*
 * Starts the bound service's live session with the activity's credentials and settings; does
 * nothing while liveService is null.
 */
package com.pelnorel.android.shard.activity

internal suspend fun CwLiveActivity.startLiveOnConnect() {
    liveService?.startLive(
        appId = appId,
        liveId = liveId,
        roomId = roomId,
        memberNum = limitNum.toInt(),
        jwtToken = accessToken,
        realTimeMessageKey = realTimeMessageKey,
        isVideoMuted = isVideoMuted,
    )
}
