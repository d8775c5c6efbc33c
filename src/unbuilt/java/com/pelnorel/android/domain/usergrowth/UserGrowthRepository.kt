package com.pelnorel.android.domain.usergrowth

/**
 * Declares no members; use cases here reach the cache through UserGrowthRepositoryImpl.
 */
interface UserGrowthRepository
