/*
 * Deletes the room through the view model, then closes the activity. The progress dialog is
 * dismissed on both paths, and on failure the activity stays open with an error notice.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import jp.ecstudio.chatworkandroid.R

internal suspend fun RoomSettingsActivity.deleteRoomAndFinish() {
    try {
        viewModel.deleteRequest()
        CwProgressDialog.dismissProgressDialog(supportFragmentManager)
        finish()
    } catch (error: Throwable) {
        CwProgressDialog.dismissProgressDialog(supportFragmentManager)
        showNotice(false, R.string.raise_error)
    }
}
