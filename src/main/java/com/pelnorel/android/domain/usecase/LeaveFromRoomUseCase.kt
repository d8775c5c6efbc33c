/*
 * An interface with no members, implemented by LeaveFromRoomUseCaseImpl.
 */
package com.pelnorel.android.domain.usecase

interface LeaveFromRoomUseCase
