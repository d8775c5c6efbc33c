/*
 * Edits and loads a user's profile through the user repository. updateProfile runs the profile
 * write and both image uploads together in one coroutine scope and folds their three Results into
 * one. fetchProfile must load the user first, because the profile fetch takes that user and runs
 * only after the user passes the checks.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.UserRepository
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.model.User
import app.error.AppUtils
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class ProfileEditUseCaseImpl(private val userRepository: UserRepository) : ProfileEditUseCase {

    /**
     * Results keep list order, so if several calls fail, the profile write's failure wins over the
     * photo's, and the photo's over the icon's. An exception thrown, not returned as a failed
     * Result, escapes awaitAll and cancels the other calls.
     */
    override suspend fun updateProfile(
        userId: Long,
        profile: Profile,
        avatar: File,
        cover: File
    ) = coroutineScope {
        // The three updates run in parallel; the first failed one is returned.
        listOf(
            async {
                userRepository.updateProfile(profile)
            },
            async {
                userRepository.uploadProfilePhoto(profile.avatarScope, avatar)
            },
            async {
                userRepository.uploadProfileIcon(profile.coverScope, cover)
            },
        ).awaitAll()
            .firstOrNull { it.isFailure }
            ?: Result.success(Unit)
    }

    override suspend fun fetchProfile(userId: Long): Result<Pair<Profile, User>> {
        val user = userRepository.fetchUser(userId)
        // An empty, terminated or canceled user gives the same failure, and the profile is never
        // fetched.
        return if (user.isEmpty || user.terminated || user == User.getCanceled()) {
            AppUtils.failureFromMessage("User is terminated")
        } else {
            // A failed profile fetch passes through map unchanged; a success pairs the profile
            // with the user checked above.
            userRepository.fetchUserProfile(user)
                .map { profile -> profile to user }
        }
    }
}
