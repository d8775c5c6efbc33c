/*
 * Declares suspending profile fetch and update, each returning a Result.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Profile
import java.io.File

interface ProfileEditUseCase {
    suspend fun fetchProfile(userId: Long): Result<Profile>
    /**
     * The avatar and cover files are both required and non-null.
     */
    suspend fun updateProfile(
        userId: Long,
        profile: Profile,
        avatarFile: File,
        coverFile: File
    ): Result<Unit>
}
