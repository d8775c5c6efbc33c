/*
 * Declares the room deletion use case as a type with no members.
 */
package com.pelnorel.android.domain.usecase

interface DeleteRoomUseCase
