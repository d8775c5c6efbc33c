/*
 * Declares how callers get a File for a name in a cache directory.
 */
package com.pelnorel.android.feature.common.file

import java.io.File

interface FileProvider {
    fun getCacheFile(fileName: String): File
}
