/*
 * Implements UpdateShowFtuxUsageSurveyUseCase, holding a WildWestRepository and declaring nothing
 * more.
 */
package com.pelnorel.android.domain.wildwest

internal class UpdateShowFtuxUsageSurveyUseCaseImpl(
    internal val wildWestRepository: WildWestRepository
) : UpdateShowFtuxUsageSurveyUseCase
