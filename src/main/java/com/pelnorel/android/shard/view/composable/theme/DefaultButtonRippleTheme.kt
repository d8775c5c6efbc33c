/*
 * Gives the default button a ripple color read from a color resource and a ripple alpha computed
 * by Material's RippleDefaults.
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
 * The default ripple theme for button.
 */
object DefaultButtonRippleTheme {

    @Composable
    fun defaultColor() = colorResource(id = R.color.casper_070)

    /**
     * The result changes whenever LocalContentColor or the theme's isLight flag changes.
     */
    @Composable
    fun rippleAlpha(): RippleAlpha =
        RippleDefaults.rippleAlpha(LocalContentColor.current, MaterialTheme.colors.isLight)
}
