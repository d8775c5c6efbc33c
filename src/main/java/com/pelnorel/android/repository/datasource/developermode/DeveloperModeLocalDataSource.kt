/*
 * Declares no members, so it offers no operations through this type alone.
 */
package com.pelnorel.android.repository.datasource.developermode

interface DeveloperModeLocalDataSource
