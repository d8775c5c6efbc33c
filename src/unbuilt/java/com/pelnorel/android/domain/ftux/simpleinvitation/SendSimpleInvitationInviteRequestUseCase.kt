package com.pelnorel.android.domain.ftux.simpleinvitation

/**
 * Declares no members; execute is reachable only through the implementation.
 */
interface SendSimpleInvitationInviteRequestUseCase
