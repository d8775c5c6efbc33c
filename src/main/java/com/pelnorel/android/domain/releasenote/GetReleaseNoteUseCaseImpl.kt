/*
 * Fulfils the use case by delegating to the injected repository's getReleaseNote and handing its
 * Result back unchanged to the caller.
 */
package com.pelnorel.android.domain.releasenote

import com.pelnorel.android.repository.datasource.releasenote.ReleaseNoteRepositoryImpl

/**
 * リリースノートを取得 UseCaseImpl
 */
class GetReleaseNoteUseCaseImpl(
    private val releaseNoteRepository: ReleaseNoteRepository
): GetReleaseNoteUseCase {
    override suspend fun execute() = (releaseNoteRepository as ReleaseNoteRepositoryImpl).getReleaseNote()
}
