/*
 * Renders one emoji as a 48dp tappable cell with its animated image centered. Taps reach the
 * caller as an OnClickEmoji action, and accessibility services read the emoji's localized name.
 */
package com.pelnorel.android.feature.timeline.emoji.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.pelnorel.android.feature.common.ui.GifImageView
import com.pelnorel.android.feature.timeline.emoji.Emoji
import com.pelnorel.android.feature.timeline.emoji.EmojiUiAction

@Composable
fun EmojiItem(
    emoji: Emoji,
    onEmojiAction: (EmojiUiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Resolved here because stringResource is composable and cannot be called inside the semantics
    // block below.
    val name = stringResource(emoji.nameResId)

    // A 32dp image centered in this 48dp box leaves 8dp on each side, and all of the box is the
    // click target.
    Box(
        modifier = modifier
            .width(48.dp)
            .height(48.dp)
            .clickable {
                onEmojiAction(EmojiUiAction.OnClickEmoji(emoji))
            }
            .semantics(mergeDescendants = false) {
                contentDescription = name
            },
        contentAlignment = Alignment.Center
    ) {
        GifImageView(emoji.gifResId, modifier = Modifier.width(32.dp).height(32.dp))
    }
}
