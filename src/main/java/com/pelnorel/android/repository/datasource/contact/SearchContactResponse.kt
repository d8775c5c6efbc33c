/*
 * Result of a contact search: matched users, or an email address reported as unregistered.
 */
package com.pelnorel.android.repository.datasource.contact

sealed class SearchContactResponse {

    data class Success(val userResponses: List<*>) : SearchContactResponse()

    data class Unregistered(val emailAddress: String) : SearchContactResponse()

}
