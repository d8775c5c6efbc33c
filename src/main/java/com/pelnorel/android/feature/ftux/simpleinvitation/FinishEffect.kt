package com.pelnorel.android.feature.ftux.simpleinvitation

/**
 * The simple invitation step has ended.
 */
enum class FinishEffect {
    SUCCESS,
}
