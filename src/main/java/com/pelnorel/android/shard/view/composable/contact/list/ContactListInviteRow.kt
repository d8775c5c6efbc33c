/*
 * Draws a fixed-height row with an invite icon on the left and a bold one-line label filling the
 * rest. It takes no click handler, so any tap behaviour must come from the modifier the caller
 * passes in.
 */
package com.pelnorel.android.shard.view.composable.contact.list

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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactListInviteRow(
    modifier: Modifier = Modifier
) {
    // The 72 dp height includes 16 dp of padding on every side, leaving 72 - 32 = 40 dp of inner
    // height, which matches the 40 dp icon.
    Row(
        modifier = modifier
            .height(height = 72.0.dp)
            .padding(16.0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is sized to a 40 by 40 dp square, and Fit scales the drawable to fit inside it
        // without cropping.
        Image(
            painter = painterResource(id = R.drawable.ic_add_contact_row_vector),
            contentDescription = stringResource(id = R.string.invite_new_users),
            modifier = Modifier
                .width(width = 40.0.dp)
                .height(height = 40.0.dp)
                .aspectRatio(ratio = 1.0f),
            contentScale = ContentScale.Fit
        )
        // Weight 1 gives this column all the width the icon and its 16 dp start padding leave
        // over. A long label is then cut off at the row's end instead of pushing past it.
        Column(
            modifier = Modifier
                .weight(weight = 1.0f)
                .padding(start = 16.0.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.invite_new_users),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
