/*
 * Holds a user-growth repository but declares no members beyond its constructor.
 */
package com.pelnorel.android.domain.chat

import com.pelnorel.android.domain.usergrowth.UserGrowthRepository

class IsMessageReadEventLimitedUseCaseImpl(
    private val userGrowthRepository: UserGrowthRepository
) : IsMessageReadEventLimitedUseCase
