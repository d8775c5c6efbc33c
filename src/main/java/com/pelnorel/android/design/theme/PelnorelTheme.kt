/*
 * Chooses a dark or light palette, builds a matching Material Colors set, and provides both to the
 * content. The app palette goes through LocalPelnorelColors, and the Material set goes through
 * LocalMaterialColors and MaterialTheme. The darkTheme flag drives both choices, so the two
 * palettes always come from the same branch. Callers can override that flag. Otherwise it follows
 * the device night mode.
 */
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
val LocalPelnorelColors = staticCompositionLocalOf { pelnorelLightColors }

/**
 * Fallback for reads outside PelnorelTheme. It repeats the light palette of the else branch below,
 * so edit both together.
 */
internal val LocalMaterialColors = staticCompositionLocalOf {
    Colors(
        primary = ColorsGlobal.navy,
        primaryVariant = ColorsGlobal.navyDeep,
        secondary = ColorsGlobal.blue,
        secondaryVariant = ColorsGlobal.blueDark,
        background = ColorsGlobal.grayLightest,
        surface = ColorsGlobal.grayLightest,
        error = ColorsGlobal.redDark,
        onPrimary = ColorsGlobal.white,
        onSecondary = ColorsGlobal.white,
        onBackground = ColorsGlobal.grayDarkest,
        onSurface = ColorsGlobal.grayDarkest,
        onError = ColorsGlobal.white,
        isLight = true
    )
}

/**
 * The darkTheme default masks uiMode with UI_MODE_NIGHT_MASK, so the other uiMode bits are
 * ignored: night-yes gives dark, and night-no or undefined gives light. Because LocalConfiguration
 * is read, a configuration change recomposes and re-evaluates this default.
 */
@Composable
fun PelnorelTheme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    content: @Composable () -> Unit
) {

    // Both branches share primary, primaryVariant, secondary, onPrimary and onSecondary. They
    // differ in secondaryVariant, background, surface, error, onBackground, onSurface, onError and
    // isLight.
    val materialColors = when {
        // In dark mode, background and surface reuse the navy of primary, and onError is navy as
        // well.
        darkTheme -> Colors(
            primary = ColorsGlobal.navy,
            primaryVariant = ColorsGlobal.navyDeep,
            secondary = ColorsGlobal.blue,
            secondaryVariant = ColorsGlobal.blueTranslucent,
            background = ColorsGlobal.navy,
            surface = ColorsGlobal.navy,
            error = ColorsGlobal.red,
            onPrimary = ColorsGlobal.white,
            onSecondary = ColorsGlobal.white,
            onBackground = ColorsGlobal.whiteTranslucent,
            onSurface = ColorsGlobal.whiteTranslucent,
            onError = ColorsGlobal.navy,
            isLight = false
        )
        else -> Colors(
            primary = ColorsGlobal.navy,
            primaryVariant = ColorsGlobal.navyDeep,
            secondary = ColorsGlobal.blue,
            secondaryVariant = ColorsGlobal.blueDark,
            background = ColorsGlobal.grayLightest,
            surface = ColorsGlobal.grayLightest,
            error = ColorsGlobal.redDark,
            onPrimary = ColorsGlobal.white,
            onSecondary = ColorsGlobal.white,
            onBackground = ColorsGlobal.grayDarkest,
            onSurface = ColorsGlobal.grayDarkest,
            onError = ColorsGlobal.white,
            isLight = true
        )
    }

    // Static locals make a theme switch recompose the whole subtree under this provider. Outside
    // this function, reads fall back to the light defaults.
    CompositionLocalProvider(
        LocalPelnorelColors provides if (darkTheme) {
            pelnorelDarkColors
        } else {
            pelnorelLightColors
        },
        LocalMaterialColors provides materialColors
    ) {
        // The same materialColors instance also backs LocalMaterialColors. Typography and shapes
        // keep the MaterialTheme defaults.
        MaterialTheme(
            colors = materialColors,
        ) {
            content()
        }
    }
}
