package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room
<<<<<<< HEAD
import com.pelnorel.android.domain.repository.UserRepository

class GetMentionsByMembersUserCaseImpl(
    private val userRepository: UserRepository
) : GetMentionsByMembersUserCase {
    override suspend fun getMentionsByMembers(room: Room, isContact: Boolean) =
        userRepository.getMentionsByMembers(room, isContact)
=======
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.UserRepository

/**
 * Reads the room's members from the user repository.
 */
class GetMentionsByMembersUserCaseImpl(
    private val userRepository: UserRepository
) : GetMentionsByMembersUserCase {
    override suspend fun execute(room: Room, isDisplayToAllCandidate: Boolean): List<User> =
        userRepository.getMentionsByMembers(room, isDisplayToAllCandidate)
>>>>>>> main
}
