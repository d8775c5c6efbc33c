/*
 * Passes the room and flag straight to the user repository and returns its list unchanged, with no
 * filtering here.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.UserRepository

/**
 * Reads the room's members from the user repository.
 */
class GetMentionsByMembersUserCaseImpl(
    private val userRepository: UserRepository
) : GetMentionsByMembersUserCase {
    /**
     * How isDisplayToAllCandidate changes the list is decided by the repository, not here.
     */
    override suspend fun execute(room: Room, isDisplayToAllCandidate: Boolean): List<User> =
        userRepository.getMentionsByMembers(room, isDisplayToAllCandidate)
}
