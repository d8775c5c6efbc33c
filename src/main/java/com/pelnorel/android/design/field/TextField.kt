/*
 * Provides styled single-line input fields built on Material's TextField. The shared TextField
 * applies colors from resources and a keyboard Done handler. EmailAddressField wraps it with an
 * email keyboard and a fixed label, and always draws a message line below it. Both fields are
 * stateless: the caller owns the text and error state and receives each edit through
 * onValueChange.
 */
package com.pelnorel.android.design.field

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField as MaterialTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

@Composable
fun EmailAddressField(
    onDone: () -> Unit,
    onValueChange: (String) -> Unit,
    emailAddress: String,
    modifier: Modifier = Modifier,
    isError: Boolean,
    errorMessage: String,
    enabled: Boolean = true
) {
    Column {
        // The label is a fixed string here, so callers cannot change it.
        TextField(
            onDone = onDone,
            onValueChange = onValueChange,
            label = "メールアドレス",
            text = emailAddress,
            modifier = modifier,
            options = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            isError = isError,
            enabled = enabled
        )
        // A blank line keeps the layout height stable when there is no error
        Text(
            text = if (isError) errorMessage else " ",
            modifier = Modifier
                .padding(start = 16.dp, top = 4.dp),
            color = colorResource(id = R.color.crimson_085_025),
            fontSize = 10.sp
        )
    }
}

@Composable
fun TextField(
    onDone: () -> Unit,
    onValueChange: (String) -> Unit,
    label: String,
    text: String,
    modifier: Modifier = Modifier,
    options: KeyboardOptions,
    isError: Boolean,
    enabled: Boolean
) {
    // Read during composition so the Done handler below can clear focus from this field.
    val focusManager = LocalFocusManager.current
    // In the error state, the indicator and trailing icon reuse the crimson of the error message,
    // so the field and its message match.
    val colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = colorResource(id = R.color.black_white),
        disabledTextColor = colorResource(id = R.color.gray_025_white_alpha_25),
        backgroundColor = colorResource(id = R.color.white_alice_030),
        cursorColor = colorResource(id = R.color.border_feedback_focus_input),
        focusedIndicatorColor = colorResource(id = R.color.border_feedback_focus_input),
        unfocusedIndicatorColor = colorResource(id = R.color.border_action_input_default),
        disabledIndicatorColor = colorResource(id = R.color.border_action_input_disabled),
        errorIndicatorColor = colorResource(id = R.color.crimson_085_025),
        leadingIconColor = colorResource(id = R.color.text_status_information),
        trailingIconColor = colorResource(id = R.color.text_status_information),
        errorTrailingIconColor = colorResource(id = R.color.crimson_085_025)
    )
    // The caller's onDone runs first, and focus is cleared afterwards, so the field is no longer
    // focused once the input is submitted.
    val keyboardActions = KeyboardActions(onDone = { onDone(); focusManager.clearFocus() })
    // singleLine keeps the keyboard action as Done instead of inserting a newline. The value is
    // controlled, so an edit appears only if the caller passes the onValueChange result back in as
    // text.
    MaterialTextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        label = { Text(text = label) },
        isError = isError,
        keyboardOptions = options,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = colors
    )
}
