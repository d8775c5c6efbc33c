/*
 * Draws a card with the user's circular avatar, their name and up to three optional detail lines,
 * plus an icon button on the right with its label under it. Everything shown is read from the
 * given MyProfile. Organization, department and pelnorelId each appear only when not blank, so the
 * text column shrinks as lines drop out. The only action is onClickOfShareContact, which runs when
 * the icon button is pressed. The avatar loads asynchronously through Coil, and one drawable
 * serves as both the loading placeholder and the failure image.
 */
package com.pelnorel.android.shard.view.composable.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Size
import coil.transform.CircleCropTransformation
import coil.transition.CrossfadeTransition

import com.pelnorel.android.design.button.iconbutton.IconButton
import com.pelnorel.android.domain.model.MyProfile

import jp.ecstudio.chatworkandroid.R

/**
 * modifier has no default, so every caller must pass one. It goes straight to the Card and decides
 * the card's size and placement.
 */
@Composable
fun ProfileCard(
    onClickOfShareContact: () -> Unit,
    myProfile: MyProfile,
    modifier: Modifier
) {
    Card(
        modifier = modifier,
        backgroundColor = colorResource(R.color.white_alice_040),
        elevation = 3.dp
    ) {
        // Compose measures the unweighted button column first at its own width. The weighted
        // profile row then gets the leftover width, so long profile text cannot push the button
        // off the card.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The end padding is 0 because the text column adds its own 8dp end padding before the
            // button.
            Row(
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 0.dp,
                        bottom = 16.dp
                    )
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Size.ORIGINAL makes Coil load the avatar at full resolution rather than at the
                // on-screen size. The image is cropped to a circle and fades in over 100 ms.
                val request = ImageRequest.Builder(LocalContext.current)
                    .data(myProfile.avatarUrl)
                    .size(Size.ORIGINAL)
                    .transitionFactory(CrossfadeTransition.Factory(100))
                    .transformations(CircleCropTransformation())
                    .build()
                // The width of 66dp and the 1:1 aspect ratio make a 66dp square. The 16dp end
                // padding is applied after the size, so it sits inside that square, leaving 66 -
                // 16 = 50dp of width for the avatar.
                AsyncImage(
                    model = request,
                    modifier = Modifier
                        .width(66.dp)
                        .aspectRatio(1f)
                        .padding(
                            end = 16.dp
                        ),
                    contentDescription = null,
                    placeholder = painterResource(id = R.drawable.ico_avatar_not_found),
                    error = painterResource(id = R.drawable.ico_avatar_not_found)
                )
                // The column gets the width left in the inner row after the avatar. Because every
                // line has maxLines 1 and an ellipsis, long text is cut at that width instead of
                // wrapping.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(weight = 1f, fill = false)
                        .padding(
                            end = 8.dp
                        ),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The name is always shown, even when blank. Its 12dp bottom padding separates
                    // it from the detail lines, and the testTag lets tests find this text through
                    // the semantics tree.
                    Text(
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .testTag("tag_profile_card_name_text"),
                        text = myProfile.name,
                        color = colorResource(id = R.color.gray_085_white_alpha_85),
                        fontSize = 15.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // isNotBlank also hides values made only of whitespace; for example, "  "
                    // produces no line and no padding.
                    if (myProfile.organization.isNotBlank()) {
                        Text(
                            modifier = Modifier
                                .padding(bottom = 4.dp)
                                .testTag("tag_profile_card_organization_text"),
                            text = myProfile.organization,
                            color = colorResource(id = R.color.gray_085_white_alpha_85),
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // Spacing depends on which lines are present. Organization adds 4dp below
                    // itself and department adds 12dp, so if department is blank only 4dp
                    // separates organization from the id.
                    if (myProfile.department.isNotBlank()) {
                        Text(
                            modifier = Modifier
                                .padding(bottom = 12.dp)
                                .testTag("tag_profile_card_department_text"),
                            text = myProfile.department,
                            color = colorResource(id = R.color.gray_085_white_alpha_85),
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }

                    // The last line adds no bottom padding. If all three details are blank, the
                    // column holds only the name with its 12dp bottom padding.
                    if (myProfile.pelnorelId.isNotBlank()) {
                        Text(
                            modifier = Modifier
                                .testTag("tag_profile_card_pelnorel_id_text"),
                            text = myProfile.pelnorelId,
                            color = colorResource(id = R.color.gray_085_white_alpha_85),
                            fontSize = 11.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                }
            }

            // The button shows its word under it.
            Column(
                modifier = Modifier.align(Alignment.CenterVertically).padding(end = 8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The callback is wrapped in a lambda and is this button's only action. The button
                // is always enabled, and the same string resource serves as both its content
                // description and the visible label below it.
                IconButton(
                    onClick = { onClickOfShareContact() },
                    painter = painterResource(id = R.drawable.ic_contact_invite_edit_profile_vector),
                    contentDescription = stringResource(id = R.string.edit_profile),
                    modifier = Modifier,
                    enabled = true,
                )
                // The 10sp label is centred under the icon by the column's horizontal alignment.
                Text(
                    text = stringResource(id = R.string.edit_profile),
                    color = colorResource(id = R.color.gray_085_white_alpha_85),
                    fontSize = 10.sp
                )
            }
        }
    }
}
