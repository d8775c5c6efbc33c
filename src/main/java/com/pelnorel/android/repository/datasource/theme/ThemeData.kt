package com.pelnorel.android.repository.datasource.theme

/**
 * The stored theme setting; value is what the preferences hold.
 */
enum class ThemeData(val value: Int) {
    SYSTEM(0),
    LIGHT(1),
    DARK(2),
}
