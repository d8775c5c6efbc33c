package com.pelnorel.android.domain.wildwest

internal class GetShowFtuxUsageSurveyUseCaseImpl(
    private val wildWestRepository: WildWestRepository
) : GetShowFtuxUsageSurveyUseCase
