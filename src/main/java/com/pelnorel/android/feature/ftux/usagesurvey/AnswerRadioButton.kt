/*
 * Wraps the design-system RadioButton as a full-width survey answer with a rounded 8dp background,
 * clipped to the same shape, and a border whose thickness signals selection.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.pelnorel.android.design.button.radiobutton.RadioButton

import jp.ecstudio.chatworkandroid.R

@Composable
fun AnswerRadioButton(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(8.dp)
    // Selection is shown only by border thickness, 2dp when selected and 1dp otherwise; the border
    // colour stays the same either way.
    val borderWidth = if (!selected) 1.dp else 2.dp
    // The caller's modifier comes first in the chain, ahead of the width, background, clip and
    // border added here.
    RadioButton(
        text,
        selected,
        modifier
            .fillMaxWidth()
            .background(
                colorResource(id = R.color.white_alice_040),
                shape = shape,
            )
            .clip(shape)
            .border(
                width = borderWidth,
                shape = shape,
                brush = SolidColor(colorResource(id = R.color.ceruleanblue_100_025)),
            ),
        onClick,
    )
}
