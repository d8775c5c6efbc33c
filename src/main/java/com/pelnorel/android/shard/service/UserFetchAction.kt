/*
 * Looks up one user by id in the service's user DAO, returning null when no such user is stored.
 */
package com.pelnorel.android.shard.service

import com.pelnorel.android.domain.model.User

class UserFetchAction(private val service: CwLiveService, private val userId: Long) {
    suspend fun run(): User? {
        return service.userDao.findUserByIdOrNull(userId)
    }
}
