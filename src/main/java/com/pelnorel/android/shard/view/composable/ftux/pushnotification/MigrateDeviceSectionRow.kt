/*
 * Draws one selectable device row for a single-choice list: a radio indicator, the device name and
 * last-use text, and a divider below. Selection state lives with the caller. The row counts as
 * selected when selectedId equals the device's deviceId, and it reports a tap by passing that
 * deviceId to setSelected. Rows that share one selectedId and one setSelected therefore act as a
 * radio group, where only matching rows show as selected.
 */
package com.pelnorel.android.shard.view.composable.ftux.pushnotification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.domain.model.StartPushNotificationDevice
import jp.ecstudio.chatworkandroid.R

@Composable
fun MigrateDeviceSectionRow(
        device: StartPushNotificationDevice,
        selectedId: String,
        setSelected: (String) -> Unit
) {
    // The whole column, divider included, is the tap target, so tapping the text also selects the
    // device; selectable also exposes the selected state to accessibility services.
    Column(
            modifier = Modifier
                    .fillMaxWidth()
                    .selectable(
                            selected = (selectedId == device.deviceId),
                            onClick = { setSelected(device.deviceId) }
                    )
    ) {
        Row(
                modifier = Modifier
                        .padding(8.dp)
                        .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // A null onClick makes the radio display-only, so taps fall through
            // to the column's selectable instead of being consumed here.
            RadioButton(
                    modifier = Modifier.padding(16.dp),
                    selected = (selectedId == device.deviceId),
                    onClick = null,
                    enabled = true,
                    colors = RadioButtonDefaults.colors(
                            selectedColor = colorResource(id = R.color.ceruleanblue_100_025),
                            unselectedColor = colorResource(id = R.color.ceruleanblue_100_025)
                    )
            )
            // The spacer adds 8dp on top of the radio's own 16dp padding before the text starts.
            Spacer(modifier = Modifier.size(8.dp))
            Column(
                    verticalArrangement = Arrangement.Center
            ) {
                Text(
                        text = device.deviceName,
                        color = colorResource(id = R.color.gray_085_white_alpha_85),
                        fontSize = 14.sp
                )
                Spacer(modifier = Modifier.size(4.dp))
                // lastDateOfUse is shown exactly as the model supplies it, with no date formatting
                // here.
                Text(
                        text = device.lastDateOfUse,
                        color = colorResource(id = R.color.gray_085_white_alpha_85),
                        fontSize = 12.sp
                )
            }
        }
        // The divider sits inside the selectable column below the padded row, so it spans the full
        // width and separates consecutive device rows; if two devices share a deviceId, both rows
        // show as selected together.
        Divider(
                color = colorResource(id = R.color.alice_070_white_alpha_10)
        )
    }
}
