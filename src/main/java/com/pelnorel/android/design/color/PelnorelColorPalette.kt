/*
 * Exposes five theme colors through one interface with a dark and a light implementation. Each
 * implementation copies its values from ColorsDark or ColorsLight into private fields once, and
 * each overridden getter returns its field, so callers read colors from whichever palette they
 * hold without knowing the theme behind it.
 */
package com.pelnorel.android.design.color

import androidx.compose.ui.graphics.Color

interface PelnorelColorPalette {
    val accent: Color
    val text: Color
    val link: Color
    val heading: Color
    val background: Color
}

internal val pelnorelDarkColors: PelnorelColorPalette = object : PelnorelColorPalette {

    private val backgroundValue = ColorsDark.background
    private val accentValue = ColorsDark.accent
    private val linkValue = ColorsDark.link
    private val headingValue = ColorsDark.heading
    private val textValue = ColorsDark.text

    override val accent: Color
        get() = accentValue

    override val text: Color
        get() = textValue

    override val link: Color
        get() = linkValue

    override val heading: Color
        get() = headingValue

    override val background: Color
        get() = backgroundValue
}

/**
 * Mirrors the dark palette field for field; a color added to the interface needs an override in
 * both objects.
 */
internal val pelnorelLightColors: PelnorelColorPalette = object : PelnorelColorPalette {

    private val backgroundValue = ColorsLight.background
    private val accentValue = ColorsLight.accent
    private val linkValue = ColorsLight.link
    private val headingValue = ColorsLight.heading
    private val textValue = ColorsLight.text

    override val accent: Color
        get() = accentValue

    override val text: Color
        get() = textValue

    override val link: Color
        get() = linkValue

    override val heading: Color
        get() = headingValue

    override val background: Color
        get() = backgroundValue
}
