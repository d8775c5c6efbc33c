/*
 * Declares an interface with no members, so it serves purely as a type.
 */
package com.pelnorel.android.shard.ui.receiver

interface CwLiveEventReceiver
