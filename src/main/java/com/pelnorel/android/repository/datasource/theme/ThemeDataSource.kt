/*
 * Declares an empty interface that the theme repository implementation takes as its data source.
 */
package com.pelnorel.android.repository.datasource.theme

interface ThemeDataSource
