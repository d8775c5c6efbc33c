/*
 * Implements the domain ThemeRepository by holding a ThemeDataSource, without adding members.
 */
package com.pelnorel.android.repository.datasource.theme

import com.pelnorel.android.domain.repository.ThemeRepository

class ThemeRepositoryImpl(internal val themeDataSource: ThemeDataSource) : ThemeRepository
