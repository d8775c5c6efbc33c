package com.pelnorel.android.domain.wildwest

internal class GetShowFtuxUsageSurveyUseCaseImpl(
    internal val repository: WildWestRepository
) : GetShowFtuxUsageSurveyUseCase
