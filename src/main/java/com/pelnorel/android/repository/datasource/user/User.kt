/*
 * Holds the storage-side user record that UserDataStore reads and writes and UserMapper copies to
 * and from the domain User.
 */
package com.pelnorel.android.repository.datasource.user

/**
 * Every text field is non-null, so an absent value has to be carried as some string rather than
 * null.
 */
data class User(
    val userId: Long,
    val groupId: Long,
    val mention: Long,
    val name: String,
    val nickname: String,
    val organization: String,
    val department: String,
    val title: String,
    val avatarImage: String,
    val avatarUrl: String,
    val coverImage: String,
    val coverUrl: String,
    val twitterId: String,
    val facebookId: String,
    val skypeId: String,
    val address: String,
    val url: String,
    val pelnorelId: String,
    val introduction: String,
    val mail: String,
    val officeTel: String,
    val extensionTel: String,
    val cellularTel: String,
    val isTerminated: Boolean,
    val isContacted: Boolean,
    val hasDirectChat: Boolean
)
