package com.pelnorel.android.domain.usecase

/**
 * Declares no members, so editing is called on the implementation.
 */
interface EditRoomDescriptionUseCase {
}
