/*
 * Lists each possible verdict for an edited invitation link code, so callers can use an exhaustive
 * when.
 */
package com.pelnorel.android.shard.usecase

sealed class InvitationValidationResult {
    object NoChange : InvitationValidationResult()
    object Empty : InvitationValidationResult()
    object TooLong : InvitationValidationResult()
    object AlreadyUsed : InvitationValidationResult()
    object Error : InvitationValidationResult()
    object Valid : InvitationValidationResult()
}
