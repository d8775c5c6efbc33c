/*
 * Shows an onboarding row with a fixed-size logo at the left and, beside it, a column holding a
 * one-line title, a body text and a button. All text and colours come from resources. The only
 * behaviour is the caller's onClickOfShareContact callback, which is handed to the button
 * unchanged.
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
fun GroupChatOnboardingLayout(
    onClickOfShareContact: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is chained after the caller's modifier, so any size the caller sets includes this
    // 16dp on every side.
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The logo gets a 40dp by 40dp box. ContentScale.Fit fits the whole drawable inside it and
        // keeps its aspect ratio, so a non-square drawable leaves empty space instead of being
        // cropped.
        val imageModifier = Modifier.width(40.dp).height(40.dp)
        // A null contentDescription marks the logo as decorative, so accessibility services skip
        // it.
        Image(
            painter = painterResource(id = R.drawable.ic_logo_mark),
            contentDescription = null,
            modifier = imageModifier,
            contentScale = ContentScale.Fit
        )

        Spacer(modifier = Modifier.width(14.dp))

        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // maxLines 1 with the default overflow clips a long title instead of wrapping it or
            // adding an ellipsis.
            Text(
                text = stringResource(id = R.string.groupchat_onboarding_title),
                color = colorResource(id = R.color.mistgray),
                fontSize = 14.sp,
                maxLines = 1
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The body has no line limit, so it wraps and the row grows taller with it.
            Text(
                text = stringResource(id = R.string.groupchat_onboarding_body),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 16.sp
            )

            Spacer(modifier = Modifier.height(12.dp))

            // The callback and label are passed by position, so their order must follow
            // DefaultButton's parameter order.
            DefaultButton(
                onClickOfShareContact,
                stringResource(id = R.string.groupchat_onboarding_share_button),
            )
        }
    }
}
