/*
 * Draws a guide block about mentions in direct chats: a bold title, a description, and a centered,
 * uppercased, underlined button that calls onClick, followed by a full-width 1dp divider. The
 * caller decides what the tap does; the view keeps no state, and the button is always enabled. The
 * text is padded 16dp on three sides but not the bottom, where an 8dp spacer keeps the button off
 * the divider.
 */
package com.pelnorel.android.feature.timeline.mentionlist

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.textbutton.BaseTextButton
import java.util.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import jp.ecstudio.chatworkandroid.R

@Composable
fun DirectChatMentionGuideView(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to this outer column, so the divider spans whatever width
    // the caller gives while the inner content keeps its own padding.
    Column(modifier = modifier) {
        Column(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.direct_chat_mention_title),
                fontWeight = FontWeight.Bold,
                fontSize = 16.sp,
                color = colorResource(id = R.color.gray_085_white_alpha_85),
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.direct_chat_mention_description),
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
                color = colorResource(id = R.color.gray_085_white_alpha_85),
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The nested column fills the width so that CenterHorizontally centers the button
            // across the whole padded area rather than within its own width.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The design system's text button, with its label bold and underlined.
                BaseTextButton(
                    onClick = onClick,
                    modifier = Modifier.defaultMinSize(minWidth = 40.dp),
                    enabled = true,
                ) {
                    // The label is uppercased with the device's default locale, so its casing
                    // follows that locale's rules.
                    Text(
                        text = stringResource(id = R.string.message_not_show_again).uppercase(Locale.getDefault()),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline,
                        textAlign = TextAlign.Center,
                    )
                }
            }
            Spacer(modifier = Modifier.height(8.dp))
        }
        Divider(
            color = colorResource(id = R.color.alice_060),
            thickness = 1.dp,
        )
    }
}
