/*
 * Builds the screen for sharing a profile link: a themed scaffold with a top bar holds a scrolling
 * column with a share section and a profile section. The container owns the theme and scaffold and
 * hands its callbacks and view model to the view. The view reads the profile from the view model
 * and passes the share and edit clicks straight to the caller, so sharing and navigation happen
 * outside these functions.
 */
package com.pelnorel.android.shard.view.composable.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.primarybutton.PrimaryIconButton
import com.pelnorel.android.design.topappbar.PelnorelTopAppBar
import com.pelnorel.android.shard.viewmodel.ProfileLinkShareViewModel
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import jp.ecstudio.chatworkandroid.R

/**
 * Entry point for the screen; the back callback goes only to the top bar, while the other two
 * callbacks are passed on to the view.
 */
@Composable
fun ProfileLinkShareContainer(
    onClickShareProfileLinkButton: () -> Unit,
    onClickProfileEditButton: () -> Unit,
    onClickBackButton: () -> Unit,
    viewModel: ProfileLinkShareViewModel
) {
    AppCompatTheme {
        // The scaffold's innerPadding is applied to a wrapping Box so the view is placed below the
        // top bar instead of underneath it.
        Scaffold(topBar = {
            PelnorelTopAppBar(
                title = stringResource(R.string.profile_link_share_title),
                onClickBackButton = onClickBackButton
            )
        }) { innerPadding ->
            Box(modifier = Modifier.padding(innerPadding)) {
                ProfileLinkShareView(
                    onClickShareProfileLinkButton = onClickShareProfileLinkButton,
                    onClickProfileEditButton = onClickProfileEditButton,
                    viewModel = viewModel
                )
            }
        }
    }
}

/**
 * Layout only; it reads myProfile from the view model, so this function recomposes whenever that
 * state holds a new value.
 */
@Composable
fun ProfileLinkShareView(
    onClickShareProfileLinkButton: () -> Unit,
    onClickProfileEditButton: () -> Unit,
    viewModel: ProfileLinkShareViewModel,
) {
    // Remembered so the scroll position survives recomposition; without remember, each
    // recomposition would start again at the top.
    val scrollState = rememberScrollState()

    // collectAsState is called without an initial value, so it takes the state flow's current
    // value and the first frame already has a profile to show.
    val profileItem by viewModel.myProfile.collectAsState()

    Column(
        modifier = Modifier
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The background comes before padding in the chain, so the color also fills the padded
        // area around the text and button.
        Column(
            modifier = Modifier
                .background(colorResource(R.color.white_alice_040), RectangleShape)
                .padding(bottom = 24.dp, end = 16.dp, start = 16.dp, top = 16.dp)
        ) {
            Text(
                text = stringResource(R.string.profile_link_share_description),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The button itself does no sharing; its click only invokes the caller's share
            // callback.
            PrimaryIconButton(
                onClick = { onClickShareProfileLinkButton() },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                text = stringResource(R.string.profile_link_share_share_link_button),
                icon = Icons.Filled.Share,
            )
        }
        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Text(
                text = stringResource(R.string.contact_add_invite_profile_description),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 13.sp
            )
            Spacer(modifier = Modifier.height(16.dp))
            // A tap on the card is passed to onClickProfileEditButton.
            ProfileCard(
                profile = profileItem,
                onClick = { onClickProfileEditButton() },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
