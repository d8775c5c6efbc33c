/*
 * Draws one search-result row with a placeholder avatar on the left, the given name in the middle
 * and an invite button on the right that calls onInvite. The name column gets whatever width the
 * avatar and the button leave.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.primarybutton.PrimaryButton

import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactSearchInviteRow(
    onInvite: () -> Unit,
    name: String,
    modifier: Modifier = Modifier,
) {
    // Height is set before padding, so the 72dp includes the 16dp padding on each side. That
    // leaves 40dp of height for the content, so the square avatar comes out about 40dp wide rather
    // than 72dp.
    Row(
        modifier = modifier
            .height(72.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // aspectRatio(1f) keeps the avatar square when the row's height limits it. The end padding
        // sits outside its size and spaces it from the name.
        Image(
            painter = painterResource(id = R.drawable.ico_avatar_not_found),
            contentDescription = stringResource(id = R.string.a11y_unassigned_user_icon),
            modifier = Modifier
                .padding(end = 16.dp)
                .aspectRatio(1f)
                .width(72.dp)
                .height(72.dp),
            contentScale = ContentScale.Crop,
        )
        // weight(1f) gives the column the width left over after the avatar and button are
        // measured, and horizontal centering puts a short name in the middle of that gap.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A single line with an ellipsis cuts off a long name at the column's edge, so it
            // cannot wrap inside the fixed-height row or push the button aside.
            Text(
                text = name,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The start padding keeps at least 16dp between the name and the button.
        PrimaryButton(
            onClick = onInvite,
            text = stringResource(id = R.string.invite_button),
            modifier = Modifier.padding(start = 16.dp),
        )
    }
}
