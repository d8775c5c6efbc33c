/*
 * Reads the theme int straight from the preferences behind the theme repository, matches it to a
 * ThemeData entry and maps that to the domain Theme.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.datasource.local.theme.ThemeDataSourceImpl
import com.pelnorel.android.domain.model.Theme
import com.pelnorel.android.domain.repository.ThemeRepository
import com.pelnorel.android.repository.datasource.theme.ThemeData
import com.pelnorel.android.repository.datasource.theme.ThemeRepositoryImpl

class GetThemeUseCaseImpl(
    private val themeRepository: ThemeRepository
) : GetThemeUseCase {
    override fun execute(): Theme {
        // Both casts must succeed: the repository has to be ThemeRepositoryImpl holding a
        // ThemeDataSourceImpl.
        val dataSource = (themeRepository as ThemeRepositoryImpl).themeDataSource as ThemeDataSourceImpl
        // A missing key yields 0, which then goes through the same matching as a stored value.
        val storedValue = dataSource.themePreferences.getInt("KEY_THEME", 0)
        // Unknown stored values fall back to the system theme
        val themeData = ThemeData.entries.firstOrNull { it.value == storedValue } ?: ThemeData.SYSTEM
        return when (themeData) {
            ThemeData.SYSTEM -> Theme.SYSTEM
            ThemeData.LIGHT -> Theme.LIGHT
            ThemeData.DARK -> Theme.DARK
        }
    }
}
