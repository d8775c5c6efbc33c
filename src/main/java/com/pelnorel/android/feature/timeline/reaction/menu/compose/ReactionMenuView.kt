/*
 * Draws a reaction picker panel from a ReactionMenuUiState: a fixed-column grid of emoji items,
 * optionally followed by a show-all button. The items and the button send user input through the
 * single onAction callback, so the caller applies every state change. This code only reads
 * state.value, which Compose tracks, so the panel recomposes when the state holder changes.
 * Margins and column count adapt to the screen orientation.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.compose

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelnorel.android.design.button.defaultbutton.DefaultButton
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuUiState
import jp.ecstudio.chatworkandroid.R

@Composable
fun ReactionMenuView(
    state: State<ReactionMenuUiState>,
    onAction: (ReactionMenuUiAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Orientation comes from LocalConfiguration, so a rotation recomposes this view with the new
    // margin and column count.
    val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
    val SCREEN_MARGIN = if (isPortrait) 24 else 12
    // With 9 reaction types, portrait gives 3 full rows of 3, while landscape gives 2 rows (6,
    // then 3).
    val CELL_COUNT = if (isPortrait) 3 else 6

    // The caller's modifier is applied first, then the side margin and a 16dp bottom gap.
    Box(
        modifier = modifier.padding(
            start = SCREEN_MARGIN.dp,
            end = SCREEN_MARGIN.dp,
            bottom = 16.dp,
        )
    ) {
        // The clip comes before the background, so the rectangular background is cut to the 4dp
        // rounded corners.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(color = colorResource(id = R.color.white_alice_040), shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reaction Emoji Content
            LazyVerticalGrid(
                columns = GridCells.Fixed(CELL_COUNT),
                modifier = Modifier
                    .padding(
                        start = 12.dp,
                        top = 12.dp,
                        end = 12.dp,
                        bottom = 0.dp
                    ),
            ) {
                // An item is selected when its type field equals the selected reaction's type; the
                // safe call gives null when nothing is selected.
                items(state.value.reactionTypes) { reactionType ->
                    ReactionMenuEmojiItem(
                        reactionType = reactionType,
                        showCaption = state.value.shouldHideText,
                        selected = reactionType.type == state.value.selectedReactionType?.type,
                        onClickAction = onAction,
                        modifier = Modifier
                    )
                }
            }

            // Reaction Button
            if (state.value.isShowAllReaction) {
                // The 8dp gap is added only with the button, so it never appears on its own.
                Spacer(modifier = Modifier.size(8.dp))
                // The button changes no state itself; it only emits OnClickShowAllReaction to the
                // handler.
                DefaultButton(
                    text = stringResource(id = R.string.chat_show_all_reaction),
                    onClick = {
                        onAction(ReactionMenuUiAction.OnClickShowAllReaction)
                    },
                )
            }
            // This bottom spacing is always present and matches the grid's 12dp top padding.
            Spacer(modifier = Modifier.size(12.dp))
        }
    }
}
