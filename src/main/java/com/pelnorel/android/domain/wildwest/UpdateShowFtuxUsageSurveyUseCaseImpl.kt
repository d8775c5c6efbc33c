package com.pelnorel.android.domain.wildwest

internal class UpdateShowFtuxUsageSurveyUseCaseImpl(
    internal val repository: WildWestRepository
) : UpdateShowFtuxUsageSurveyUseCase
