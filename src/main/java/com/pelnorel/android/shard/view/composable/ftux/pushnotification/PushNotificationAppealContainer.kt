/*
 * Shows a push-notification appeal screen: a container composable passes its callback unchanged to
 * a view that stacks a title, an illustration and two texts in a scrollable column above a
 * full-width button. The button is the only action, and each tap runs onGoToNext. Apart from its
 * scroll position, the screen keeps no state, so callers decide what happens next.
 */
package com.pelnorel.android.shard.view.composable.ftux.pushnotification

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import jp.ecstudio.chatworkandroid.R

/**
 * Adds no behaviour of its own. Callers supply the navigation callback, and the view only calls it
 * from the button's click handler.
 */
@Composable
fun PushNotificationAppealContainer(onGoToNext: () -> Unit) {
    PushNotificationAppealView(onGoToNext = onGoToNext)
}

@Composable
fun PushNotificationAppealView(onGoToNext: () -> Unit) {
    // Remembered so the scroll offset survives recomposition. Without it, each recomposition would
    // create a fresh state and jump back to the top.
    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .padding(horizontal = 32.dp, vertical = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Scrollable content takes the space left above the button
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.weight(1f))

            Text(
                text = stringResource(id = R.string.push_notification_appeal_title),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )

            Spacer(modifier = Modifier.height(16.dp))

            // The illustration is the tallest item, so on short screens it is mostly what makes
            // the inner column scroll.
            Image(
                painter = painterResource(id = R.drawable.push_illust),
                contentDescription = stringResource(id = R.string.a11y_push_notification_appeal_illust),
                modifier = Modifier
                    .size(width = 296.dp, height = 311.dp)
                    .requiredSize(width = 296.dp, height = 311.dp),
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(id = R.string.push_notification_appeal_message),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(id = R.string.push_notification_setting_change_anytime),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 12.sp,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Spacer(modifier = Modifier.weight(1f))
        }

        // Keeps a gap between the end of the scrollable area and the button.
        Spacer(modifier = Modifier.height(8.dp))

        // Sits outside the scrolling column, so it stays visible at the bottom while the content
        // scrolls. UI tests can find it by the tag go_to_next_button.
        PrimaryButton(
            onClick = {
                onGoToNext()
            },
            text = stringResource(id = R.string.go_to_next),
            modifier = Modifier
                .fillMaxWidth()
                .height(49.dp)
                .testTag(tag = "go_to_next_button"),
        )

        // Together with the outer 16 dp vertical padding, this leaves 32 dp below the button.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
