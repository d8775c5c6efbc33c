/*
 * Creates a new delete-room confirmation dialog and commits it on the receiving FragmentManager
 * under the given tag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.DeleteRoomConfirmDialog

public val deleteRoomDialogLambda: FragmentManager.(String) -> Unit = { tag ->
    val dialog = DeleteRoomConfirmDialog()
    beginTransaction().add(dialog, tag).commit()
}
