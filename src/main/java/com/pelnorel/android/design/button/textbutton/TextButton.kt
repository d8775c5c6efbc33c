/*
 * Provides text buttons in a blue tint. BaseTextButton wraps a Material Button with text-button
 * colors and a tinted ripple, and TextButton fills it with a styled label. TextButton passes
 * onClick, modifier and enabled straight through, so other content can go through BaseTextButton
 * directly.
 */
package com.pelnorel.android.design.button.textbutton

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.ecstudio.chatworkandroid.R

import java.util.Locale

@Composable
fun BaseTextButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // remember keeps one source across recompositions. The same instance goes to both the
    // indication modifier and the Button, so the tinted ripple follows the presses the Button
    // reports.
    val interactionSource = remember { MutableInteractionSource() }
    Button(
        onClick = onClick,
        modifier = modifier.indication(
            interactionSource = interactionSource,
            indication = ripple(color = colorResource(id = R.color.ceruleanblue_085_white))
        ),
        enabled = enabled,
        interactionSource = interactionSource,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(id = R.color.ceruleanblue_100_025)
        ),
        content = content
    )
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isUppercase: Boolean = true,
    isBold: Boolean = false,
    withSpacers: Boolean = false
) {
    BaseTextButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        Row(
            modifier = Modifier
        ) {
            // With withSpacers, 12dp sits on each side of the label, so a 60dp-wide label gives
            // 84dp of content inside the button's own padding.
            if (withSpacers) Spacer(modifier = Modifier.size(12.dp))
            // Uppercasing uses the device's default locale, so the same text can come out
            // differently on devices set to different locales.
            Text(
                text = if (isUppercase) text.uppercase(Locale.getDefault()) else text,
                fontSize = 14.sp,
                fontWeight = if (isBold) FontWeight.Bold else FontWeight.Normal,
                textAlign = TextAlign.Center
            )
            if (withSpacers) Spacer(modifier = Modifier.size(12.dp))
        }
    }
}
