/*
 * Reacts to Play install-state updates: when a download finishes, it pushes the same Downloaded
 * event the service emits for an already-downloaded update.
 */
package com.pelnorel.android.feature.inappupdate.service

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateEvent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class InstallStateListener(
  private val service: InAppUpdateServiceImpl,
) : InstallStateUpdatedListener {
  override fun onStateUpdate(state: InstallState) {
    if (state.installStatus() == InstallStatus.DOWNLOADED) {
      // onStateUpdate isn't suspending, so the push runs in a fresh main-dispatcher coroutine.
      MainScope().launch {
        service.updateEventNotifier.push(InAppUpdateEvent.Downloaded)
      }
    }
  }
}
