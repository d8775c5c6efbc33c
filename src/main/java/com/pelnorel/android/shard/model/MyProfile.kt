/*
 * Plain profile holder. Its empty companion lets extension functions be declared on
 * MyProfile.Companion.
 */
package com.pelnorel.android.shard.model

data class MyProfile(
    val name: String,
    val organization: String,
    val department: String,
    val pelnorelId: String,
    val avatarUrl: String
) {
    companion object
}
