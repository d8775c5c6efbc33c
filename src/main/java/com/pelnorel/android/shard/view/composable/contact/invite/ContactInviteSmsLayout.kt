/*
 * Lays out the SMS invite form as a centered stack: an intro line, a phone number field, a hint
 * label and a send button. The caller owns all state. The layout only reads the current number and
 * invite state, reports edits through onPhoneNumberChange and sends through onClick. The
 * keyboard's done action and the button both call that same onClick. After the layout first
 * appears, the field is focused on its own.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.design.button.primarybutton.PrimaryIconButton
import com.pelnorel.android.design.field.PhoneNumberField
import com.pelnorel.android.domain.contact.invite.ContactInviteBySmsState
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.delay

@Composable
fun ContactInviteSmsLayout(onClick: () -> Unit,
                           onPhoneNumberChange: (String) -> Unit,
                           inviteSmsStateFlow: State<ContactInviteBySmsState>,
                           phoneNumberState: State<String>,
                           modifier: Modifier = Modifier) {
    // This is remembered so the field's modifier and the launched effect below hold the same
    // requester across recompositions.
    val focusRequester = remember {
        FocusRequester()
    }
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(id = R.string.contact_add_invite_email_body), modifier = Modifier
            .fillMaxWidth(), color = colorResource(id = R.color.gray_085_white_alpha_85), fontSize = 18.sp)
        Spacer(modifier = Modifier.height(36.dp))
        // An Input state means the number failed validation, so the field shows its error.
        PhoneNumberField(
            onDone = onClick,
            onValueChange = onPhoneNumberChange,
            label = stringResource(id = R.string.contact_add_invite_sms_phone_number_field_title),
            phoneNumber = phoneNumberState.value,
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            isError = inviteSmsStateFlow.value is ContactInviteBySmsState.Input,
            errorMessage = stringResource(id = R.string.contact_add_invite_sms_phone_number_field_invalid_text),
        )
        Spacer(modifier = Modifier.height(8.dp))
        // A full-width column wraps the hint so it starts at the left edge, even though the outer
        // column centers its children.
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(text = stringResource(id = R.string.contact_add_invite_sms_phone_number_field_label), color = colorResource(id = R.color.mistgray), fontSize = 10.sp)
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The button is enabled whenever the field is not empty: "0" enables it, while "" disables
        // it. The number's format is not checked here.
        PrimaryIconButton(onClick = onClick,
                          text = stringResource(id = R.string.contact_add_invite_sms_send_button),
                          painterResource = painterResource(id = R.drawable.ic_sms_message),
                          modifier = Modifier.size(168.dp, 40.dp),
                          enabled = phoneNumberState.value.isNotEmpty(),
                          emphasis = true)
    }

    // Keyed on Unit, this runs once when the layout enters composition and is not restarted by
    // later recompositions. If the layout leaves composition during the 300 ms wait, the coroutine
    // is cancelled and focus is never requested.
    LaunchedEffect(Unit) {
        delay(300)
        focusRequester.requestFocus()
    }
}
