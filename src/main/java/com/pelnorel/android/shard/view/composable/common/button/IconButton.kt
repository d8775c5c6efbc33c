/*
 * Shows a 16dp image inside a Material icon button that uses a custom ripple colour and alpha. It
 * dims the image when disabled. The public function has the same name as Material's IconButton and
 * wraps it.
 */
package com.pelnorel.android.shard.view.composable.common.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import com.pelnorel.android.shard.view.composable.theme.IconButtonRippleTheme

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun IconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    painter: Painter,
    contentDescription: String
) {
    // Mirrors the alpha Material uses for disabled content. Image does not read LocalContentAlpha,
    // so the value is computed here and passed in explicitly.
    val contentAlpha = if (enabled) LocalContentAlpha.current else ContentAlpha.disabled
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(IconButtonRippleTheme.defaultColor(), IconButtonRippleTheme.rippleAlpha())) {
        // This call gives no painter or contentDescription, so it resolves to the imported
        // Material IconButton, not to this function.
        IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            // The image is always drawn at 16dp, whatever the painter's intrinsic size.
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = Modifier.size(16.dp),
                alpha = contentAlpha
            )
        }
    }
}
