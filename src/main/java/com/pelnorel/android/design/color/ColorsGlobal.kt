/*
 * Defines shared named ARGB color constants; pelnorelDarkColors and pelnorelLightColors draw from
 * ColorsDark and ColorsLight, not from here.
 */
package com.pelnorel.android.design.color

import androidx.compose.ui.graphics.Color

internal object ColorsGlobal {
    val navy: Color = Color(0xFF13202F)

    val navyDeep: Color = Color(0xFF0D1621)

    val grayLightest: Color = Color(0xFFF8FAFC)

    val black: Color = Color(0xFF000000)

    val blue: Color = Color(0xFF1A51B7)

    val blueDark: Color = Color(0xFF2E508E)

    val blueTranslucent: Color = Color(0x400059FF)

    val red: Color = Color(0xFFFF5768)

    val redDark: Color = Color(0xFFD10015)

    val grayDarkest: Color = Color(0xFF242424)

    val white: Color = Color(0xFFFFFFFF)

    /**
     * Same ARGB value as ColorsDark.text: white whose leading alpha byte is 0xD9, so not fully
     * opaque.
     */
    val whiteTranslucent: Color = Color(0xD9FFFFFF)
}
