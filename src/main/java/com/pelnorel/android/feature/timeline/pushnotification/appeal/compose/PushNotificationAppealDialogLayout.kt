/*
 * Renders a modal dialog that asks the user to turn on push notifications, and shows it only while
 * the UI state's dialog state is anything other than Hide. The top-level layout reads the state on
 * each recomposition and stacks a fixed header, a scrollable body and a two-button footer inside a
 * rounded surface. No state is kept here. Every user choice, including dismissing the dialog, goes
 * out as a PushNotificationAppealAction through the single onAction callback. The dialog only
 * closes once the code handling those actions switches the state to Hide.
 */
package com.pelnorel.android.feature.timeline.pushnotification.appeal.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.pelnorel.android.design.button.textbutton.TextButton
import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealAction
import com.pelnorel.android.feature.timeline.pushnotification.appeal.PushNotificationAppealUiState
import jp.ecstudio.chatworkandroid.R

@Composable
fun PushNotificationAppealDialogLayout(
    state: State<PushNotificationAppealUiState>,
    onAction: (PushNotificationAppealAction) -> Unit,
) {
    // Returning early emits nothing, so the dialog leaves the composition as soon as the state
    // becomes Hide. Reading state.value here also makes this function recompose whenever the state
    // changes.
    if (state.value.pushNotificationAppealDialogState is PushNotificationAppealUiState.PushNotificationAppealDialogState.Hide) {
        return
    }
    // A back press or a tap outside the dialog arrives here and is reported as OnDismiss. The
    // dialog stays on screen until the state is updated.
    Dialog(onDismissRequest = {
        onAction(
            PushNotificationAppealAction.OnDismiss
        )
    }) {
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = colorResource(id = R.color.white_alice_040)
        ) {
            // IntrinsicSize.Max sizes the column to the widest intrinsic width among its children
            // plus the 48 dp of side padding, within the width the dialog allows.
            Column(
                modifier = Modifier
                    .width(IntrinsicSize.Max)
                    .padding(start = 24.dp, top = 24.dp, end = 24.dp)
            ) {
                PushNotificationAppealDialogHeader()
                // The weight gives the body only the height left after the header and footer, so
                // on a short screen the body scrolls while the title and buttons stay visible.
                PushNotificationAppealDialogContents(
                    modifier = Modifier.weight(1f)
                )
                PushNotificationAppealDialogFooter(onAction = onAction)
            }
        }
    }
}

@Composable
fun PushNotificationAppealDialogContents(
    modifier: Modifier
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.weight(1f))

        // This inner full-width column centers the fixed 264 by 176 dp illustration, while the
        // texts below stay start-aligned by the outer column.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.push_illust_dialog),
                contentDescription = stringResource(id = R.string.a11y_push_notification_appeal_illust),
                modifier = Modifier
                    .width(264.dp)
                    .height(176.dp),
                alignment = Alignment.Center
            )
        }

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.push_notification_appeal_message),
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 16.sp
        )

        Spacer(modifier = Modifier.height(24.dp))

        Text(
            text = stringResource(id = R.string.push_notification_setting_change_anytime),
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 12.sp
        )

        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun PushNotificationAppealDialogFooter(
    onAction: (PushNotificationAppealAction) -> Unit
) {
    // The fixed 80 dp height with centered arrangement places the button row in the middle of that
    // band, and End alignment pushes the row to the right edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Close reports OnClickCancel and the settings button reports OnClickOk. Declaring it
            // second puts the settings button at the right end of the row.
            TextButton(
                text = stringResource(id = R.string.button_close),
                onClick = { onAction(PushNotificationAppealAction.OnClickCancel) }
            )
            TextButton(
                text = stringResource(id = R.string.settings_button),
                onClick = { onAction(PushNotificationAppealAction.OnClickOk) }
            )
        }
    }
}

@Composable
fun PushNotificationAppealDialogHeader() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.push_notification_appeal_dialog_title),
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        // This 16 dp gap belongs to the header, so it separates the title from the scrollable body
        // no matter how the body scrolls.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
