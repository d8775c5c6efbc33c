/*
 * Sealed effects covering API and network errors, a contact request's success (with account and
 * target user IDs), its failure message or an unknown error, invite success, and contact limit
 * help.
 */
package com.pelnorel.android.shard.model

sealed class ContactAddSearchEffect() {

    data object ApiError : ContactAddSearchEffect()

    data object NetworkError : ContactAddSearchEffect()

    data class RequestContactSuccess(
        val accountId: Long,
        val targetUserId: Long
    ) : ContactAddSearchEffect()

    data class RequestContactFailure(
        val message: String
    ) : ContactAddSearchEffect()

    data object RequestContactUnknownError : ContactAddSearchEffect()

    data object InviteSuccess : ContactAddSearchEffect()

    data object NavigateToContactLimitHelp : ContactAddSearchEffect()
}
