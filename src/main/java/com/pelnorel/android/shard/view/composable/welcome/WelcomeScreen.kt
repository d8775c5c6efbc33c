/*
 * Builds the welcome screen: a logo, a tag line, an illustration and two buttons that hand taps
 * straight to the caller's callbacks. WelcomeScreen applies the AppCompat theme and measures the
 * available width, then passes it as a plain dp number to WelcomeContents. WelcomeContents picks
 * its layout from that width using two breakpoints. No state is kept except the scroll position.
 */
package com.pelnorel.android.shard.view.composable.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.defaultbutton.DefaultButton
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme

import jp.ecstudio.chatworkandroid.R

@Composable
fun WelcomeScreen(
    onLogin: () -> Unit,
    onCreateAccount: () -> Unit
) {
    AppCompatTheme {
        // BoxWithConstraints exposes maxWidth from the incoming constraints; .value drops the Dp
        // unit, so a 360.dp width arrives as 360f.
        BoxWithConstraints {
            WelcomeContents(
                maxWidth.value,
                onLogin,
                onCreateAccount
            )
        }
    }
}

@Composable
fun WelcomeContents(
    screenWidth: Float,
    onLogin: () -> Unit,
    onCreateAccount: () -> Unit
) {
    // The scroll state is remembered on every width but is only used when the width is below 550.
    val scrollState = rememberScrollState()
    // With width 580, only isMediumWidth is true: there is no scrolling and the tag line has no
    // bottom padding. With 500, both flags are true. With 700, neither is, and the padding is 32
    // dp.
    val isMediumWidth = screenWidth < 600
    val isSmallWidth = screenWidth < 550
    // On small screens the contents get a fixed height and become scrollable
    val heightIn = if (isSmallWidth) {
        // The fixed 600 dp height gives the Column a bounded height inside the scroll container,
        // so the weighted spacers still have a finite amount of room to share.
        Modifier.verticalScroll(scrollState).height(600.dp)
    } else {
        Modifier
    }
    Column(
        modifier = heightIn
            .padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 24.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.pelnorel_logo_and_text),
            contentDescription = null,
            modifier = Modifier.size(240.dp)
        )
        // This spacer and the later one split the leftover height equally. That centres the tag
        // line and illustration, and pushes the buttons to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.welcome_tag_line),
            modifier = Modifier.padding(bottom = if (isMediumWidth) 0.dp else 32.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
        Image(
            painter = painterResource(R.drawable.welcome_illust),
            contentDescription = null,
            modifier = Modifier.width(280.dp)
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button column may grow to at most 480 dp, with 16 dp between the buttons.
        Column(
            modifier = Modifier.heightIn(0.dp, 480.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The test tags let UI tests find each button by name.
            PrimaryButton(
                onClick = onLogin,
                text = stringResource(R.string.login),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .semantics { testTag = "login button" }
            )
            DefaultButton(
                onClick = onCreateAccount,
                text = stringResource(R.string.login_create_account),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .semantics { testTag = "register button" }
            )
        }
    }
}
