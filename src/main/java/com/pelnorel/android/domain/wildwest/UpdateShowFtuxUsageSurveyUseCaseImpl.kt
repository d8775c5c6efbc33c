package com.pelnorel.android.domain.wildwest

internal class UpdateShowFtuxUsageSurveyUseCaseImpl(
    private val wildWestRepository: WildWestRepository
) : UpdateShowFtuxUsageSurveyUseCase
