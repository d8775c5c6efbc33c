/*
 * Renders a flat Material button with a fixed bold, centred label, square corners, no border, zero
 * elevation in every state, and resource colours for the enabled and disabled looks. A ripple
 * tinted with a resource colour is attached through the modifier and shares one interaction source
 * with the Button, so presses on the button drive that ripple. Callers supply the click handler,
 * modifier and enabled flag.
 */
package com.pelnorel.android.design.button.primarybutton

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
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

import jp.ecstudio.chatworkandroid.R

@Composable
fun FlatButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean = true) {
    // The ripple colour is read from resources on each composition, so it follows the current
    // configuration.
    val rippleTheme = ripple(
        color = colorResource(id = R.color.cerulean_blue_055),
    )
    // Remembering keeps one interaction source across recompositions, so an in-progress press is
    // not reset.
    val interactionSource = remember { MutableInteractionSource() }
    // When enabled is false, the disabled colours apply and onClick does not fire.
    Button(
        onClick = onClick,
        modifier = modifier
            .then(
                Modifier
                    .indication(
                        interactionSource = interactionSource,
                        indication = rippleTheme,
                    )
            ),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            hoveredElevation = 0.dp,
            focusedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        shape = RoundedCornerShape(0.dp),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.cerulean_blue_070),
            contentColor = colorResource(id = R.color.white),
            disabledBackgroundColor = colorResource(id = R.color.ceruleanblue_alpha),
            disabledContentColor = colorResource(id = R.color.white_alpha_70_25)
        ),
        content = {
            Text(
                text = "\u77e5\u308a\u5408\u3044\u3068\u3064\u306a\u304c\u308b\u3092\u7d42\u4e86\u3057\u3066\u6b21\u3078",
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    )
}
