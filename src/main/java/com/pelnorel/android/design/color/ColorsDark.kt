/*
 * Holds the fixed dark-theme colors; pelnorelDarkColors reads each one once into its palette
 * fields.
 */
package com.pelnorel.android.design.color

import androidx.compose.ui.graphics.Color

internal object ColorsDark {
    val background: Color = Color(0xFF16283C)

    val accent: Color = Color(0xFFFB6A9F)

    val link: Color = Color(0xFFC9DAF7)

    val heading: Color = Color(0xFFFFFFFF)

    val text: Color = Color(0xD9FFFFFF)
}
