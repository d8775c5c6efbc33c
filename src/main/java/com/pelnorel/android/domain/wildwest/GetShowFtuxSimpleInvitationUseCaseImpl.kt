/*
 * Implements GetShowFtuxSimpleInvitationUseCase, holding a WildWestRepository and declaring
 * nothing more.
 */
package com.pelnorel.android.domain.wildwest

internal class GetShowFtuxSimpleInvitationUseCaseImpl(
    internal val repository: WildWestRepository
) : GetShowFtuxSimpleInvitationUseCase
