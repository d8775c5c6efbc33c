/*
 * Declares a class with an empty constructor and an empty companion object.
 */
package com.pelnorel.android.shard.domainservice

class AdminApiOkHttpClientFactory(
) {
    companion object
}
