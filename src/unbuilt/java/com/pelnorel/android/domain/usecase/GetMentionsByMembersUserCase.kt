package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User

/**
 * The users a room's members can mention.
 */
interface GetMentionsByMembersUserCase {
    suspend fun getMentionsByMembers(room: Room, isContact: Boolean): ArrayList<User>
}
