/*
 * Shows a survey question number as bold text centered in a tinted circular badge, with no state
 * of its own.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

@Composable
internal fun QuestionNumber(
    number: Long,
    modifier: Modifier = Modifier
) {
    // The sizes are minimums only, so a wide value such as 1000 stretches the box and CircleShape
    // then draws a pill; clip comes before background so the fill follows that shape.
    Box(
        modifier = modifier
            .widthIn(min = 24.dp)
            .heightIn(min = 24.dp)
            .clip(CircleShape)
            .background(colorResource(R.color.alice_070_010)),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = number.toString(),
            color = colorResource(R.color.gray_085_white_alpha_85),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
