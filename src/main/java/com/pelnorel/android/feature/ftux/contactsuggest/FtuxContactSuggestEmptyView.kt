/*
 * Shows the screen for when there are no contact suggestions: a message centered in the space
 * above a full-width next button, on a tinted background inside a scaffold with a shared top bar.
 * The button only calls onNext. The confirmation dialog appears only while the given state has
 * finishDialogState set to OPENED, so the caller must update that state in response to the
 * callbacks. Confirming calls onConfirm, and both cancel paths go to onCancel, each tagged with
 * its own cancel type.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.primarybutton.FlatButton
import com.pelnorel.android.design.dialog.SimpleDialog
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.feature.common.log.DialogCancelType

import jp.ecstudio.chatworkandroid.R

/**
 * 知り合い探しおすすめがない場合の画面
 *
 */
@Composable
internal fun FtuxContactSuggestEmptyView(
    state: FtuxContactSuggestUiState,
    onNext: () -> Unit,
    onConfirm: () -> Unit,
    onCancel: (cancelType: DialogCancelType) -> Unit,
    modifier: Modifier
) {
    PelnorelTheme(false) { // TODO Overlayで非同期を実装してからスクリーンショットテストでこの引数が必要か確認
        Scaffold(
            // The passed modifier is not applied; the scaffold always uses a plain Modifier
            modifier = Modifier,
            topBar = FtuxContactSuggestEmptyViewSingletons.topAppBar
        ) { innerPadding: PaddingValues ->
            Box(
                modifier = Modifier
                    .background(colorResource(R.color.alice_060), RectangleShape)
                    .padding(innerPadding)
            ) {
                // Because the Box applies its background before padding(innerPadding), the tint
                // covers the whole content area, including the inner padding, and this column is
                // laid out inside the padding.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) makes this column take all the height the button leaves, so the
                    // message stays vertically centered and the button sits at the bottom.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "表示できるお知り合いがおりません。\n「知り合いとつながるを終了して次へ」を押して\nチャット画面へお進みください。",
                            color = colorResource(R.color.gray_085_white_alpha_85),
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    FlatButton(
                        onClick = onNext,
                        modifier = Modifier.fillMaxWidth().heightIn(min = 48.dp)
                    )
                }

                // The dialog is drawn after the Column in the same Box, so it is stacked above the
                // content; any state other than OPENED hides it.
                if (state.finishDialogState == FtuxContactSuggestUiState.FinishDialogState.OPENED)
                    // The first callback reports OTHER and the third reports BUTTON, so the caller
                    // can tell how the dialog was cancelled.
                    SimpleDialog(
                        { onCancel(DialogCancelType.OTHER) },
                        onConfirm,
                        { onCancel(DialogCancelType.BUTTON) },
                        "知り合いとつながるを終了してチャット画面へ進みますか？",
                        okText = "はい",
                        cancelText = "いいえ"
                    )
            }
        }
    }
}
