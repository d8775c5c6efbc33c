/*
 * Supplies release note text, returned as a Result from a suspend call.
 */
package com.pelnorel.android.domain.releasenote

/**
 * リリースノート Repository
 */
interface ReleaseNoteRepository {
    suspend fun getReleaseNote(): Result<String>
}
