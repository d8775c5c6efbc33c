/*
 * Adds a PrepareCwLiveDialog built from the saved live info under the given tag, and commits while
 * allowing state loss, so the commit can run after the activity's state was saved.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel

internal class RoomInfoEditStartCwLiveDialogShower(private val info: RoomInfoEditViewModel.PelnorelLiveEventInfo) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        val fragment = PrepareCwLiveDialog.newInstance(info.roomId, info.liveId, info.videoMuted)
        fragmentManager.beginTransaction()
            .add(fragment, tag)
            .commitAllowingStateLoss()
    }
}
