/*
 * Wraps the Uri in a UriFile and deletes it only when isUploaded is true; any other Uri is left
 * untouched.
 */
package com.pelnorel.android.shard.domainservice

import android.content.Context
import android.net.Uri
import com.pelnorel.android.shard.model.UriFile

internal class MediaFileUriServiceImpl(private val context: Context) : MediaFileUriService {
    override fun processUri(uri: Uri) {
        UriFile(context, uri).apply {
            if (isUploaded) {
                delete()
            }
        }
    }
}
