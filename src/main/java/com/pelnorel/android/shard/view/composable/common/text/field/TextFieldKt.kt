/*
 * Builds a themed single-line email input for Compose. EmailAddressField puts the local TextField
 * in a column and shows an error line under it when isError is set. The local TextField passes its
 * arguments to the Material TextField and sets the single-line mode and colors. Pressing the Done
 * key calls the caller's callback, then clears focus.
 */
package com.pelnorel.android.shard.view.composable.common.text.field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jp.ecstudio.chatworkandroid.R

/**
 * Fixes the keyboard to the email layout with a Done key. The modifier styles only the field, not
 * the column around it.
 */
@Composable
fun EmailAddressField(
    modifier: Modifier = Modifier,
    onDoneAction: () -> Unit,
    onValueChanged: (String) -> Unit,
    label: String,
    emailAddress: String,
    isError: Boolean = false,
    errorMessage: String = "",
    enabled: Boolean = true,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The named arguments onDoneAction and emailAddress make this call resolve to the local
        // TextField below, not to the Material one.
        TextField(
            modifier = modifier,
            onDoneAction = onDoneAction,
            onValueChanged = onValueChanged,
            label = label,
            emailAddress = emailAddress,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            isError = isError,
            enabled = enabled
        )

        // The error text is composed only while isError is true, so otherwise the column holds
        // just the field.
        if (isError) {
            Text(
                text = errorMessage,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                color = colorResource(id = R.color.crimson_085_025),
                fontSize = 10.sp
            )
        }
    }
}

/**
 * Shares its name with the Material TextField. Its keyboardOptions default to
 * KeyboardOptions.Default, so callers other than EmailAddressField get no email keyboard unless
 * they pass one.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    onDoneAction: () -> Unit,
    onValueChanged: (String) -> Unit,
    label: String,
    emailAddress: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    isError: Boolean = false,
    enabled: Boolean = true,
) {
    // The focus manager is read during composition so the Done lambda can clear focus later.
    val focus = LocalFocusManager.current
    // The field is controlled: it shows only emailAddress, so typing appears only once the caller
    // feeds onValueChanged results back. On Done, the callback runs before focus is cleared.
    TextField(
        value = emailAddress,
        onValueChange = onValueChanged,
        modifier = modifier,
        enabled = enabled,
        label = { Text(label) },
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = KeyboardActions(
            onDone = {
                onDoneAction()
                focus.clearFocus()
            }
        ),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            textColor = colorResource(id = R.color.black_white),
            disabledTextColor = colorResource(id = R.color.gray_025_white_alpha_25),
            backgroundColor = colorResource(id = R.color.white_alice_030),
            focusedLabelColor = colorResource(id = R.color.gray_085_white_alpha_85),
            unfocusedLabelColor = colorResource(id = R.color.gray_085_white_alpha_85),
            focusedIndicatorColor = colorResource(id = R.color.ceruleanblue_100_casper_040),
            unfocusedIndicatorColor = colorResource(id = R.color.alice_090_casper_055),
            disabledIndicatorColor = colorResource(id = R.color.alice_070_white_alpha_10),
            errorIndicatorColor = colorResource(id = R.color.crimson_085_025),
            cursorColor = colorResource(id = R.color.black_white)
        )
    )
}
