/*
 * Sends invites and extracts contacts through the concrete ContactRepositoryImpl. Invite errors
 * are logged and turned into Result.failure, while extraction errors propagate uncaught.
 */
package com.pelnorel.android.shard.usecase

import android.content.Context
import android.content.Intent
import com.pelnorel.android.shard.data.repository.ContactRepositoryImpl
import com.pelnorel.android.shard.model.InviteContact
import com.pelnorel.android.shard.model.InviteContactResult
import com.pelnorel.android.shard.util.LogUtils

class ContactAddUseCaseImpl(private val contactRepository: ContactRepositoryImpl) : ContactAddUseCase {
    override suspend fun inviteContact(inviteContact: InviteContact): Result<InviteContactResult> {
        return try {
            contactRepository.sendInvite(inviteContact)
        } catch (e: Exception) {
            LogUtils.logError(e, null)
            Result.failure(e)
        }
    }

    /**
     * Kotlin lets this override narrow the interface's nullable return type to a non-null
     * List<String>.
     */
    override suspend fun extractContacts(
        context: Context,
        intent: Intent
    ): List<String> {
        return contactRepository.getContactsFromIntent(context, intent)
    }
}
