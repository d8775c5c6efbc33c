package com.pelnorel.android.design.theme

import android.content.res.Configuration
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalConfiguration
import com.pelnorel.android.design.color.ColorsGlobal
import com.pelnorel.android.design.color.pelnorelDarkColors
import com.pelnorel.android.design.color.pelnorelLightColors

/**
 * Static local: a new value recomposes everything under the provider, and reads outside
 * PelnorelTheme get the light palette.
 */
val LocalPelnorelColors = staticCompositionLocalOf { pelnorelLightColors() }

/**
 * Fallback for reads outside PelnorelTheme. It repeats the light palette of the else branch below,
 * so edit both together.
 */
internal val LocalMaterialColors = staticCompositionLocalOf {
    Colors(
        primary = ColorsGlobal.primary,
        primaryVariant = ColorsGlobal.primaryVariant,
        secondary = ColorsGlobal.secondary,
        secondaryVariant = ColorsGlobal.secondaryVariantLight,
        background = ColorsGlobal.backgroundLight,
        surface = ColorsGlobal.backgroundLight,
        error = ColorsGlobal.errorLight,
        onPrimary = ColorsGlobal.onPrimaryLight,
        onSecondary = ColorsGlobal.onPrimaryLight,
        onBackground = ColorsGlobal.onBackgroundLight,
        onSurface = ColorsGlobal.onBackgroundLight,
        onError = ColorsGlobal.onErrorLight,
        isLight = true
    )
}

/**
 * The mask keeps only the night bits of uiMode, so only UI_MODE_NIGHT_YES gives dark; undefined
 * falls back to light.
 */
@Composable
fun PelnorelTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {

    val materialColors = when {
        // Dark mode reuses primary for background, surface and onError.
        darkTheme -> Colors(
            primary = ColorsGlobal.primary,
            primaryVariant = ColorsGlobal.primaryVariant,
            secondary = ColorsGlobal.secondary,
            secondaryVariant = ColorsGlobal.secondaryVariantDark,
            background = ColorsGlobal.primary,
            surface = ColorsGlobal.primary,
            error = ColorsGlobal.errorDark,
            onPrimary = ColorsGlobal.onErrorLight,
            onSecondary = ColorsGlobal.onErrorLight,
            onBackground = ColorsGlobal.onBackgroundDark,
            onSurface = ColorsGlobal.onBackgroundDark,
            onError = ColorsGlobal.primary,
            isLight = false
        )
        else -> Colors(
            primary = ColorsGlobal.primary,
            primaryVariant = ColorsGlobal.primaryVariant,
            secondary = ColorsGlobal.secondary,
            secondaryVariant = ColorsGlobal.secondaryVariantLight,
            background = ColorsGlobal.backgroundLight,
            surface = ColorsGlobal.backgroundLight,
            error = ColorsGlobal.errorLight,
            onPrimary = ColorsGlobal.onPrimaryLight,
            onSecondary = ColorsGlobal.onPrimaryLight,
            onBackground = ColorsGlobal.onBackgroundLight,
            onSurface = ColorsGlobal.onBackgroundLight,
            onError = ColorsGlobal.onErrorLight,
            isLight = true
        )
    }

    // Both locals follow the same darkTheme flag, and MaterialTheme gets the same materialColors,
    // so the custom and Material palettes always match.
    CompositionLocalProvider(
        LocalPelnorelColors provides if (darkTheme) {
            pelnorelDarkColors()
        } else {
            pelnorelLightColors()
        },
        LocalMaterialColors provides materialColors
    ) {
        MaterialTheme(
            colors = materialColors,
        ) {
            content()
        }
    }
}
