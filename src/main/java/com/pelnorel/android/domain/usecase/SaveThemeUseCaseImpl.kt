/*
 * Holds a theme repository in an internal property and declares no methods.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.repository.ThemeRepository

class SaveThemeUseCaseImpl constructor(
    internal val themeRepository: ThemeRepository
) : SaveThemeUseCase
