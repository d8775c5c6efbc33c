/*
 * Implements GetShowFtuxUsageSurveyUseCase, holding a WildWestRepository and declaring nothing
 * else.
 */
package com.pelnorel.android.domain.wildwest

internal class GetShowFtuxUsageSurveyUseCaseImpl(
    internal val wildWestRepository: WildWestRepository
) : GetShowFtuxUsageSurveyUseCase
