/*
 * Implements ReleaseNoteDataSource, keeping the AssetManager and ReleaseNoteFilePathProvider it is
 * built with as internal properties for module code.
 */
package com.pelnorel.android.datasource.local.releasenote

import android.content.res.AssetManager

import com.pelnorel.android.repository.datasource.releasenote.ReleaseNoteDataSource

class ReleaseNoteDataSourceImpl(
    internal val assetManager: AssetManager,
    internal val releaseNoteFilePathProvider: ReleaseNoteFilePathProvider,
) : ReleaseNoteDataSource {
}
