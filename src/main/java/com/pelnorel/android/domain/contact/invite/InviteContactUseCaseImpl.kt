package com.pelnorel.android.domain.contact.invite

import com.pelnorel.android.domain.contact.ContactRepository
import kotlin.coroutines.cancellation.CancellationException

class InviteContactUseCaseImpl(
    private val contactRepository: ContactRepository,
) : InviteContactUseCase {

    override suspend fun execute(
        contact: InviteContact,
    ): Result<InviteContactResult> {
        // Any Exception the repository throws, other than cancellation, becomes Result.failure; a
        // Result it returns passes through unchanged.
        return try {
            contactRepository.inviteContact(contact = contact)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(
                exception = e,
            )
        }
    }
}
