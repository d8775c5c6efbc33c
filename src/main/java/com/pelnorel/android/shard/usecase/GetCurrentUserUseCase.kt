/*
 * Declares one suspending call that returns the current User.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.domain.model.User

@Deprecated("不要")
interface GetCurrentUserUseCase {
    suspend fun getCurrentUser(): User
}
