/*
 * Loads a full user by id and keeps only its avatar and cover URLs, returned together as
 * ProfileImageUrls.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.ProfileImageUrls
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.UserRepository
import com.pelnorel.android.shard.data.repository.UserRepositoryImpl

class GetProfileImageUrlsUseCaseImpl(
    private val userRepository: UserRepository
) : GetProfileImageUrlsUseCase {

    suspend fun execute(userId: Long): ProfileImageUrls {
        // The injected repository must be UserRepositoryImpl, otherwise this cast throws
        // ClassCastException before any lookup.
        val user: User = (userRepository as UserRepositoryImpl).getUserById(userId)
        return ProfileImageUrls(user.avatarUrl, user.coverUrl)
    }
}
