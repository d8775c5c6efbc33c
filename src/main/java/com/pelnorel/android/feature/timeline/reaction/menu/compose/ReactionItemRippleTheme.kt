/*
 * Supplies the ripple color and alpha values that ReactionMenuEmojiItem installs as its ripple
 * configuration.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.compose

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import jp.ecstudio.chatworkandroid.R

object ReactionItemRippleTheme {

    @Composable
    fun defaultColor(): Color = colorResource(R.color.black_white)

    @Composable
    fun rippleAlpha(): RippleAlpha {
        // The dragged, focused, hovered and pressed states all share one alpha, so the ripple
        // looks the same for every interaction.
        return RippleAlpha(
            draggedAlpha = 0.050980393f,
            focusedAlpha = 0.050980393f,
            hoveredAlpha = 0.050980393f,
            pressedAlpha = 0.050980393f
        )
    }
}
