/*
 * Renders one survey question as a row with two columns. The left column holds the question number
 * and, unless the question is highlighted, a thin vertical line. The right column holds the
 * question text, an optional sub-message and one AnswerRadioButton per answer. Clicking an answer
 * sends OnSelectAnswer with the question and answer keys to the caller's handler. The selected
 * answer is read only from question.selectedAnswerKey, so the selection changes only after the
 * caller updates the state.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.ecstudio.chatworkandroid.R

@Composable
fun FtuxUsageSurveyAnswerItem(
    question: FtuxUsageSurveyUiState.FtuxUsageSurveyQuestion,
    onUsageSurveyAction: (UsageSurveyUiAction) -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean,
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, normally the answer column, so
    // the fillMaxHeight line stretches down beside all the answers instead of collapsing.
    Row(modifier = modifier.height(IntrinsicSize.Max)) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            QuestionNumber(question.order)
            // When highlighted is true the connecting line is left out, and only the number stays
            // in the left rail.
            if (!highlighted) {
                Box(
                    modifier = Modifier
                        .width(2.dp)
                        .fillMaxHeight()
                        .background(
                            color = colorResource(
                                R.color.alice_070_010,
                            ),
                            shape = RectangleShape,
                        ),
                )
            }
        }
        Spacer(modifier = Modifier.width(8.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = question.question,
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
            )
            // The sub-message is drawn only when it is non-null, and nothing takes its place
            // otherwise.
            question.questionSubMessage?.let {
                Text(
                    text = it,
                    color = colorResource(id = R.color.gray_070_white_alpha_70),
                    fontSize = 12.sp,
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            // map is called only to emit composables, and the list it returns is discarded. An
            // answer shows as selected when its key equals selectedAnswerKey, so a key matching no
            // answer selects nothing, and duplicate keys would mark several answers.
            question.answers.map { item ->
                AnswerRadioButton(
                    text = item.answer,
                    selected = item.key == question.selectedAnswerKey,
                    onClick = {
                        onUsageSurveyAction(
                            UsageSurveyUiAction.OnSelectAnswer(
                                question.key,
                                item.key,
                            ),
                        )
                    },
                )
                // Every answer, the last included, gets an 8dp gap, so the final one sits 48dp
                // above the column's end.
                Spacer(modifier = Modifier.height(8.dp))
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}
