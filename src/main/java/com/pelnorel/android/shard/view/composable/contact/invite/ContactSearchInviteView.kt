/*
 * Shows the invite row for a name and, while showConfirmDialog is true, a confirmation dialog over
 * it. Every button reports only through callbacks, and the caller opens or closes the dialog by
 * changing the flag.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.pelnorel.android.design.dialog.SimpleDialog

import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactSearchInviteView(
    onInvite: () -> Unit,
    name: String,
    showConfirmDialog: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onCancel: () -> Unit,
) {
    ContactSearchInviteRow(onInvite, name)
    if (showConfirmDialog) {
        // name fills the format argument of the confirmation message, so the dialog names the
        // person being invited.
        SimpleDialog(
            onClickOkButton = onConfirm,
            onDismissRequest = onDismiss,
            onClickCancelButton = onCancel,
            text = stringResource(
                id = R.string.contact_invite_mail_confirm_send,
                name,
            ),
            cancelText = stringResource(
                id = R.string.cancel,
            ),
        )
    }
}
