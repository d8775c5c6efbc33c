/*
 * Logs in again through the updater's MeImpl, and only after that returns posts FORCE_SYNC_ALL.
 */
package com.pelnorel.android.shard.updater

import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.model.MeImpl

internal class ResetLoginDataImpl(private val updater: GetUpdaterImpl) {
  suspend operator fun invoke() {
    (updater.me as MeImpl).login()
    updater.postEvent(UpdateEvent.FORCE_SYNC_ALL)
  }
}
