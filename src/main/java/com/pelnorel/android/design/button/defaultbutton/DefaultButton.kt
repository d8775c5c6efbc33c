/*
 * Builds an outlined, flat text button on top of Material's Button. BaseDefaultButton sets the
 * border, ripple, corner shape and enabled and disabled colours from app colour resources, and
 * lays out whatever row content the caller passes in. DefaultButton supplies that content as a
 * bold, centred label, upper-cased by default.
 */
package com.pelnorel.android.design.button.defaultbutton

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.ecstudio.chatworkandroid.R
import java.util.Locale

@Composable
fun BaseDefaultButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // Only the border colour is chosen by enabled here; fill and text colours switch through the
    // colours object passed to Button below.
    val color = if (enabled) {
        R.color.alice_100_white_alpha_25
    } else {
        R.color.casper_025_white_alpha_05
    }
    val borderStroke = BorderStroke(1.dp, SolidColor(colorResource(id = color)))

    // The source is remembered so it survives recomposition. It is given both to the ripple
    // indication and to Button, so presses on the button drive this ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // The caller's modifier is applied first and the horizontal padding before the indication, so
    // the ripple is drawn inside the 4 dp inset.
    val buttonModifier = modifier
        .padding(horizontal = 4.dp)
        .indication(
            interactionSource = interactionSource,
            indication = ripple(color = colorResource(R.color.casper_070))
        )
    val shape = RoundedCornerShape(4.dp)
    // The positional arguments are, in order, background, content, disabled background and
    // disabled content colour.
    val colors = ButtonDefaults.buttonColors(
        colorResource(R.color.alice_050_white_alpha_05),
        colorResource(R.color.gray_085_white_alpha_85),
        colorResource(R.color.white_alpha_25_white_alpha_05),
        colorResource(R.color.gray_025_white_alpha_25)
    )

    // Passing elevation = null draws the button without a shadow.
    Button(
        onClick = onClick,
        modifier = buttonModifier,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = null,
        shape = shape,
        border = borderStroke,
        colors = colors,
        contentPadding = ButtonDefaults.ContentPadding,
        content = content
    )
}

@Composable
fun DefaultButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    allCaps: Boolean = true,
) {
    // The enabled argument is passed through to the base button.
    BaseDefaultButton(onClick = onClick, modifier = modifier, enabled = enabled) {
        // Upper-casing follows the device locale, so "send" becomes "SEND", but the result can
        // differ by language; with allCaps = false the text is shown unchanged.
        val localText = if (allCaps) text.uppercase(Locale.getDefault()) else text
        Text(
            text = localText,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
    }
}
