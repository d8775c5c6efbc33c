/*
 * A single suspend call that yields release note text wrapped in a Result.
 */
package com.pelnorel.android.domain.releasenote

/**
 * リリースノートを取得 UseCase
 */
interface GetReleaseNoteUseCase {
    suspend fun execute(): Result<String>
}
