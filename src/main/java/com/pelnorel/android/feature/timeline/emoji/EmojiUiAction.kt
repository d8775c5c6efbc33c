/*
 * Defines emoji picker user actions; the only one is tapping an emoji.
 */
package com.pelnorel.android.feature.timeline.emoji

sealed class EmojiUiAction {
    data class OnClickEmoji(val emoji: Emoji) : EmojiUiAction()
}
