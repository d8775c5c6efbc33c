package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User

/**
 * The members of a room that can be mentioned.
 */
interface GetMentionsByMembersUserCase {
    suspend fun execute(room: Room, isDisplayToAllCandidate: Boolean): List<User>
}
