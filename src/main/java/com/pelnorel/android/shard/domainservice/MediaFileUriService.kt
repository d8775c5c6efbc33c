package com.pelnorel.android.shard.domainservice

import android.net.Uri

/**
 * Disposes of a media file the app created for a capture that was not used.
 */
interface MediaFileUriService {

    fun processUri(uri: Uri)
}
