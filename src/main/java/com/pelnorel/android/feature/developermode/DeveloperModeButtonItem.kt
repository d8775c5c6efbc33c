/*
 * Draws one developer mode row, with a fixed label beside a default button that calls the given
 * onClick.
 */
package com.pelnorel.android.feature.developermode

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.pelnorel.android.design.button.defaultbutton.DefaultButton
import jp.ecstudio.chatworkandroid.R

@Composable
fun DeveloperModeButtonItem(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            modifier = Modifier.weight(1f),
            text = "FTUX完了フラグをクリアする",
            color = colorResource(R.color.gray_085_white_alpha_85)
        )
        // The button keeps its own width, and the click is passed straight to the caller.
        DefaultButton(
            text = "クリア",
            onClick = onClick
        )
    }
}
