/*
 * Draws the app's primary button in three forms: a text-only button and two icon-plus-text
 * buttons, one taking a Painter and one taking an ImageVector. Each public function builds its row
 * content and passes it to BasePrimaryButton, which owns the shape, colours, flat elevation and
 * ripple. When emphasis is true, the label is shown upper-cased in the device's default locale.
 */
package com.pelnorel.android.design.button.primarybutton

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.ecstudio.chatworkandroid.R
import java.util.Locale

@Composable
fun BasePrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    // The ripple is attached through the modifier rather than left to Button, so its colour comes
    // from a colour resource.
    val rippleIndication = ripple(
        color = colorResource(id = R.color.cerulean_blue_055)
    )
    // Remembered so the same source survives recomposition. Button and the indication modifier
    // both get it, so the ripple reacts to the Button's own presses.
    val interactionSource = remember { MutableInteractionSource() }
    val modifierWithRipple = modifier.indication(interactionSource, rippleIndication)
    val shape = RoundedCornerShape(4.dp)
    // All five elevation values are zero, so the button stays flat in every state, pressed and
    // disabled included.
    val elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp)

    // The disabled colours apply only when enabled is false; the other two are used otherwise.
    Button(
        onClick = onClick,
        modifier = modifierWithRipple,
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = colorResource(id = R.color.cerulean_blue_070),
            contentColor = colorResource(id = R.color.white),
            disabledBackgroundColor = colorResource(id = R.color.ceruleanblue_alpha),
            disabledContentColor = colorResource(id = R.color.white_alpha_70_25)
        ),
        content = content
    )
}

/**
 * Adds 4dp horizontal padding outside the caller's modifier; the icon variants add none.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    emphasis: Boolean = true,
) {
    // The label comes from takeIf: with emphasis true, "Send" becomes "SEND"; with false, takeIf
    // yields null and the elvis keeps "Send" unchanged.
    BasePrimaryButton(
        onClick = onClick,
        modifier = modifier.padding(horizontal = 4.dp, vertical = 0.dp),
        enabled = enabled,
        content = {
            Text(
                text = text.takeIf { emphasis }?.uppercase(Locale.getDefault()) ?: text,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    )
}

/**
 * Requires every argument: unlike the ImageVector overload, modifier, enabled and emphasis have no
 * defaults here.
 */
@Composable
fun PrimaryIconButton(
    onClick: () -> Unit,
    text: String,
    painterResource: Painter,
    modifier: Modifier,
    enabled: Boolean,
    emphasis: Boolean
) {
    // The icon is fixed at 16dp with an 8dp gap before the label. Its null contentDescription
    // leaves the text as the button's only accessible label.
    BasePrimaryButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Icon(
                painter = painterResource,
                contentDescription = null,
                modifier = Modifier.width(16.dp).height(16.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text.takeIf { emphasis }?.uppercase(Locale.getDefault()) ?: text,
                modifier = Modifier.padding(end = 8.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    )
}

/**
 * Same layout as the Painter overload, but enabled and emphasis default to true; modifier must
 * still be passed.
 */
@Composable
fun PrimaryIconButton(
    onClick: () -> Unit,
    text: String,
    icon: ImageVector,
    modifier: Modifier,
    enabled: Boolean = true,
    emphasis: Boolean = true
) {
    // The label's 8dp end padding balances the icon side within the button.
    BasePrimaryButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        content = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.width(16.dp).height(16.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = text.takeIf { emphasis }?.uppercase(Locale.getDefault()) ?: text,
                modifier = Modifier.padding(end = 8.dp),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
        }
    )
}
