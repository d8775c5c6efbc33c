/*
 * Holds the fixed light-theme colors; pelnorelLightColors reads each one once into its palette
 * fields.
 */
package com.pelnorel.android.design.color

import androidx.compose.ui.graphics.Color

internal object ColorsLight {
    val background: Color = Color(0xFFFFFFFF)

    val accent: Color = Color(0xFFC42760)

    val link: Color = Color(0xFF2A487E)

    val heading: Color = Color(0xFF2E508E)

    val text: Color = Color(0xFF242424)
}
