package com.pelnorel.android.domain.wildwest

internal class UpdateShowOnboardingUseCaseImpl(
    internal val repository: WildWestRepository
) : UpdateShowOnboardingUseCase
