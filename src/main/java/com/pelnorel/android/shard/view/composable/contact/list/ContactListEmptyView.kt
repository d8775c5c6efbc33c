/*
 * Renders the screen shown when there are no contacts. A column fills the available space, centres
 * its children horizontally and scrolls vertically. It stacks an illustration, a centred body
 * message and a primary invite button, with fixed spacers above and below. The button calls the
 * caller's onClick directly, and the only state held here is the remembered scroll position.
 */
package com.pelnorel.android.shard.view.composable.contact.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.primarybutton.PrimaryButton

import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactListEmptyView(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Fixed parts alone take 48 + 160 + 24 + 16 + 48 = 296 dp before the text and button are
    // added, so scrolling keeps the button reachable when the available height is too short.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The two 48 dp spacers at top and bottom mirror each other, so the content keeps the same
        // margin at either end when scrolled.
        Spacer(modifier = Modifier.height(height = 48.0.dp))
        Image(
            painter = painterResource(id = R.drawable.empty_contact),
            contentDescription = stringResource(id = R.string.empty_contact_list),
            modifier = Modifier
                .width(width = 160.0.dp)
                .height(height = 160.0.dp),
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(height = 24.0.dp))
        Text(
            text = stringResource(id = R.string.contact_list_empty_view_body),
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(height = 16.dp))
        PrimaryButton(
            onClick = onClick,
            text = stringResource(id = R.string.contact_list_empty_view_invite_button)
        )
        Spacer(modifier = Modifier.height(height = 48.0.dp))
    }
}
