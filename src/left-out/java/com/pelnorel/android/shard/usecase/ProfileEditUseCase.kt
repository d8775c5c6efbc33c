/*
 * Declares fetching an account's profile as a Serializable and updating it with avatar and cover
 * files.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.Profile
import java.io.File
import java.io.Serializable

interface ProfileEditUseCase {
  suspend fun fetchProfile(accountId: Long): Serializable
  suspend fun updateProfile(
    accountId: Long,
    profile: Profile,
    originalAvatarFile: File,
    originalCoverFile: File
  ): Result<Unit>
}
