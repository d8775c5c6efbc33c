/*
 * Supplies text-button ripple values: a color resource lookup plus a RippleDefaults alpha chosen
 * from LocalContentColor and MaterialTheme.colors.isLight.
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
 * The default ripple theme for text button.
 */
object TextButtonRippleTheme {

    /**
     * Uses the same color resource as IconButtonRippleTheme, so both ripples change together if
     * that resource changes.
     */
    @Composable
    fun defaultColor() = colorResource(id = R.color.ceruleanblue_085_white)

    @Composable
    fun rippleAlpha(): RippleAlpha =
        RippleDefaults.rippleAlpha(LocalContentColor.current, MaterialTheme.colors.isLight)
}
