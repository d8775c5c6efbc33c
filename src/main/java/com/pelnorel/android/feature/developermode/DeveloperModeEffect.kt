package com.pelnorel.android.feature.developermode

/**
 * One-shot results of the developer-mode buttons.
 */
sealed class DeveloperModeEffect {
    /**
     * The FTUX completion flag was cleared.
     */
    @Suppress("ClassName")
    data object clearSuccess : DeveloperModeEffect()
}
