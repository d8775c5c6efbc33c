/*
 * Implements GetShowOnboardingUseCase, holding a WildWestRepository and declaring nothing else.
 */
package com.pelnorel.android.domain.wildwest

internal class GetShowOnboardingUseCaseImpl(
    internal val wildWestRepository: WildWestRepository
) : GetShowOnboardingUseCase
