/*
 * Creates a new leave-room confirmation dialog and commits it on the receiving FragmentManager
 * under the given tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.LeaveRoomConfirmDialog

public val leaveRoomDialogLambda: FragmentManager.(String) -> Unit = { tag ->
    val dialog = LeaveRoomConfirmDialog()
    beginTransaction().add(dialog, tag).commit()
}
