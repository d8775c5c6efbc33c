package com.pelnorel.android.feature.timeline.reaction.menu.all.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.feature.common.ui.GifImageView
import jp.ecstudio.chatworkandroid.R

@Composable
internal fun AllReactionMenuItemLayout(
    type: ReactionType,
    selected: Boolean,
    modifier: Modifier,
) {
    // Every cell is 44dp wide and 60dp high, the image with the emoticon's name under it. Only the
    // selected item gets the tinted background, and the rest stay transparent.
    Box(
        modifier = modifier
            .size(width = 44.dp, height = 60.dp)
            .background(
                color = if (selected) colorResource(
                    id = R.color.black_alpha_05_white_alpha_05
                ) else Color.Transparent
            ),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier,
        ) {
            // The context is read from the composition, so the drawable resolves against the
            // current resources.
            val context: Context = LocalContext.current
            // The 28dp image is centred across the 44dp cell, leaving (44 − 28) / 2 = 8dp on each
            // side.
            GifImageView(
                resId = type.getDrawable(context),
                modifier = Modifier
                    .size(28.dp)
            )
            Text(
                text = type.getName(context),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 10.sp,
                lineHeight = 11.sp,
                textAlign = TextAlign.Center,
                maxLines = 2,
            )
        }
    }
}
