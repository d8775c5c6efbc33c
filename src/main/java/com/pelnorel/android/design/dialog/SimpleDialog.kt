/*
 * Builds an alert dialog with a message, an optional title, an OK button and an optional cancel
 * button. Each user action is forwarded to the matching callback. None of these callbacks hides
 * the dialog. Each caller must stop composing it when the dialog should close.
 */
package com.pelnorel.android.design.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.textbutton.TextButton
import jp.ecstudio.chatworkandroid.R

@Composable
fun SimpleDialog(
    onDismissRequest: () -> Unit,
    onClickOkButton: () -> Unit,
    onClickCancelButton: () -> Unit,
    text: String,
    title: String? = null,
    okText: String = stringResource(R.string.ok),
    cancelText: String? = null,

    ) {
    // A back press or outside tap calls onDismissRequest, which is separate from the cancel
    // button's onClickCancelButton.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(
                onClick = onClickOkButton,
                text = okText
            )
        },
        dismissButton = {
            if (cancelText != null) {
                // When cancelText is null, only the OK button is shown and onClickCancelButton can
                // never fire.
                TextButton(
                    onClick = onClickCancelButton,
                    text = cancelText
                )
            }
        },
        title = title?.let {
            {
                // A null title becomes a null title slot, so no title area is drawn at all rather
                // than an empty Text.
                Text(
                    text = it,
                    color = colorResource(R.color.gray_085_white_alpha_85),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(500)
                )
            }
        },
        text = {
            Text(
                text = text,
                color = colorResource(R.color.gray_085_white_alpha_85),
                fontSize = 14.sp,
                fontWeight = FontWeight(400)
            )
        },
        backgroundColor = colorResource(R.color.white_alice_040)
    )
}
