/*
 * Implements WildWestRepository, keeping its WildWestDataSource as an internal property.
 */
package com.pelnorel.android.repository.datasource.wildwest

import com.pelnorel.android.domain.wildwest.WildWestRepository

class WildWestRepositoryImpl(
    internal val wildWestDataSource: WildWestDataSource
) : WildWestRepository
