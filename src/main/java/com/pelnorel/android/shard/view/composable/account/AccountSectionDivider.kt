/*
 * Draws a full-width 1 dp horizontal line in a fixed resource colour, inside a column that adds 12
 * dp of space above and below it.
 */
package com.pelnorel.android.shard.view.composable.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import jp.ecstudio.chatworkandroid.R

@Composable
fun AccountSectionDivider(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before this padding, so any size or offset it sets also
    // encloses the 12 dp gaps.
    Column(
        modifier = modifier.padding(horizontal = 0.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.alice_060),
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}
