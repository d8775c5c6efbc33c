/*
 * Closed set of three file kinds: image, video and document.
 */
package com.pelnorel.android.shard.usecase

sealed class FileType {
    data object Image : FileType()
    data object Video : FileType()
    data object Document : FileType()
}
