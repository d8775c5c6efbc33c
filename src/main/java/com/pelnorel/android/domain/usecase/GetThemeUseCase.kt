/*
 * Synchronously reads the stored app theme choice.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.Theme

interface GetThemeUseCase {
    fun execute(): Theme
}
