/*
 * Builds rows of the developer-mode list: a switch row that toggles across its whole width, and a
 * grey section heading. Both take the caller's modifier first and add their own fill and padding
 * after it.
 */
package com.pelnorel.android.feature.developermode

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.ecstudio.chatworkandroid.R

/**
 * A labelled switch row; the whole row toggles, and the new value goes to onCheckedChange.
 */
@Composable
fun DeveloperModeSwitchItem(
    text: String,
    checked: Boolean,
    modifier: Modifier = Modifier,
    onCheckedChange: (Boolean) -> Unit,
) {
    // toggleable comes before padding, so the padded area is part of the tap target; Role.Switch
    // makes accessibility services treat the row as one switch whose state is checked.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(
                value = checked,
                role = Role.Switch,
                onValueChange = onCheckedChange,
            )
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the label all the width the switch leaves, which pushes the switch to
        // the row's end.
        Text(
            modifier = Modifier.weight(1f),
            text = text,
            color = colorResource(R.color.gray_085_white_alpha_85)
        )
        // The row's toggleable takes the taps, so the switch itself takes none.
        Switch(
            modifier = Modifier.padding(start = 8.dp),
            checked = checked,
            onCheckedChange = null,
        )
    }
}

/**
 * A section heading.
 */
@Composable
fun DeveloperModeContentsTitleItem(
    text: String,
    modifier: Modifier = Modifier,
) {
    // The padding is added after the caller's modifier, so it sits inside any size or background
    // the caller sets.
    Text(
        modifier = modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
        ),
        text = text,
        color = colorResource(id = R.color.mistgray),
        fontSize = 14.sp,
    )
}
