/*
 * Creates a new room-copy confirmation dialog and commits it on the receiving FragmentManager
 * under the given tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.RoomCopyConfirmDialog

internal val roomCopyDialogLambda: FragmentManager.(String) -> Unit = { tag ->
    val dialog = RoomCopyConfirmDialog()
    beginTransaction().add(dialog, tag).commit()
}
