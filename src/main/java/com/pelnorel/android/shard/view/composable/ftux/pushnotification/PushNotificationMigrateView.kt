/*
 * Renders a screen for carrying push notification settings over from a device in a list, or a
 * centered spinner while that list is empty. Each row gets the selected string and its setter,
 * which are held in one remembered state. The Done button is enabled only when that string is not
 * blank. Done sends the string to onSubmit, and Cancel calls onCancel.
 */
package com.pelnorel.android.shard.view.composable.ftux.pushnotification

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.defaultbutton.DefaultButton
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.pelnorel.android.domain.model.StartPushNotificationDevice

import jp.ecstudio.chatworkandroid.R

@Composable
fun PushNotificationMigrateView(
    deviceListState: State<List<StartPushNotificationDevice>>,
    onSubmit: (input: String) -> Unit,
    onCancel: () -> Unit
) {
    // The state is split into its value and its setter, and remember keeps both across
    // recompositions; input starts as "", so nothing is chosen at first.
    val (input, onSubmitInput) = remember { mutableStateOf("") }
    // An empty list counts as still loading, so the else branch shows only the spinner until
    // deviceListState holds at least one device.
    if (deviceListState.value.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(vertical = 24.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.take_over_push_notify_settings),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                text = stringResource(id = R.string.take_over_push_notify_settings_description),
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 12.sp,
            )
            // weight(1f) gives the list all height the texts and buttons leave, keeping the
            // buttons at the bottom; selectableGroup marks the rows as one selection set for
            // accessibility.
            LazyColumn(
                modifier = Modifier
                    .selectableGroup()
                    .weight(1f)
            ) {
                // Every row shares the same input and setter, so the screen holds a single chosen
                // value across all devices.
                items(deviceListState.value) { device ->
                    MigrateDeviceSectionRow(device, input, onSubmitInput)
                }
            }
            Spacer(modifier = Modifier.size(8.dp))
            // Both buttons take weight(1f), so each gets half of the width left after the 24dp
            // side padding.
            Row(
                modifier = Modifier
                    .padding(start = 24.dp, end = 24.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The test tag lets UI tests find the cancel button.
                DefaultButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("cancel_button"),
                    onClick = { onCancel() },
                    text = stringResource(id = R.string.cancel)
                )
                // Given input "", isNotBlank() is false and Done stays disabled; once a non-blank
                // value is set, tapping it passes that value to onSubmit.
                PrimaryButton(
                    modifier = Modifier
                        .weight(1f),
                    onClick = { onSubmit(input) },
                    enabled = input.isNotBlank(),
                    text = stringResource(id = R.string.button_done),
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                color = colorResource(id = R.color.mistgray)
            )
        }
    }
}
