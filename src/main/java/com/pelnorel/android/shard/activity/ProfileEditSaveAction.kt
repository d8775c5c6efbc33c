/*
 * Saves the edited profile while a progress dialog is shown. Success closes the screen with
 * RESULT_OK after a notice. Failure logs the error and shows a notice but leaves the screen open.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.util.FragmentUtils
import jp.ecstudio.chatworkandroid.R

internal suspend fun ProfileEditActivity.saveProfile() {
    FragmentUtils.showIfAbsent(
        supportFragmentManager,
        "CwProgressDialog",
        this::showProgressDialogFor
    )

    // The dialog tagged "CwProgressDialog" is dismissed on both outcomes before the notice
    // appears.
    viewModel.profileUpdateRequest().run {
        onSuccess {
            CwProgressDialog.dismissProgressDialog(supportFragmentManager)
            showNotice(false, R.string.profile_updated)
            setResult(Activity.RESULT_OK)
            finish()
        }

        onFailure {
            logger.logWithError(ProfileEditActivity.TAG, it)
            CwProgressDialog.dismissProgressDialog(supportFragmentManager)
            showNotice(false, R.string.raise_error)
        }
    }
}
