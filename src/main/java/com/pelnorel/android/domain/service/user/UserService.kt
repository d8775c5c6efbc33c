/*
 * Declares user checks: whether a profile may be viewed, and building a display name with an
 * ignoreNickname flag.
 */
package com.pelnorel.android.domain.service.user

import com.pelnorel.android.domain.model.User

interface UserService {
    fun canViewProfile(user: User): Boolean
    fun getDisplayName(user: User, ignoreNickname: Boolean): String
}
