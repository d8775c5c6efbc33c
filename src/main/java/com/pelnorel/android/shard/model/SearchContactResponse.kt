/*
 * A contact search yields either a list of users or an unregistered email address.
 */
package com.pelnorel.android.shard.model

sealed class SearchContactResponse {
    data class Success(val users: List<User>) : SearchContactResponse()
    data class Unregistered(val emailAddress: String) : SearchContactResponse()
}
