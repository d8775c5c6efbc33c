/*
 * Sorts the email addresses from one invite request into lists by outcome, plus the user's own
 * address when it is known.
 */
package com.pelnorel.android.shard.model

data class InviteContactResult(
  val sentInvitationsEmailAddresses: List<String>,
  val sentContactResultsEmailAddresses: List<String>,
  val unreachableEmailAddresses: List<String>,
  val alreadyRequestedEmailAddresses: List<String>,
  val alreadyConnectedEmailAddresses: List<String>,
  val requestAlreadyReceivedEmailAddresses: List<String>,
  val establishedEmailAddresses: List<String>,
  val notAllowedConnectingEmailAddresses: List<String>,
  val contactRequestLimitExceededEmailAddresses: List<String>,
  val yourEmailAddress: String?
) {
  /**
   * True when at least one invitation or contact result was sent; the other outcome lists do not
   * count.
   */
  fun hasSentEmailAddresses() = sentInvitationsEmailAddresses.isNotEmpty() || sentContactResultsEmailAddresses.isNotEmpty()

  companion object
}
