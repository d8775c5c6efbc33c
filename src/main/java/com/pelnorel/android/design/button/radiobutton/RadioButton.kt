/*
 * Draws one radio option as a row holding a Material radio circle and a label, with the row rather
 * than the circle taking the tap. The caller owns the selected state and must change it in
 * onClick; this composable only shows it.
 */
package com.pelnorel.android.design.button.radiobutton

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jp.ecstudio.chatworkandroid.R

@Composable
fun RadioButton(text: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // selectable comes before padding, so the 16dp end padding lies inside the touch target, and a
    // tap on the label or that gap still fires onClick.
    Row(
        modifier = modifier
            .selectable(
                selected = selected,
                onClick = onClick
            )
            .padding(
                end = 16.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This call has no text argument, so it resolves to the Material RadioButton. Its onClick
        // is null so the circle takes no click of its own. Both colors use the same resource, so
        // only the filled dot shows selection.
        RadioButton(
            selected = selected,
            onClick = null,
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.ceruleanblue_100_025),
                unselectedColor = colorResource(id = R.color.ceruleanblue_100_025)
            ),
            modifier = Modifier
                .padding(16.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(vertical = 16.dp),
            fontSize = 16.sp,
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            letterSpacing = 0.5.sp
        )
    }
}
