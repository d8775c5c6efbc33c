/*
 * Draws one suggested-contact row: a round avatar, a name with an optional organization line, and
 * a connect button. The row keeps no state of its own. Everything it shows comes from the
 * InviteItem, and the button hands that same item back through onClickInvite, so the caller
 * decides what connecting does. A thin divider under each row separates it from the next.
 */
package com.pelnorel.android.feature.ftux.contactsuggest

import androidx.compose.runtime.remember
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.CircleCropTransformation
import coil.transition.CrossfadeTransition

import com.pelnorel.android.design.button.defaultbutton.DefaultButton

import jp.ecstudio.chatworkandroid.R

/**
 * 招待ボタンを持つユーザーのセル
 */
@Composable
fun FtuxContactSuggestInviteRow(
    item: FtuxContactSuggestUiState.InviteItem,
    onClickInvite: (FtuxContactSuggestUiState.InviteItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // The outer column stacks the fixed-height row above its divider, so the background colour
    // covers both.
    Column(
        modifier = modifier.background(colorResource(id = R.color.alice_050))
    ) {
        // The row height is fixed at 60dp, and the 40dp avatar and text are centred vertically
        // inside it, which leaves 10dp above and below the avatar.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .height(60.dp)
        ) {
            // The avatar is loaded at its original size, cropped to a circle and faded in over 100
            // ms. The same not-found icon shows while loading and on failure. The ImageLoader is
            // remembered with the context as its key, so it is built again only when the context
            // changes, not on every recomposition.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.avatarUrl)
                    .size(Size.ORIGINAL)
                    .transitionFactory(CrossfadeTransition.Factory(100))
                    .transformations(CircleCropTransformation())
                    .build(),
                contentDescription = item.name + " のユーザーアイコン",
                imageLoader = LocalContext.current.let { remember(it) { coil.ImageLoader(it) } },
                modifier = Modifier.size(40.dp),
                placeholder = painterResource(id = R.drawable.ico_avatar_not_found),
                error = painterResource(id = R.drawable.ico_avatar_not_found)
            )
            Spacer(modifier = Modifier.width(16.dp))
            // weight(1f) gives the text column only the width left after the avatar, both spacers
            // and the button, so a long name is cut off with an ellipsis instead of pushing the
            // button out.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = item.name,
                    color = colorResource(id = R.color.gray_085_white_alpha_85),
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // With no organization name, the name is the only line and is centred on its own.
                if (item.organizationName.isNotEmpty()) {
                    // The organization appears as a second, smaller single line under the name.
                    Text(
                        text = item.organizationName,
                        color = colorResource(id = R.color.mistgray),
                        fontSize = 10.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
            Spacer(modifier = Modifier.width(16.dp))
            // The test tag ends with item.accountId, so each row's button can be found separately.
            DefaultButton(
                text = "つながる",
                onClick = { onClickInvite(item) },
                modifier = Modifier
                    .heightIn(min = 40.dp)
                    .testTag("ftux_contact_suggest_invite_button" + item.accountId),
            )
        }

        // The 72dp indent is 16dp padding plus the 40dp avatar plus the 16dp spacer, so the
        // divider starts under the text column.
        Divider(thickness = 1.dp, startIndent = 72.dp, color = colorResource(id = R.color.alice_060))
    }
}
