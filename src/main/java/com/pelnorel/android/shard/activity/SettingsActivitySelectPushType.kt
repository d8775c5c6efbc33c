/*
 * Forwards a chosen push type to the activity's view model, then closes the dialog that offered
 * it.
 */
package com.pelnorel.android.shard.activity

import android.content.DialogInterface

internal suspend fun selectPushType(
    activity: SettingsActivity,
    pushType: Int,
    dialog: DialogInterface,
) {
    activity.viewModel.onSelectPushType(pushType)
    dialog.dismiss()
}
