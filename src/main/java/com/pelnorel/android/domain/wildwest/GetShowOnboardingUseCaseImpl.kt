package com.pelnorel.android.domain.wildwest

internal class GetShowOnboardingUseCaseImpl(
    private val wildWestRepository: WildWestRepository
) : GetShowOnboardingUseCase
