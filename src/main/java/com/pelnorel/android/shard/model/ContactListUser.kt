/*
 * Pairs a user with an optional contact request and search result, both null by default.
 */
package com.pelnorel.android.shard.model

class ContactListUser(val user: User, val request: ContactRequest? = null, val search: ContactSearch? = null)
