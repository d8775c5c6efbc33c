/*
 * Fetches and edits a user's profile through the user repository. Fetching refuses users who fail
 * a set of validity checks. An update starts the profile data call plus avatar and cover uploads
 * for whichever files exist, all concurrently, and waits for every one. It stops at the first
 * failure in start order; otherwise it refetches the profile and, only for the signed-in account,
 * copies the name, organization and avatar URL into the login data.
 */
package com.pelnorel.android.domain.usecase

import app.error.AppUtils
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.UserRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import java.io.File

internal class ProfileEditUseCaseImpl(
    private val userRepository: UserRepository,
    private val accountRepository: AccountRepository
) :
    ProfileEditUseCase {

    override suspend fun fetchProfile(userId: Long): Result<Profile> {
        val user = userRepository.getUserById(userId)
        // Any one of three checks rejects the user: it equals User.empty, it is terminated, or its
        // id is 0.
        return if (user == User.empty || user.isTerminated || user.userId == 0L) {
            AppUtils.failureFromMessage("User is terminated")
        } else userRepository.getProfile(user)
    }

    /**
     * 画像のアップロードを必要とするリクエストを並列で実行します。
     * ↓
     * 1つでもfailureの場合は、そのfailureを返します。（他のリクエストは終わるまで待機)
     */
    override suspend fun updateProfile(
        userId: Long,
        profile: Profile,
        avatarFile: File,
        coverFile: File
    ): Result<Unit> {
        return coroutineScope {
            val deferred = mutableListOf(
                async { userRepository.updateProfile(profile) }
            )
            // A missing file skips its upload, so with neither file present the list holds only
            // the profile update.
            if (avatarFile.exists())
                deferred += async { userRepository.updateProfileAvatar(profile.avatarScope, avatarFile) }
            if (coverFile.exists())
                deferred += async { userRepository.updateProfileCover(profile.coverScope, coverFile) }
            val result = deferred.awaitAll()
            // Because awaitAll has already waited, a failed avatar upload is returned only after
            // the cover upload ends, and the refetch below does not run.
            result.firstOrNull { it.isFailure }?.let { return@coroutineScope it }

            val user = userRepository.fetchProfile(userId).getOrElse { return@coroutineScope Result.failure(it) }
            if (userId == accountRepository.getMyId()) {
                // 自分だったらデータを更新する。他の人のprofile更新では、この処理をしてはいけない
                accountRepository.updateLoginData(user.name, user.organization, user.avatarUrl)
            }

            Result.success(Unit)
        }
    }
}
