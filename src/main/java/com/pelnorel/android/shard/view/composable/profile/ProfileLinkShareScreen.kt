/*
 * Builds the screen where users share a link to their own profile: a scaffold with a back-arrow
 * top bar holds a scrollable column with a tinted share-link section above a preview of the
 * profile card. The screen keeps no state of its own; every click goes to the lambdas the caller
 * passes in. The profile comes from a State read during composition, so a new value recomposes the
 * card.
 */
package com.pelnorel.android.shard.view.composable.profile

import androidx.compose.foundation.background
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
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.primarybutton.PrimaryIconButton
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.design.topappbar.FixedColorTopAppBarWithBackIcon
import com.pelnorel.android.domain.model.MyProfile

import jp.ecstudio.chatworkandroid.R

@Composable
fun ProfileLinkShareScreen(
    onShareLinkClick: () -> Unit,
    onProfileClick: () -> Unit,
    onBackClick: () -> Unit,
    myProfileState: State<MyProfile>,
) {
    // All content is composed inside PelnorelTheme, so the design-system top bar, button and texts
    // are drawn under that theme.
    PelnorelTheme {
        Scaffold(
            topBar = {
                FixedColorTopAppBarWithBackIcon(
                    title = stringResource(R.string.profile_link_share_title),
                    onBackClick = onBackClick,
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Background comes before padding in the chain, so the tint fills the padded area
                // too; the bottom gets 24 dp where the other sides get 16 dp.
                MyProfileShareLinkLayout(
                    onClick = onShareLinkClick,
                    modifier = Modifier
                        .background(colorResource(R.color.white_alice_040), RectangleShape)
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 24.dp),
                )
                // Reading myProfileState.value here ties this section to the State, so a new
                // profile value redraws the card.
                SharedMyProfileLayout(
                    onProfileClick = onProfileClick,
                    profile = myProfileState.value,
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
    }
}

@Composable
private fun MyProfileShareLinkLayout(
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The description sits 16 dp above the button, and the caller's modifier applies to the whole
    // column.
    Column(modifier) {
        MyProfileShareDescription()
        Spacer(modifier = Modifier.height(16.dp))
        MyProfileShareLinkButton(onClick = onClick)
    }
}

@Composable
private fun MyProfileShareDescription(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.profile_link_share_description),
        modifier = modifier,
        color = colorResource(id = R.color.gray_085_white_alpha_85),
        fontSize = 13.sp,
    )
}

@Composable
private fun MyProfileShareLinkButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is applied first, then fillMaxWidth and a fixed 48 dp height, so the
    // button always spans the column.
    PrimaryIconButton(
        onClick = onClick,
        text = stringResource(R.string.profile_link_share_share_link_button),
        icon = Icons.Filled.Share,
        modifier = modifier.fillMaxWidth().height(48.dp),
    )
}

@Composable
private fun SharedMyProfileLayout(
    onProfileClick: () -> Unit,
    profile: MyProfile,
    modifier: Modifier = Modifier,
) {
    Column(modifier) {
        SharedMyProfileDescription()
        Spacer(modifier = Modifier.height(16.dp))
        // The card's onClickOfShareContact is wired to onProfileClick, and the card stretches to
        // the full width of the column.
        ProfileCard(
            onClickOfShareContact = onProfileClick,
            myProfile = profile,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
private fun SharedMyProfileDescription(
    modifier: Modifier = Modifier,
) {
    // Uses the same colour and 13 sp size as MyProfileShareDescription, but takes its text from a
    // contact_add_invite string resource.
    Text(
        text = stringResource(R.string.contact_add_invite_profile_description),
        modifier = modifier,
        color = colorResource(id = R.color.gray_085_white_alpha_85),
        fontSize = 13.sp,
    )
}
