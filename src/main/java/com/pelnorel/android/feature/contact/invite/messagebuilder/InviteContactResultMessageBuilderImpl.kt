/*
 * Maps an invite contact result to one localized message. It checks the result's address lists in
 * a fixed priority order and returns the string resource for the first non-empty list, so a mixed
 * result still yields a single message. When every list is empty, the account field decides
 * between two final messages.
 */
package com.pelnorel.android.feature.contact.invite.messagebuilder

import android.content.Context
import com.pelnorel.android.domain.contact.invite.InviteContactResult
import jp.ecstudio.chatworkandroid.R

class InviteContactResultMessageBuilderImpl(
    private val context: Context,
) : InviteContactResultMessageBuilder {
    override fun buildMessage(inviteContactResult: InviteContactResult): String {

        // The when takes the first true branch, so branch order is the priority: a result with one
        // sent invitation and two unreachable addresses still gets the success text.
        return context.getString(
            when {
                // A non-empty list in either sent field counts as success, which outranks every
                // failure reason below.
                inviteContactResult.sentInvitationsEmailAddresses.isNotEmpty() ||
                        inviteContactResult.sentContactResultsEmailAddresses.isNotEmpty()
                ->
                    R.string.contact_invite_success

                inviteContactResult.unreachableEmailAddresses.isNotEmpty()
                ->
                    R.string.contact_invite_mail_invalid_email_address

                inviteContactResult.alreadyRequestedEmailAddresses.isNotEmpty()
                ->
                    R.string.contact_invite_mail_already_send_request

                inviteContactResult.alreadyConnectedEmailAddresses.isNotEmpty() ->
                    R.string.contact_invite_mail_already_in_your_contacts

                inviteContactResult.requestAlreadyReceivedEmailAddresses.isNotEmpty()
                ->
                    R.string.contact_invite_mail_already_received_request

                inviteContactResult.establishedEmailAddresses.isNotEmpty() ->
                    R.string.contact_invite_mail_invitation_was_sent

                inviteContactResult.notAllowedConnectingEmailAddresses.isNotEmpty()
                ->
                    R.string.contact_invite_mail_restricted_to_outside_orgaization

                inviteContactResult.contactRequestLimitExceededEmailAddresses.isNotEmpty()
                ->
                    R.string.contact_invite_mail_maximum_contact_requests

                // This branch is reached only when every list above is empty, and it is chosen
                // unless yourEmailAddress equals the text "null". Anything else falls through to
                // the generic error string.
                inviteContactResult.yourEmailAddress != "null" ->
                    R.string.contact_invite_mail_send_your_account

                else -> R.string.raise_error
            }
        )
    }
}
