/*
 * Renders a section title as small 12 sp text in a fixed resource colour, padded 16 dp at the
 * sides and 12 dp above and below.
 */
package com.pelnorel.android.shard.view.composable.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

@Composable
fun AccountSectionHeader(title: String, modifier: Modifier = Modifier) {
    // The 16 dp side padding matches the padding in AccountSectionRow, so the header text starts
    // in line with the row labels beneath it.
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.gray_055_white_alpha_55),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
