/*
 * Defines the user lookups and keyword search, all returning the domain User model, that
 * UserDaoImpl implements over UserDataStore.
 */
package com.pelnorel.android.repository.datasource.user

import com.pelnorel.android.domain.model.User

interface UserDao {
    fun findUserById(id: Long): User
    fun findUserByIdOrNull(userId: Long): User?
    fun findUsersById(id: Long): ArrayList<User>
    fun searchUsers(
        keyword: String,
        isIncludeMine: Boolean,
        includeIds: List<String>,
        userId: Long,
    ): ArrayList<User>
}
