/*
 * Declares a class with an empty companion object and no other members.
 */
package com.pelnorel.android.shard.domainservice

class AuthorizedOkHttpClientFactory {
    companion object
}
