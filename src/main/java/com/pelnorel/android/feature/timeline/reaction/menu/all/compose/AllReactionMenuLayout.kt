/*
 * Shows every reaction type in the UI state as a seven-column grid inside a rounded, tinted panel,
 * and reports taps through onAction. Each item reads state.value, so the grid and its highlight
 * follow recomposition of that State. A tap only sends OnClickReaction; whoever handles the action
 * must update selectedReactionType for the highlight to move.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.all.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuUiState
import jp.ecstudio.chatworkandroid.R

@Composable
fun AllReactionMenuLayout(
    state: State<AllReactionMenuUiState>,
    onAction: (AllReactionMenuUiAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // The padding sits on the outer Box, before the Column clips and paints. So the 16dp gaps on
    // start, end and bottom stay outside the tinted panel, and the top has no gap.
    Box(
        modifier = modifier.padding(
            start = 16.dp,
            end = 16.dp,
            bottom = 16.dp
        )
    ) {
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(4.dp))
                .background(color = colorResource(id = R.color.white_alice_040)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The grid always has seven columns, whatever the width. For example, 10 reaction
            // types give one full row of seven and a second row of three.
            LazyVerticalGrid(
                columns = GridCells.Fixed(7),
                modifier = Modifier.padding(8.dp)
            ) {
                items(state.value.reactionTypes) { reactionType ->
                    val context = LocalContext.current
                    val contentDescription = reactionType.getContentDescription(context)
                    // Selection compares the type field, not the whole object. If
                    // selectedReactionType is null, no item is highlighted.
                    AllReactionMenuItemLayout(
                        type = reactionType,
                        selected = reactionType.type == state.value.selectedReactionType?.type,
                        modifier = Modifier
                            .clickable { onAction(AllReactionMenuUiAction.OnClickReaction(reactionType)) }
                            .semantics(mergeDescendants = false) { this.contentDescription = contentDescription }
                    )
                }
            }
        }
    }
}
