/*
 * Renders the first-time usage survey screen from a `FtuxUsageSurveyUiState` held in a Compose
 * `State` and forwards every user interaction to `actionHandler` as a `UsageSurveyUiAction`. A
 * scrolling list holds a header and one answer item per question, and a fixed footer below it
 * shows progress, the next button and the skip button. After the layout, a failure dialog and a
 * progress dialog are drawn based on separate state flags. Reading `state.value` inside the
 * composable makes the whole screen recompose when the state object is replaced.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.pelnorel.android.design.button.textbutton.TextButton
import com.pelnorel.android.design.dialog.ProgressDialog
import com.pelnorel.android.design.dialog.SimpleDialog

import jp.ecstudio.chatworkandroid.R

@Composable
fun FtuxUsageSurveyAnswerView(
    state: State<FtuxUsageSurveyUiState>,
    actionHandler: (UsageSurveyUiAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column stacks the scrolling list above the footer, and the list's weight decides
    // how the height is split between them.
    Column(
        modifier = Modifier
            .background(
                color = colorResource(id = R.color.alice_050),
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `weight(1f)` gives the list all height left after the footer is measured, so the footer
        // stays pinned at the bottom while the questions scroll.
        LazyColumn(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .weight(1f),
        ) {
            // The header is one lazy item, so it scrolls away together with the questions and is
            // not kept on screen.
            item {
                Spacer(modifier = Modifier.height(40.dp))

                // The same key string must be passed to `appendInlineContent` and used as the map
                // key below, or the placeholder is drawn empty.
                val imageId = "imageId"
                val annotatedString = buildAnnotatedString {
                    append("ご利用前に、あなたの活用をサポートするための質問にお答えください")
                    append(" ")
                    appendInlineContent(imageId)
                }
                val inlineContent = mapOf(
                    imageId to InlineTextContent(
                        Placeholder(
                            width = 20.sp,
                            height = 20.sp,
                            placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                        )
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.emo_bow),
                            contentDescription = null
                        )
                    }
                )

                Text(
                    text = annotatedString,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.gray_085_white_alpha_85),
                    fontSize = 20.sp,
                    inlineContent = inlineContent,
                    fontWeight = FontWeight.Bold
                )

                Spacer(modifier = Modifier.height(8.dp))

                // The count comes from the question list's size, so three questions render the
                // count as 3 next to `estimatedTime`, whatever that field holds.
                Text(
                    text = "（全${state.value.ftuxUsageSurvey.questions.size}問、所要時間：${
                        state.value.ftuxUsageSurvey.estimatedTime
                    }）",
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.gray_070_white_alpha_70),
                    fontSize = 12.sp,
                )

                Spacer(modifier = Modifier.height(48.dp))
            }
            // `highlighted` is true for an item whose key equals the last question's key, so only
            // the final row is highlighted when keys are unique. With an empty list this lambda
            // never runs, so `last()` is not called on an empty list.
            items(state.value.ftuxUsageSurvey.questions) { item ->
                FtuxUsageSurveyAnswerItem(
                    question = item,
                    onUsageSurveyAction = actionHandler,
                    highlighted = state.value.ftuxUsageSurvey.questions.last().key == item.key
                )
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = colorResource(id = R.color.white_alice_040),
                    shape = RectangleShape
                )
                .padding(horizontal = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // This key is local to the footer column and does not clash with the header's
            // identical key, because each `Text` gets its own inline map.
            val imageId = "imageId"
            val annotatedString = buildAnnotatedString {
                // With a `remainingCount` of 2, the count message with 2 is shown and no
                // placeholder is appended. At 0 or below, the completion message plus the cracker
                // image is shown instead.
                if (state.value.remainingCount > 0) {
                    append("アンケートはあと${state.value.remainingCount}問です ")
                } else {
                    append("すべての設問に回答しました！")
                    append(" ")
                    appendInlineContent(imageId)
                }
            }
            // The map is built on every recomposition, but its entry is only drawn when the
            // completion branch above appended the placeholder.
            val inlineContent = mapOf(
                imageId to InlineTextContent(
                    Placeholder(
                        width = 12.sp,
                        height = 12.sp,
                        placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                    )
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.emo_cracker),
                        contentDescription = null
                    )
                }
            )
            Text(
                text = annotatedString,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                color = colorResource(
                    id = if (state.value.remainingCount > 0) R.color.mistgray else R.color.forest_green
                ),
                fontSize = 12.sp,
                inlineContent = inlineContent
            )
            // The next action is sent whatever `remainingCount` is, so any gating on unanswered
            // questions happens in whoever handles `OnClickNext`.
            PrimaryButton(
                onClick = { actionHandler(UsageSurveyUiAction.OnClickNext) },
                text = "回答を送信して次へ",
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(4.dp))
            TextButton(
                onClick = {
                    actionHandler(UsageSurveyUiAction.OnClickSkip)
                },
                text = "回答をスキップ",
            )
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    // Dismissing the dialog and pressing OK send two distinct actions, so the handler decides
    // whether each one closes it. Cancel does nothing here.
    if (state.value.failureUsageSurveyDialogState == FtuxUsageSurveyUiState.FailureUsageSurveyDialogState.OPENED) {
        SimpleDialog(
            onDismissRequest = {
                actionHandler(UsageSurveyUiAction.OnClickFailureDialogDismiss)
            },
            text = "しばらく経ってから再試行してください",
            title = "送信に失敗しました",
            okText = "OK",
            onClickOkButton = {
                actionHandler(UsageSurveyUiAction.OnClickFailureDialogOkButton)
            },
            onClickCancelButton = {},
        )
    }

    // This check is independent of the failure dialog's check, so both dialogs appear if both
    // flags are set at once.
    if (state.value.progressState == FtuxUsageSurveyUiState.ProgressState.SENDING) {
        ProgressDialog()
    }
}
