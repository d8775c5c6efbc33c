/*
 * Abstract BroadcastReceiver subclass with no behavior of its own, only an empty companion object.
 */
package com.pelnorel.android.shard.receiver

import android.content.BroadcastReceiver

/**
 * ライブ通知レシーバ.
 */
abstract class CwLiveNotificationReceiver : BroadcastReceiver() {

    companion object
}
