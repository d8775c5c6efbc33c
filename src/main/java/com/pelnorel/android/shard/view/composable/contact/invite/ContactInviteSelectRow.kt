/*
 * Draws one tappable invite option: a leading icon beside a title and, when given, a smaller
 * second line. The whole row reacts to taps with a bounded ripple and calls the caller's onClick.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactInviteSelectRow(vector: ImageVector, text: String, modifier: Modifier = Modifier, subtext: String = "", onClick: () -> Unit) {
    // This is remembered so the same interaction source, and any ripple in progress, survives
    // recomposition instead of being replaced each time the row redraws.
    val interactionSource = remember {
        MutableInteractionSource()
    }

    Row(modifier = Modifier
        .clickable(interactionSource = interactionSource, indication = ripple(bounded = true, color = colorResource(id = R.color.gray_085_white_alpha_85)), onClick = onClick)
        .padding(vertical = 8.dp)
        .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The title doubles as the icon's content description, so screen readers announce the icon
        // by the row's label.
        Icon(imageVector = vector, contentDescription = text, modifier = Modifier.padding(16.dp, 8.dp), tint = colorResource(id = R.color.gray_085_white_alpha_85))
        Column {
            Text(text = text, color = colorResource(id = R.color.gray_085_white_alpha_85), fontSize = 16.sp, textAlign = TextAlign.Center, lineHeight = 24.sp)
            // Blank subtext, including the empty default, leaves the row with a single line, so
            // callers leave subtext out rather than pass a placeholder.
            if (subtext.isNotBlank()) {
                Text(text = subtext, color = colorResource(id = R.color.mistgray), fontSize = 11.sp, textAlign = TextAlign.Center, lineHeight = 16.sp)
            }
        }
    }
}
