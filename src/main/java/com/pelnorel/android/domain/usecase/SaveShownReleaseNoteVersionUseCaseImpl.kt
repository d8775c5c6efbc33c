/*
 * Keeps the injected app repository as an internal property and adds no members.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.AppRepository
import javax.inject.Inject

class SaveShownReleaseNoteVersionUseCaseImpl @Inject constructor(
    internal val appRepository: AppRepository
) : SaveShownReleaseNoteVersionUseCase
