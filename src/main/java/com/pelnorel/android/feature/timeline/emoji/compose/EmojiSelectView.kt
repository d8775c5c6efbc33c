/*
 * Shows every emoji in a six-column scrolling grid on a tinted background, capped in height. Each
 * cell is an EmojiItem, and all cells share one callback, so every tap arrives as an EmojiUiAction
 * from the same handler.
 */
package com.pelnorel.android.feature.timeline.emoji.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.pelnorel.android.feature.timeline.emoji.Emoji
import com.pelnorel.android.feature.timeline.emoji.EmojiUiAction

import jp.ecstudio.chatworkandroid.R

@Composable
fun EmojiSelectView(
    modifier: Modifier = Modifier,
    onEmojiAction: (EmojiUiAction) -> Unit
) {
    // Caps the height at 263dp; when the rows need more room, the lazy grid scrolls inside this
    // bound.
    Box(
        modifier = modifier.heightIn(max = 263.dp)
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(6),
            modifier = Modifier
                .background(
                    shape = RectangleShape,
                    color = colorResource(R.color.white_alice_040)
                )
        ) {
            // One cell per Emoji entry, in declaration order.
            items(Emoji.entries) { emoji ->
                EmojiItem(emoji = emoji, onEmojiAction = onEmojiAction)
            }
        }
    }
}
