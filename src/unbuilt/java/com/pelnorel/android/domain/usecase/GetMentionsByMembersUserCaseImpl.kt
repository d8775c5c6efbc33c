package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.UserRepository

/**
 * Keeps the user repository but defines no methods of its own.
 */
class GetMentionsByMembersUserCaseImpl(
    private val userRepository: UserRepository
) : GetMentionsByMembersUserCase
