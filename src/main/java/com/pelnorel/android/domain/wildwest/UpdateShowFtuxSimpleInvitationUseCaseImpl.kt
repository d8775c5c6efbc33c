/*
 * Implements UpdateShowFtuxSimpleInvitationUseCase, holding a WildWestRepository and declaring
 * nothing more.
 */
package com.pelnorel.android.domain.wildwest

internal class UpdateShowFtuxSimpleInvitationUseCaseImpl(
    internal val wildWestRepository: WildWestRepository
) : UpdateShowFtuxSimpleInvitationUseCase
