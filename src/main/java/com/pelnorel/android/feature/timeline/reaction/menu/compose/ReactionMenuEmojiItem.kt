/*
 * Draws one square reaction cell holding an animated emoji and, in one case, a one-line caption. A
 * click is reported upward as ReactionMenuUiAction.OnClickReaction with the reaction type, and the
 * caller owns the selection state. The ripple is themed through a CompositionLocalProvider built
 * from ReactionItemRippleTheme. A selected cell gets a tinted background and no ripple.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.compose

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.feature.common.ui.GifImageView

import jp.ecstudio.chatworkandroid.R

/**
 * The opt-in is needed because LocalRippleConfiguration and RippleConfiguration are experimental
 * material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReactionMenuEmojiItem(
    reactionType: ReactionType,
    showCaption: Boolean,
    selected: Boolean,
    onClickAction: (ReactionMenuUiAction) -> Unit,
    modifier: Modifier
) {
    // The ripple override is scoped to this cell, so the LocalIndication read below picks up the
    // themed color and alpha.
    CompositionLocalProvider(LocalRippleConfiguration provides RippleConfiguration(ReactionItemRippleTheme.defaultColor(), ReactionItemRippleTheme.rippleAlpha())) {
        // aspectRatio(1f) makes the cell square, sized from the constraints that the caller's
        // modifier gives it.
        Box(
            contentAlignment = Alignment.Center,
            modifier = modifier
                .aspectRatio(1f)
                .background(
                    color = if (selected) colorResource(id = R.color.black_alpha_05_white_alpha_05) else Color.Transparent,
                    shape = RectangleShape
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = if (selected) null else LocalIndication.current,
                ) {
                    // This still fires when the cell is selected, because only the ripple is
                    // suppressed, so the caller decides what a repeated tap means.
                    onClickAction.invoke(ReactionMenuUiAction.OnClickReaction(reactionType))
                }
        ) {
            // Resolved here because LocalContext.current can only be read in composable scope, not
            // inside the semantics lambda.
            val contentDescription = reactionType.getContentDescription(LocalContext.current)
            // The column carries the reaction's description without merging its children into one
            // node.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.semantics(mergeDescendants = false) {
                    this.contentDescription = contentDescription
                }
            ) {
                // The emoji is a fixed 40dp square whatever the cell size, centered by the box.
                GifImageView(
                    resId = reactionType.getDrawable(LocalContext.current),
                    modifier = Modifier
                        .width(40.dp)
                        .height(40.dp)
                )
                if (!showCaption) {
                    Spacer(modifier = Modifier.height(12.dp))
                    // Limited to one ellipsized line, so a long caption cannot grow the cell.
                    Text(
                        text = reactionType.caption,
                        color = colorResource(id = R.color.gray_085_white_alpha_85),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        }
    }
}
