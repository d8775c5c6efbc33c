package com.pelnorel.android.shard.model

/**
 * Defines ui state for particular page, mainly section of ui presentation.
 */
data class ContactInviteUiState(
    val inviteState: ContactInviteByEmailState,
    val isContactLimited: Boolean
)
