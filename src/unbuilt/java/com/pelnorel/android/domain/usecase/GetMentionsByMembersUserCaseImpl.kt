package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.repository.UserRepository

class GetMentionsByMembersUserCaseImpl(
    private val userRepository: UserRepository
) : GetMentionsByMembersUserCase {
    override suspend fun getMentionsByMembers(room: Room, isContact: Boolean) =
        userRepository.getMentionsByMembers(room, isContact)
}
