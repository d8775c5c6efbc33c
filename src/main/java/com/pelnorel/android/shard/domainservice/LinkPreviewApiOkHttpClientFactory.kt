/*
 * Declares only an empty companion object, with no members or constructor parameters.
 */
package com.pelnorel.android.shard.domainservice

class LinkPreviewApiOkHttpClientFactory {
    companion object
}
