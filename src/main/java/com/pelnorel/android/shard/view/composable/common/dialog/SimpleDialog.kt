/*
 * Shows one message in a Material AlertDialog with a confirm button and an optional cancel button.
 * The dialog keeps no state, so the caller decides when to stop composing it.
 */
package com.pelnorel.android.shard.view.composable.common.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.textbutton.TextButton
import jp.ecstudio.chatworkandroid.R

/**
 * メッセージを表示する共通ダイアログ
 * 最大2つのボタンを設置可能
 */
@Composable
fun SimpleDialog(
    onDismissRequest: () -> Unit, // ダイアログ範囲外をクリック時
    onClickOkButton: () -> Unit,
    onClickCancelButton: () -> Unit,
    text: String,
    okText: String = stringResource(id = R.string.ok),
    cancelText: String? = null,
) {
    // Tapping outside the dialog calls onDismissRequest, not onClickCancelButton, so callers who
    // want both to act alike must pass the same lambda.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            TextButton(onClick = onClickOkButton, text = okText)
        },
        dismissButton = {
            if (cancelText != null) {
                // This button appears only when cancelText is non-null. With null, the slot stays
                // empty and onClickCancelButton is never called.
                TextButton(onClick = onClickCancelButton, text = cancelText)
            }
        },
        text = {
            Text(
                text = text,
                color = colorResource(R.color.gray_085_white_alpha_85),
                fontSize = 16.sp
            )
        },
        backgroundColor = colorResource(id = R.color.white_alice_040)
    )
}
