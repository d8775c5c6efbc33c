/*
 * Shows a scrollable screen for inviting a contact by email address, with a link-share option
 * below it. The address and its error flag come from the caller as State, and edits go back
 * through onEmailAddressChanged, so the field shows only what the caller writes into that State.
 * The field's action and the send button both call onClickInviteContactByEmailButton with the
 * current address. The A/B test type picks the style of the send button, and focus moves to the
 * field once, when the screen first appears.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.pelnorel.android.shard.infrastructure.abtest.ABTesting
import com.pelnorel.android.design.button.primarybutton.PrimaryButton
import com.pelnorel.android.design.button.primarybutton.PrimaryIconButton
import com.pelnorel.android.design.button.textbutton.TextButton
import com.pelnorel.android.shard.view.composable.common.text.field.EmailAddressField
import jp.ecstudio.chatworkandroid.R

@Composable
fun ContactInviteEmailView(
    onClickInviteContactByEmailButton: (mailAddress: String) -> Unit,
    onClickGoToShareProfileLinkButton: () -> Unit,
    onEmailAddressChanged: (mailAddress: String) -> Unit,
    invalidEmailAddressState: State<Boolean>,
    emailAddressState: State<String>,
    abtestType: ABTesting.TestType
) {
    // This keeps the State object passed on first composition, so later reads of value follow that
    // object; a different State passed on a later recomposition is not picked up.
    val emailAddress = rememberSaveable { emailAddressState }
    // It is remembered so that the same FocusRequester is attached to the field and later used by
    // the LaunchedEffect.
    val requester = remember { FocusRequester() }
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.contact_add_invite_email_body),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 18.sp,
            )
            Spacer(modifier = Modifier.height(16.dp))

            // When the invalid flag is true, the field shows its error styling and the email_empty
            // text; the flag is set by the caller, not checked here.
            EmailAddressField(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(requester),
                onClick = { onClickInviteContactByEmailButton(emailAddress.value) },
                onValueChange = onEmailAddressChanged,
                label = stringResource(id = R.string.mailaddress),
                value = emailAddress.value,
                isError = invalidEmailAddressState.value,
                errorText = stringResource(id = R.string.email_empty),
            )

            Spacer(modifier = Modifier.height(16.dp))
            // Only TestType.Test gets the icon button with its own label; every other test type
            // falls through to the plain button.
            if (abtestType == ABTesting.TestType.Test) {
                PrimaryIconButton(
                    modifier = Modifier.width(168.dp),
                    onClick = { onClickInviteContactByEmailButton(emailAddress.value) },
                    text = stringResource(id = R.string.contact_add_invite_email_send_button_test),
                    icon = Icons.Default.Email,
                )
            } else {
                PrimaryButton(
                    modifier = Modifier.width(168.dp),
                    onClick = { onClickInviteContactByEmailButton(emailAddress.value) },
                    text = stringResource(id = R.string.contact_add_invite_email_send_button),
                )
            }

            Text(
                modifier = Modifier
                    .padding(top = 24.dp, bottom = 16.dp),
                text = stringResource(id = R.string.contact_add_invite_email_or_text),
                color = colorResource(id = R.color.gray_085_white_alpha_85),
                fontSize = 14.sp
            )

            // This calls the share-link callback with no arguments and does not read the typed
            // address.
            TextButton(
                onClick = onClickGoToShareProfileLinkButton,
                text = stringResource(id = R.string.contact_add_invite_email_go_to_profile_link_share_button),
            )
        }
    }
    // The Unit key runs this once, when the view enters composition, after the focusRequester
    // modifier is attached, so focus lands on the field without rerunning on recomposition.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
}
