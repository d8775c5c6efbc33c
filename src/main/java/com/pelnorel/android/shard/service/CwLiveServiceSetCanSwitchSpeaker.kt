/*
 * Emits a SPEAKER_SWITCH_STATE event with no extra fields through the service's event notifier.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.shard.event.CwLiveEvent

suspend fun CwLiveService.setCanSwitchSpeaker() {
    cwLiveEventNotifier.emit(CwLiveEvent(CwLiveEvent.CwLiveEventType.SPEAKER_SWITCH_STATE))
}
