/*
 * Renders an email invitation form: a prompt, an optional contact-limit notice, an email text
 * field and a send button, all driven by a ContactInviteByEmailState held in Compose State plus a
 * limitReached flag. ContactInviteEmailLayout reads that state and passes the address, error flag
 * and callbacks down to EmailAddressField. The field reports each edit through onEmailChange and
 * calls the same onSend as the button when the keyboard's Done action fires. The caller owns the
 * state, so typed text appears only after the caller writes it back into state.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.button.primarybutton.PrimaryIconButton
import com.pelnorel.android.feature.contact.invite.address.ui.ContactLimitLayout
import com.pelnorel.android.shard.model.ContactInviteByEmailState

import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactInviteEmailLayout(
    state: State<ContactInviteByEmailState>,
    limitReached: Boolean,
    onSend: () -> Unit,
    onEmailChange: ((String) -> Unit),
    onOpenLimitHelp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on limitReached because derivedStateOf only tracks State reads, and limitReached is a
    // plain Boolean captured at creation; without the key the button would keep an old limit
    // value. For example, an address "a@b" with status Sending gives false, and the same address
    // with any other status and no limit gives true.
    val inviteEnabled by remember(state, limitReached) {
        derivedStateOf {
            val s = state.value
            s.emailAddress.isNotEmpty() &&
                    s.invitationStatus !is ContactInviteByEmailState.InvitationStatus.Sending &&
                    !limitReached
        }
    }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.contact_add_invite_email_body),
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.gray_085_white_alpha_85),
            fontSize = 18.sp
        )
        // The notice and its extra 16dp gap appear only while the limit is reached, so the text
        // field shifts down in that case.
        if (limitReached) {
            Spacer(modifier = Modifier.height(16.dp))
            ContactLimitLayout(
                text = stringResource(R.string.contact_limit_mail_invitation_unavailable),
                onClick = onOpenLimitHelp,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The field is disabled under the limit, and shows its error styling only for the Invalid
        // status, never for Sending or other statuses. Its Done action calls onSend directly,
        // without the inviteEnabled check the button applies.
        EmailAddressField(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.mailaddress),
            value = state.value.emailAddress,
            onEmailChange = onEmailChange,
            enabled = !limitReached,
            isError = state.value.invitationStatus is ContactInviteByEmailState.InvitationStatus.Invalid,
            errorMessage = stringResource(id = R.string.email_empty),
            onImeAction = onSend,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Enabled only while inviteEnabled holds: a non-empty address, no send in progress, and no
        // limit reached.
        PrimaryIconButton(
            icon = Icons.Filled.Email,
            text = stringResource(id = R.string.contact_add_invite_email_send_button),
            onClick = onSend,
            modifier = Modifier.size(168.dp, 40.dp),
            enabled = inviteEnabled
        )
    }
}

/**
 * Draws one email TextField with a message line below it. It holds no state of its own: value
 * comes in from the caller, and edits go out through onEmailChange.
 */
@Composable
fun EmailAddressField(
    onImeAction: () -> Unit,
    onEmailChange: ((String) -> Unit),
    label: String,
    value: String,
    modifier: Modifier,
    isError: Boolean,
    errorMessage: String,
    enabled: Boolean
) {
    // Used after Done so that focus leaves the field, which normally hides the software keyboard
    // once onImeAction has run.
    val focusManager = LocalFocusManager.current
    Column(modifier = modifier, horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        // singleLine with ImeAction.Done makes the Enter key act as Done instead of inserting a
        // newline, which is what routes it to onImeAction.
        TextField(
            value = value,
            onValueChange = onEmailChange,
            modifier = modifier,
            enabled = enabled,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onImeAction()
                    focusManager.clearFocus()
                }
            ),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                textColor = colorResource(id = R.color.black_white),
                disabledTextColor = colorResource(id = R.color.gray_025_white_alpha_25),
                backgroundColor = if (enabled) colorResource(id = R.color.white_alice_030) else colorResource(
                    id = R.color.black_alpha_005_010
                ),
                focusedLabelColor = colorResource(id = R.color.text_status_information),
                unfocusedLabelColor = colorResource(id = R.color.text_status_information),
                focusedIndicatorColor = colorResource(id = R.color.border_feedback_focus_input),
                unfocusedIndicatorColor = colorResource(id = R.color.border_action_input_default),
                disabledIndicatorColor = colorResource(id = R.color.border_action_input_disabled),
                errorIndicatorColor = colorResource(id = R.color.crimson_085_025),
                errorLabelColor = colorResource(id = R.color.crimson_085_025),
                cursorColor = colorResource(id = R.color.border_feedback_focus_input),
            ),
            label = {
                Text(
                    text = label, color = if (enabled) colorResource(id = R.color.gray_055_white_alpha_55
                    ) else colorResource(id = R.color.gray_025_white_alpha_25)
                )
            },
            isError = isError,
        )
        // A single space is shown when there is no error, so the line keeps its height and the
        // content below does not jump when the error message appears.
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 4.dp),
            text = if (isError) errorMessage else " ",
            color = colorResource(id = R.color.crimson_085_025),
            fontSize = 10.sp
        )
    }
}
