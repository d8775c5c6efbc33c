/*
 * Resolves a link code to an InvitationLink, reporting failure through Result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.InvitationLink

interface GetInvitationLinkUseCase {
    suspend fun execute(linkCode: String): Result<InvitationLink>
}
