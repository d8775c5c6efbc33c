/*
 * Declares a suspending call that builds an InvitationLink from a link code and returns it in a
 * Result.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.model.InvitationLink

/**
 * Link Codeからリンクを作成する
 */
interface GetInvitationLinkUseCase {
    suspend fun getInvitationLink(linkCode: String): Result<InvitationLink>
}
