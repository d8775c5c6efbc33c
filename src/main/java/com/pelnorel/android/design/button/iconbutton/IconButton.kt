/*
 * Wraps Material's IconButton around a fixed 16 by 16 dp image. A coloured ripple is added on the
 * same interaction source, and the image is drawn at the content alpha in effect where this
 * function is called.
 */
package com.pelnorel.android.design.button.iconbutton

import androidx.compose.foundation.Image
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import jp.ecstudio.chatworkandroid.R

@Composable
fun IconButton(
    onClick: () -> Unit,
    painter: Painter,
    contentDescription: String,
    modifier: Modifier,
    enabled: Boolean
) {
    // The alpha is read here, outside the button's content lambda, so the image uses the alpha
    // from the calling scope.
    val contentAlpha = LocalContentAlpha.current
    // The caller's modifier and enabled arguments are applied, with a ripple indication added to
    // the modifier. The ripple listens to the source the button feeds.
    val interactionSource = remember { MutableInteractionSource() }
    // The name is fully qualified because this function is also named IconButton.
    androidx.compose.material.IconButton(
        onClick = onClick,
        modifier = modifier.indication(
            interactionSource = interactionSource,
            indication = ripple(color = colorResource(R.color.ceruleanblue_085_white))
        ),
        enabled = enabled,
        interactionSource = interactionSource
    ) {
        // The size is fixed at 16 dp square whatever the painter's intrinsic size, and
        // contentDescription is passed on for accessibility services.
        Image(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier
                .width(16.dp)
                .height(16.dp),
            alpha = contentAlpha
        )
    }
}
