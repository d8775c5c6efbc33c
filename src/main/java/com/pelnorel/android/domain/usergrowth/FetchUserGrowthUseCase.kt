/*
 * Declares an empty interface implemented by FetchUserGrowthUseCaseImpl.
 */
package com.pelnorel.android.domain.usergrowth

interface FetchUserGrowthUseCase
