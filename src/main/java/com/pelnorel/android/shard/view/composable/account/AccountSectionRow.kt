/*
 * Renders one tappable full-width row of 14 sp text, where a tap anywhere in the row, padding
 * included, shows a ripple and calls onClick.
 */
package com.pelnorel.android.shard.view.composable.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

/**
 * onClick comes after modifier so that callers can pass it as a trailing lambda.
 */
@Composable
fun AccountSectionRow(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition, which keeps a ripple in
    // progress from being dropped.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes before fillMaxWidth and padding, so the touch target and ripple cover the
    // full width and the 16 dp padding, and bounded keeps the ripple inside the row.
    Column(
        modifier = modifier
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(
                    bounded = true,
                    color = colorResource(id = R.color.gray_085_white_alpha_85)
                ),
                onClick = onClick
            )
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text,
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
    }
}
