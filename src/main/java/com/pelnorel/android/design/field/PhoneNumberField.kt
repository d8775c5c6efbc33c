/*
 * Wraps the shared TextField in a column for phone number entry. It passes the caller's label,
 * value, callbacks and state straight through, and sets a phone keyboard with a Done action. When
 * isError is true, the error message appears beneath the field in small crimson text.
 */
package com.pelnorel.android.design.field

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

@Composable
fun PhoneNumberField(
    onDone: () -> Unit,
    onValueChange: (String) -> Unit,
    label: String,
    phoneNumber: String,
    modifier: Modifier = Modifier,
    isError: Boolean,
    errorMessage: String,
    enabled: Boolean = true
) {
    Column {
        // The caller's modifier goes to the input itself, not to the surrounding Column.
        TextField(
            onDone = onDone,
            onValueChange = onValueChange,
            label = label,
            text = phoneNumber,
            modifier = modifier,
            options = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            isError = isError,
            enabled = enabled
        )
        // Unlike the email field, nothing is drawn here when there is no error, so the column
        // grows by one text line when isError turns true.
        if (isError) {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp),
                color = colorResource(id = R.color.crimson_085_025),
                fontSize = 10.sp
            )
        }
    }
}
