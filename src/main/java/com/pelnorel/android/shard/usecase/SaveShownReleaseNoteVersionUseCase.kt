package com.pelnorel.android.shard.usecase

/**
 * Use case for saving the shown release note version.
 */
interface SaveShownReleaseNoteVersionUseCase {
    /**
     * Saves the shown release note version.
     */
    fun saveShownVersion()
}
