/*
 * Lays out a fixed-height row holding a reject button and an accept button side by side, each
 * passing its click straight to the caller's lambda. The composable keeps no state, so the caller
 * decides what rejecting or accepting does.
 */
package com.pelnorel.android.shard.view.composable.contact.profile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelnorel.android.design.button.defaultbutton.DefaultButton
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactProfileView(
    onReject: () -> Unit,
    onAccept: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The row is fixed at 72dp tall, and its children are centred vertically within that height.
    Row(
        modifier = modifier
            .height(72.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This spacer and the matching one after the accept button give 12dp margins at both ends
        // of the row.
        Spacer(modifier = Modifier.size(12.dp))
        // Both buttons have weight 1f, so they split equally the width left after the 12dp, 8dp
        // and 12dp spacers; on a 360dp row each gets (360 − 32) / 2 = 164dp.
        DefaultButton(
            onClick = onReject,
            text = stringResource(id = R.string.button_reject),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        Spacer(modifier = Modifier.size(8.dp))
        PrimaryButton(
            onClick = onAccept,
            text = stringResource(id = R.string.button_accept_long),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        )
        Spacer(modifier = Modifier.size(12.dp))
    }
}
