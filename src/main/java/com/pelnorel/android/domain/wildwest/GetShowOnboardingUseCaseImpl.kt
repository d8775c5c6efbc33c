package com.pelnorel.android.domain.wildwest

internal class GetShowOnboardingUseCaseImpl(
    internal val repository: WildWestRepository
) : GetShowOnboardingUseCase
