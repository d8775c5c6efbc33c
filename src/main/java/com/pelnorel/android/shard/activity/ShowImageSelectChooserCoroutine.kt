/*
 * Runs the room-add activity's image chooser on the IO dispatcher. Once that call returns, it
 * marks the application as launching an external activity.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.shard.CwApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ShowImageSelectChooserCoroutine(private val activity: RoomAddActivity) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            activity.showImageSelectChooser()
        }
        CwApplication.setLaunchingExternalActivity(true)
    }
}
