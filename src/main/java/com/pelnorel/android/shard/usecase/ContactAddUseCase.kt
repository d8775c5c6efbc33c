/*
 * Declares contact invitation, returning Result<InviteContactResult>, and extraction of contact
 * strings from an Intent, which may yield null.
 */
package com.pelnorel.android.shard.usecase

import android.content.Context
import android.content.Intent
import com.pelnorel.android.shard.model.InviteContact
import com.pelnorel.android.shard.model.InviteContactResult

interface ContactAddUseCase {
    suspend fun inviteContact(inviteContact: InviteContact): Result<InviteContactResult>
    suspend fun extractContacts(context: Context, intent: Intent): List<String>?
}
