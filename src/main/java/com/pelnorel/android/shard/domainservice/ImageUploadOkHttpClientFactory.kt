/*
 * Declares only an empty companion object and no members of its own.
 */
package com.pelnorel.android.shard.domainservice

internal class ImageUploadOkHttpClientFactory {
    companion object
}
