package com.pelnorel.android.domain.ftux.simpleinvitation

/**
 * Declares no members, so the invite use case calls the concrete implementation.
 */
interface SimpleInvitationRepository
