/*
 * Declares the contact invite operation, returning per-address outcomes wrapped in Result.
 */
package com.pelnorel.android.domain.contact.invite

interface InviteContactUseCase {
    suspend fun execute(
        contact: InviteContact,
    ): Result<InviteContactResult>
}
