package com.pelnorel.android.domain.wildwest

internal class UpdateShowOnboardingUseCaseImpl(
    private val wildWestRepository: WildWestRepository
) : UpdateShowOnboardingUseCase
