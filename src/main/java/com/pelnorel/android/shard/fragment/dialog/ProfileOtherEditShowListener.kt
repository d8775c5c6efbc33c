/*
 * Once ProfileOtherEditDialog is shown, sends each positive-button tap to saveProfileText with the
 * dialog and kind. Collection runs in the fragment's lifecycleScope, so it stops when that
 * lifecycle is destroyed.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.content.DialogInterface
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

/**
 * [ProfileOtherEditDialog] で利用している [DialogInterface.OnShowListener] のクラス
 */
internal class ProfileOtherEditShowListener(
    private val dialog: AlertDialog,
    private val profileOtherEditDialog: ProfileOtherEditDialog,
    private val kind: Int,
) : DialogInterface.OnShowListener {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onShow(di: DialogInterface?) {
        with(ProfileOtherEditDialog) {
            val positiveView: Button? = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            // A null positive button leaves the dialog with no tap handling.
            if (positiveView != null) {
                // kind is passed through unchanged; this listener does not interpret it.
                positiveView.clicks()
                    .onEach { profileOtherEditDialog.saveProfileText(dialog, kind) }
                    .launchIn(profileOtherEditDialog.lifecycleScope)
            }
        }
    }
}
