/*
 * A value type for one join-request entry: user id, display name and chosen avatar URL.
 */
package com.pelnorel.android.domain.joinrequest

data class JoinRequestUser(
    val userId: Long,
    val name: String,
    val avatarUrl: String
)
