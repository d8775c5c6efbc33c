/*
 * Lays out the contact invitation screen as one vertically scrolling column: an email invitation
 * section, then a divider, a caption and two rows offering SMS and profile-link invitations. The
 * screen keeps no state of its own. It reads the state passed in and forwards every user action
 * through the callback parameters. While the email invitation status is Valid, a confirmation
 * dialog naming the entered address is drawn, and its OK, dismiss and cancel buttons report back
 * through their own callbacks.
 */
package com.pelnorel.android.shard.view.composable.contact.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Call
import androidx.compose.material.icons.outlined.Share
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pelnorel.android.design.dialog.SimpleDialog
import com.pelnorel.android.shard.model.ContactInviteAction
import com.pelnorel.android.shard.model.ContactInviteByEmailState
import com.pelnorel.android.shard.model.ContactInviteUiState
import com.pelnorel.android.shard.view.composable.contact.invite.ContactInviteEmailLayout
import com.pelnorel.android.shard.view.composable.contact.invite.ContactInviteSelectRow

import jp.ecstudio.chatworkandroid.R

/**
 * uiState arrives as a State rather than a plain value, so the reads of uiState.value happen
 * inside this composable, and a change there recomposes this scope.
 */
@Composable
fun ContactInviteScreen(
    uiState: State<ContactInviteUiState>,
    onAction: (ContactInviteAction) -> Unit,
    onEmailSubmit: () -> Unit,
    onSmsClick: () -> Unit,
    onProfileLinkClick: () -> Unit,
    onEmailChange: (String) -> Unit,
    onConfirmSend: () -> Unit,
    onDismissDialog: () -> Unit,
    onCancelDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    // rememberUpdatedState keeps the same State object across recompositions and refreshes its
    // value with the latest inviteState, so ContactInviteEmailLayout receives a stable holder that
    // still shows current data.
    val inviteState = rememberUpdatedState(uiState.value.inviteState)

    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // Of this section's events, only the limit help link goes through onAction; sending and
        // text edits use their dedicated callbacks.
        ContactInviteEmailLayout(
            state = inviteState,
            limitReached = uiState.value.isContactLimited,
            onSend = onEmailSubmit,
            onEmailChange = onEmailChange,
            onOpenLimitHelp = {
                onAction.invoke(ContactInviteAction.OnClickContactLimitHelp)
            }
        )

        Spacer(modifier = Modifier.size(8.dp))

        Divider(
            color = colorResource(id = R.color.alice_080)
        )

        Spacer(modifier = Modifier.size(16.dp))

        Text(
            stringResource(R.string.invite_other_method),
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(id = R.color.gray_055_white_alpha_55),
            fontSize = 11.sp
        )

        Spacer(modifier = Modifier.size(8.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ContactInviteSelectRow(
                vector = Icons.Outlined.Call,
                text = stringResource(R.string.contact_add_invite_select_sms),
                onClick = onSmsClick
            )
            Spacer(modifier = Modifier.size(4.dp))
            ContactInviteSelectRow(
                vector = Icons.Outlined.Share,
                text = stringResource(R.string.contact_add_invite_select_profile_link),
                subtext = stringResource(R.string.contact_add_invite_select_profile_link_sub_text),
                onClick = onProfileLinkClick
            )
        }

        // The 32dp spacer leaves space below the last row when the column is scrolled to its end.
        Spacer(modifier = Modifier.size(32.dp))
    }

    // The dialog sits outside the Column, so it does not scroll with the content. It is shown
    // whenever the status is Valid, so it only closes once the status changes.
    if (inviteState.value.invitationStatus is ContactInviteByEmailState.InvitationStatus.Valid) {
        SimpleDialog(
            onClickOkButton = onConfirmSend,
            onDismissRequest = onDismissDialog,
            onClickCancelButton = onCancelDialog,
            text = stringResource(
                R.string.contact_invite_mail_confirm_send,
                inviteState.value.emailAddress
            ),
            cancelText = stringResource(id = R.string.cancel)
        )
    }
}
