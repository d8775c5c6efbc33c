/*
 * Exposes a developer mode local data source as the domain repository and adds no methods.
 */
package com.pelnorel.android.repository.datasource.developermode

import com.pelnorel.android.domain.developermode.DeveloperModeRepository

class DeveloperModeRepositoryImpl(
    internal val developerModeLocalDataSource: DeveloperModeLocalDataSource,
) : DeveloperModeRepository
