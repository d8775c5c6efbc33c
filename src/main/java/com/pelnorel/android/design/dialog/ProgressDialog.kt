/*
 * Shows a dialog that the user cannot close, holding a card with a spinner and a fixed text label
 * side by side. It takes no parameters. The caller shows it by composing it and hides it by
 * removing it from composition.
 */
package com.pelnorel.android.design.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import jp.ecstudio.chatworkandroid.R

@Composable
fun ProgressDialog() {
    // The empty onDismissRequest ignores back presses and outside taps, so the dialog never closes
    // itself.
    Dialog(
        onDismissRequest = {},
    ) {
        Card(
            modifier = Modifier
                .padding(16.dp),
            backgroundColor = colorResource(R.color.white_alice_040)
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This spinner is indeterminate because no progress value is passed. It is drawn
                // as a 44 dp square.
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(44.dp)
                        .height(44.dp),
                    color = colorResource(R.color.mistgray)
                )
                // This 16 dp gap separates the spinner from the label, matching the card's inner
                // padding.
                Spacer(Modifier.width(16.dp))
                Text(
                    text = "送信中…",
                    fontSize = 14.sp,
                    color = colorResource(R.color.gray_085_white_alpha_85),
                )
            }
        }
    }
}
