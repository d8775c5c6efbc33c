package com.pelnorel.android.domain.usecase

/**
 * Declares no members, so joinPublicRoom is reachable only through the Impl type.
 */
interface JoinPublicRoomUseCase
