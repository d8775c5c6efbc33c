/*
 * Holds only a nested singleton Event object and declares no members.
 */
package com.pelnorel.android.shard.ui.receiver

interface IncomingLiveFinishEventReceiver {
    object Event
}
