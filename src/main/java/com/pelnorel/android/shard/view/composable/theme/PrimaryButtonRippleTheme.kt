/*
 * Provides the primary button's ripple color from a color resource, paired with the Material
 * default ripple alpha for the current content color and light or dark theme.
 */
package com.pelnorel.android.shard.view.composable.theme

import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleDefaults
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import jp.ecstudio.chatworkandroid.R

/**
 * The ripple theme for primary button.
 */
object PrimaryButtonRippleTheme {

    @Composable
    fun defaultColor() = colorResource(id = R.color.cerulean_blue_055)

    /**
     * Uses the same alpha rule as the other button ripple themes.
     */
    @Composable
    fun rippleAlpha(): RippleAlpha =
        RippleDefaults.rippleAlpha(LocalContentColor.current, MaterialTheme.colors.isLight)
}
