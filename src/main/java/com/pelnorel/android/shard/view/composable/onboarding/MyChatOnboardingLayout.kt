/*
 * Builds a Compose onboarding card: a logo mark on the left and, beside it, a column holding a
 * header, an invite panel and a help banner. MyChatOnboardingLayout stacks the three sub-layouts
 * top to bottom with fixed spacers and passes the two click callbacks straight through, so no
 * state is kept here. The header renders its message through PelnorelSyntax into a classic
 * FrameLayout hosted by AndroidView. The help banner colours the part of one string resource that
 * matches a second string resource.
 */
package com.pelnorel.android.shard.view.composable.onboarding

import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import jp.ecstudio.chatworkandroid.R

/**
 * The caller's modifier is applied only to the outer Column, ahead of its 16dp padding. The
 * message is read from a string resource unless the caller passes one.
 */
@Composable
fun MyChatOnboardingLayout(
    onInviteClick: () -> Unit,
    onHelpClick: () -> Unit,
    headerTitle: String,
    modifier: Modifier = Modifier,
    message: String = stringResource(R.string.mychat_onboarding_message)
) {
    Column(modifier = modifier.padding(16.dp)) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(R.drawable.ic_logo_mark),
                contentDescription = null,
                modifier = Modifier.width(40.dp).height(40.dp),
                contentScale = ContentScale.Crop
            )
            // The 40dp logo plus this 14dp gap puts the content column 54dp in from the padded
            // edge.
            Spacer(modifier = Modifier.width(14.dp))
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                OnboardingHeaderLayout(headerTitle, message)

                Spacer(modifier = Modifier.height(12.dp))
                OnboardingInviteLayout(onInviteClick)

                Spacer(modifier = Modifier.height(16.dp))
                OnboardingHelpLayout(onHelpClick)
            }
        }
    }
}

@Composable
fun OnboardingHeaderLayout(headerTitle: String, message: String, modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With maxLines set to 1, a long title is cut to one line instead of wrapping.
        Text(
            text = headerTitle,
            color = colorResource(id = R.color.mistgray),
            fontSize = 14.sp,
            maxLines = 1
        )

        Spacer(modifier = Modifier.height(8.dp))
        // The factory runs when the view is first created, filling a new FrameLayout with the
        // rendered message. No update lambda is given, so a later change to message on
        // recomposition is not rendered again here.
        AndroidView(factory = { context ->
            val layout = FrameLayout(context)
            PelnorelSyntax(context, message).render(layout)
            layout
        })
    }
}

@Composable
fun OnboardingHelpLayout(onHelpClick: () -> Unit, modifier: Modifier = Modifier) {
    // The clickable is applied after the caller's modifier and covers the whole row, so a tap
    // anywhere on the banner calls onHelpClick.
    Row(
        modifier.clickable { onHelpClick() },
        verticalAlignment = Alignment.Top
    ) {
        // The padding comes after the rounded background, so the text sits 8dp inside the tinted
        // area.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    colorResource(R.color.alice_060)
                    , RoundedCornerShape(6.dp)
                ).padding(8.dp)
        ) {
            val fullText = stringResource(id = R.string.mychat_onboarding_help)
            val linkText = stringResource(id = R.string.mychat_onboarding_help_link)
            // Highlight the link part inside the help text
            val startIndex = fullText.indexOf(linkText)
            val endIndex = startIndex + linkText.length
            // The grey base colour covers the whole string, and the SpanStyle overrides it only
            // between startIndex and endIndex.
            Text(
                text = buildAnnotatedString {
                    append(fullText)
                    addStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.ceruleanblue_070_040)
                        ),
                        start = startIndex,
                        end = endIndex
                    )
                },
                modifier = Modifier.align(Alignment.Center),
                color = colorResource(R.color.gray_055_white_alpha_55),
                fontSize = 12.sp
            )
        }
    }
}

@Composable
fun OnboardingInviteLayout(onInviteClick: () -> Unit, modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier.fillMaxWidth().border(
            1.dp
            , SolidColor(colorResource(R.color.cerulean_blue_025_alpha))
            , RoundedCornerShape(6.dp)
        ).background(colorResource(R.color.white_alice_040), RectangleShape)
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth fixes the width first, so size(515.dp) can only set the height, within
            // the incoming limits. ContentScale.Fit then scales the image to fit that box.
            Image(
                painter = painterResource(R.drawable.bg_welcome),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().size(515.dp),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(16.dp))
            // The invite tap is forwarded unchanged from the top-level onInviteClick.
            PrimaryButton(
                onClick = onInviteClick,
                text = stringResource(R.string.mychat_onboarding_invite_button),
            )
        }
    }
}
