/*
 * Draws a caller-supplied member-count label as a tinted header strip. It has no state and no
 * click handling.
 */
package com.pelnorel.android.shard.view.composable.contact.list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactListInternalOrExternalMemberCountView(
    text: String,
    modifier: Modifier = Modifier
) {
    // Because background comes before padding in the chain, the tinted rectangle also covers the
    // 16/16/16/8 dp padding. Text past three lines is cut off with an ellipsis.
    Text(
        text = text,
        modifier = modifier
            .background(
                color = colorResource(id = R.color.alice_060),
                shape = RectangleShape
            )
            .padding(start = 16.0.dp, top = 16.0.dp, end = 16.0.dp, bottom = 8.0.dp),
        color = colorResource(id = R.color.gray_085_white_alpha_85),
        overflow = TextOverflow.Ellipsis,
        maxLines = 3,
        style = MaterialTheme.typography.subtitle2
    )
}
