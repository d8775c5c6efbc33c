package com.pelnorel.android.feature.ftux.simpleinvitation

/**
 * One-shot messages of the simple invitation screen.
 */
enum class MessageEffect {
    OFFLINE,
    INVITE_FAILURE,
}
