/*
 * Draws a group chat onboarding card in Compose, with a 40dp logo to the left of a column holding
 * a title, a body and a share button. The button's click goes straight to the caller's
 * onClickShareButton, so the view keeps no state of its own. OnboardingHeaderView emits its two
 * texts with no layout of its own around them. They stack only because it is called inside a
 * Column.
 */
package com.pelnorel.android.shard.view.composable.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.defaultbutton.DefaultButton

import jp.ecstudio.chatworkandroid.R

@Composable
fun GroupChatOnboardingView(
    onClickShareButton: () -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The logo is held in a fixed 40x40dp box with Crop, so a logo of another aspect ratio
            // is cut to fill the square rather than letterboxed. A null contentDescription marks
            // it as decorative for accessibility.
            Image(
                painterResource(id = R.drawable.ic_logo_mark),
                contentDescription = null,
                modifier = Modifier.width(40.dp).height(40.dp),
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.width(14.dp))
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OnboardingHeaderView(
                    stringResource(id = R.string.groupchat_onboarding_title),
                    stringResource(id = R.string.groupchat_onboarding_body)
                )
                Spacer(Modifier.height(12.dp))
                DefaultButton(
                    onClick = onClickShareButton,
                    text = stringResource(id = R.string.groupchat_onboarding_share_button),
                )
            }
        }
    }
}

@Composable
fun OnboardingHeaderView(
    title: String,
    body: String
) {
    // The title is clipped to one line, so a long localized title is cut off instead of pushing
    // the body down.
    Text(
        text = title,
        color = colorResource(id = R.color.mistgray),
        fontSize = 14.sp,
        maxLines = 1
    )
    Spacer(Modifier.height(8.dp))
    // The body has no maxLines, so it wraps onto as many lines as its text needs.
    Text(
        text = body,
        color = colorResource(id = R.color.gray_085_white_alpha_85),
        fontSize = 16.sp
    )
}
