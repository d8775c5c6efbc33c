/*
 * Lists every outcome of invitation link validation as a sealed set of singletons, so a when over
 * them needs no else branch.
 */
package com.pelnorel.android.domain.usecase

sealed class InvitationValidationResult {
    data object Empty : InvitationValidationResult()
    data object Valid : InvitationValidationResult()
    data object AlreadyUsed : InvitationValidationResult()
    data object TooLong : InvitationValidationResult()
    data object NoChange : InvitationValidationResult()
    /**
     * Also returned when the existence lookup fails.
     */
    data object Error : InvitationValidationResult()
}
