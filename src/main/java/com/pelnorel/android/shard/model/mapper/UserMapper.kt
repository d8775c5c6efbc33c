/*
 * Converts a server user response and a contacted flag into a domain User.
 */
package com.pelnorel.android.shard.model.mapper

import com.pelnorel.android.domain.model.User
import com.pelnorel.android.repository.datasource.user.UserResponse

interface UserMapper {
    fun toUser(userResponse: UserResponse, isContacted: Boolean): User
}
