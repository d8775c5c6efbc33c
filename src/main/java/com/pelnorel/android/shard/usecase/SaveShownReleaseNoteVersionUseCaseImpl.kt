/*
 * Fulfils saveShownVersion only by calling appRepository.clearCache, passing no version value.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.AppRepository

class SaveShownReleaseNoteVersionUseCaseImpl(
    private val appRepository: AppRepository
) : SaveShownReleaseNoteVersionUseCase {

    override fun saveShownVersion() {
        appRepository.clearCache()
    }
}
