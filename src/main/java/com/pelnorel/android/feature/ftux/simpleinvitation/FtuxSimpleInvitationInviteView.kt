/*
 * Renders the invitation step of the first-run flow: an email field, two notes, a send button, a
 * skip button, and two dialogs. The screen is stateless. It reads everything from
 * FtuxSimpleInvitationUiState and reports each user action through a callback, so the caller owns
 * the flow: typing updates state.email, sending opens the confirm dialog or starts the send, and
 * the caller sets the dialog states that show or hide each SimpleDialog here. Strings are
 * hard-coded rather than taken from resources.
 */
package com.pelnorel.android.feature.ftux.simpleinvitation

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.pelnorel.android.design.button.textbutton.TextButton
import com.pelnorel.android.design.dialog.SimpleDialog
import com.pelnorel.android.design.field.TextField
import com.pelnorel.android.design.topappbar.FixedColorTopAppBarWithBackIcon
import com.pelnorel.android.feature.common.log.DialogCancelType

import jp.ecstudio.chatworkandroid.R

/**
 * The caller must feed back each onEmailChange value as state.email, or the field will not show
 * what was typed. Whether the confirm dialog opens before sending depends on how the caller
 * handles onSend.
 */
@Composable
fun FtuxSimpleInvitationInviteView(
    state: FtuxSimpleInvitationUiState,
    onEmailChange: (String) -> Unit,
    onSend: () -> Unit,
    onFailureDismiss: () -> Unit,
    onSkip: () -> Unit,
    onBack: () -> Unit,
    onConfirm: () -> Unit,
    onDialogCancel: (DialogCancelType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Captured outside the gesture lambda so the tap handler below can clear focus without reading
    // a composition local.
    val focusManager = LocalFocusManager.current
    // Routes the system back gesture to the same onBack as the top bar icon, so both paths leave
    // the screen the same way.
    BackHandler { onBack() }
    Scaffold(
        modifier = modifier,
        topBar = {
            FixedColorTopAppBarWithBackIcon(title = "知り合いを招待", onBackClick = onBack)
        },
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .background(colorResource(R.color.alice_050))
                .pointerInput(Unit) {
                    // Tapping empty space clears focus, which closes the keyboard. The Unit key
                    // keeps the detector from restarting on recomposition.
                    detectTapGestures { focusManager.clearFocus() }
                },
        ) {
            // The outer Column stacks a scrolling body over a fixed footer, so the send and skip
            // buttons stay visible while the text scrolls.
            Column {
                // weight(1f) gives this Column all height left after the footer, and
                // verticalScroll lets its content exceed that height.
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .verticalScroll(rememberScrollState())
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = "まずはやりとりしたい1人を招待して、チャットを開始しましょう。",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(R.color.gray_085_white_alpha_85),
                        fontSize = 16.sp,
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // The minimum height keeps the space under the field steady, so the rows below
                    // do not shift if the field grows.
                    Box(
                        modifier = Modifier
                            .heightIn(min = 76.dp),
                    ) {
                        // The field is read-only while state.isSending is true, which stops edits
                        // during a send. The keyboard's Done action calls the same onSend as the
                        // button. isError is fixed at false, so failures appear only through the
                        // failure dialog.
                        TextField(
                            modifier = Modifier.fillMaxWidth(),
                            text = state.email,
                            onValueChange = onEmailChange,
                            enabled = !state.isSending,
                            label = "メールアドレスを入力してください",
                            onDone = onSend,
                            options = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
                            isError = false,
                        )
                    }
                    Spacer(modifier = Modifier.height(12.dp))
                    // This row and the one below form a bulleted note. A bold dot, an 8dp gap and
                    // the text imitate a list item.
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = "・",
                            color = colorResource(R.color.gray_085_white_alpha_85),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "すでにChatworkを利用している方には、コンタクト申請が送信されます",
                            color = colorResource(R.color.gray_085_white_alpha_85),
                            fontSize = 14.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Top) {
                        Text(
                            text = "・",
                            color = colorResource(R.color.gray_085_white_alpha_85),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = "後ほど、さらに別の人を招待することも可能です",
                            color = colorResource(R.color.gray_085_white_alpha_85),
                            fontSize = 14.sp,
                        )
                    }
                    Spacer(modifier = Modifier.height(32.dp))
                }

                // 招待メール送信
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(colorResource(R.color.white_alice_040)),
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        // Enabled only when state.email has non-whitespace content. For example,
                        // "" or "   " disables it and "a@b" enables it. The button does not check
                        // state.isSending. The test tag is what UI tests use to find it.
                        PrimaryButton(
                            text = "招待メールを送信",
                            enabled = !state.email.isBlank(),
                            onClick = onSend,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(40.dp)
                                .testTag("ftux_simple_invitation_invite_button"),
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                        // onSkip leaves the invitation step without sending. Any navigation is
                        // done by the caller.
                        TextButton(
                            modifier = Modifier
                                .padding(horizontal = 10.dp)
                                .testTag("ftux_simple_invitation_invite_skip_button"),
                            text = "招待を終了して使いはじめる",
                            onClick = onSkip,
                        )
                    }
                }
            }
        }

        // Shown only while the caller keeps confirmDialogState at OPENED. OK calls onConfirm. The
        // cancel button and an outside dismissal both call onDialogCancel, but with BUTTON and
        // OTHER, so the caller can tell the two apart. The caller must set the state back for the
        // dialog to close.
        if (state.confirmDialogState == FtuxSimpleInvitationUiState.ConfirmDialogState.OPENED) {
            SimpleDialog(
                onDismissRequest = { onDialogCancel(DialogCancelType.OTHER) },
                onClickOkButton = onConfirm,
                onClickCancelButton = { onDialogCancel(DialogCancelType.BUTTON) },
                text = "招待メールを送信してもよろしいですか？",
                title = "送信確認",
                okText = "OK",
                cancelText = "キャンセル",
            )
        }

        // Shown while failureInviteDialogState is OPENED. OK and an outside dismissal both call
        // onFailureDismiss. The cancel callback does nothing, and no cancel label is passed. The
        // caller closes the dialog by changing the state in onFailureDismiss.
        if (state.failureInviteDialogState == FtuxSimpleInvitationUiState.FailureInviteDialogState.OPENED) {
            SimpleDialog(
                onDismissRequest = onFailureDismiss,
                onClickOkButton = onFailureDismiss,
                onClickCancelButton = {},
                text = "メールアドレスをご確認の上、再度お試しください。",
                title = "招待に失敗しました",
                okText = "OK",
            )
        }
    }
}
