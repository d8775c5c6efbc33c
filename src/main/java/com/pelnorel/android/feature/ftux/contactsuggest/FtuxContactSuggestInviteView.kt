/*
 * Renders the invite step of the contact suggestion flow as a stateless Compose screen: a header
 * strip, a scrolling list of invite rows and a submit button, with four dialog blocks declared
 * over them. Everything it shows is read from one FtuxContactSuggestUiState, and every user action
 * goes back out through the callback parameters, so nothing here changes state locally. Which
 * dialogs appear depends only on the dialog and progress fields of that state, so opening or
 * closing one means the caller passing in a new state, which recomposes this function.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.primarybutton.FlatButton
import com.pelnorel.android.design.dialog.ProgressDialog
import com.pelnorel.android.design.dialog.SimpleDialog
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.feature.common.log.DialogCancelType
import jp.ecstudio.chatworkandroid.R

@Composable
fun FtuxContactSuggestInviteView(
    state: FtuxContactSuggestUiState,
    onInviteRowClick: (FtuxContactSuggestUiState.InviteItem) -> Unit,
    onInviteDialogConfirm: (FtuxContactSuggestUiState.InviteItem) -> Unit,
    onInviteDialogAction: (FtuxContactSuggestUiState.InviteItem, DialogCancelType) -> Unit,
    onFailureRetry: (FtuxContactSuggestUiState.InviteItem) -> Unit,
    onSubmit: () -> Unit,
    onFinishConfirm: () -> Unit,
    onFinishCancel: (DialogCancelType) -> Unit,
    modifier: Modifier = Modifier
) {
    PelnorelTheme {

        // The Scaffold's innerPadding is applied to the Box so the content starts below the top
        // bar instead of under it.
        Scaffold(
            modifier = modifier,
            topBar = FtuxContactSuggestInviteViewSingletons.topAppBar
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(colorResource(R.color.alice_060))
            ) {
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // This fixed 27.dp strip uses Arrangement.Center to centre its text
                    // vertically; the Column around it stacks the strip, divider, list and button
                    // from top to bottom.
                    Column(
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.white_alice_040))
                            .height(27.dp)
                    ) {
                        // The header text is constant and does not depend on the state; it spans
                        // the full width at 10.sp.
                        Text(
                            text = "\u767b\u9332\u3055\u308c\u305f\u30e1\u30fc\u30eb\u30a2\u30c9\u30ec\u30b9\u3068\u540c\u3058\u30c9\u30e1\u30a4\u30f3\u306e\u30e6\u30fc\u30b6\u30fc\u3092\u8868\u793a\u3057\u3066\u3044\u307e\u3059",
                            color = colorResource(R.color.gray_085_white_alpha_85),
                            fontSize = 10.sp,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    Divider(color = colorResource(id = R.color.alice_070_020))
                    // weight(1f) gives the list all the height left over after the header, the
                    // divider and the button, so a long list scrolls inside that space instead of
                    // pushing the button off the screen.
                    LazyColumn(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Each invite item gets one row, in list order, and a row click reports
                        // that row's own item through onInviteRowClick; an empty list just leaves
                        // the space blank.
                        items(state.inviteItems) {
                            FtuxContactSuggestInviteRow(item = it, onClickInvite = onInviteRowClick)
                        }
                    }
                    // No state field is passed to the button, so onSubmit is wired the same way
                    // whatever the list holds; the 48.dp minimum keeps a usable touch target.
                    FlatButton(
                        onClick = onSubmit,
                        modifier = Modifier
                            .fillMaxWidth()
                            .heightIn(min = 48.dp)
                    )
                }
                (state.inviteDialogState as? FtuxContactSuggestUiState.InviteDialogState.Opened)?.let {
                    // Copying the item to a local ties the lambdas below to the item of the Opened
                    // state used in this composition.
                    val item = it.item
                    // Each lambda is remembered with its callback and the item as keys, so a new
                    // one is built only when either changes. A dismiss outside the dialog reports
                    // OTHER, and the cancel button reports BUTTON, so the caller can tell them
                    // apart. The message embeds item.name.
                    SimpleDialog(
                        onDismissRequest = remember(onInviteDialogAction, item) {
                            {
                                onInviteDialogAction(
                                    item,
                                    DialogCancelType.OTHER
                                )
                            }
                        },
                        onClickOkButton = remember(onInviteDialogConfirm, item) {
                            { onInviteDialogConfirm(item) }
                        },
                        onClickCancelButton = remember(onInviteDialogAction, item) {
                            {
                                onInviteDialogAction(
                                    item,
                                    DialogCancelType.BUTTON
                                )
                            }
                        },
                        text = "${item.name}さんにコンタクト承認依頼を送信しますか？",
                        okText = "はい",
                        cancelText = "いいえ"
                    )
                }
                // The progress dialog shows only while progressState equals INVITING; any other
                // value hides it.
                if (state.progressState == FtuxContactSuggestUiState.ProgressState.INVITING) {
                    ProgressDialog()
                }

                // The is-check smart-casts failureInviteDialogState, so the OK lambda below can
                // read its item.
                if (state.failureInviteDialogState is FtuxContactSuggestUiState.FailureInviteDialogState.Opened) {
                    // The dismiss and cancel handlers are empty and no cancelText is given, so
                    // only OK acts, calling onFailureRetry with the item held by the Opened state.
                    SimpleDialog(
                        onDismissRequest = {},
                        onClickOkButton = { onFailureRetry(state.failureInviteDialogState.item) },
                        onClickCancelButton = {},
                        title = "コンタクト申請に失敗しました",
                        text = "申請できないユーザーの可能性があるため除外します。",
                        okText = "OK"
                    )

                }

                // This dialog is matched by equality with OPENED, while the invite and failure
                // dialogs are matched by type because their Opened states carry an item.
                if (state.finishDialogState == FtuxContactSuggestUiState.FinishDialogState.OPENED) {
                    // This uses the same pattern as the invite dialog, with lambdas remembered per
                    // callback: outside dismiss reports OTHER, cancel reports BUTTON, and OK calls
                    // onFinishConfirm with no arguments.
                    SimpleDialog(
                        onDismissRequest = remember(onFinishCancel) { { onFinishCancel(DialogCancelType.OTHER) } },
                        onClickOkButton = remember(onFinishConfirm) { { onFinishConfirm() } },
                        onClickCancelButton = remember(onFinishCancel) { { onFinishCancel(DialogCancelType.BUTTON) } },
                        text = "知り合いとつながるを終了してチャット画面へ進みますか？",
                        okText = "はい",
                        cancelText = "いいえ"
                    )
                }
            }
        }
    }
}
