/*
 * Resolves file names against the context's external cache directory.
 */
package com.pelnorel.android.feature.common.file

import android.content.Context
import java.io.File

internal class FileProviderImpl(internal val context: Context) : FileProvider {

    override fun getCacheFile(fileName: String): File {
        // externalCacheDir may be null, in which case File gets a null parent.
        return File(context.externalCacheDir, fileName)
    }
}
