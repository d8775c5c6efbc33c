/*
 * Implements UpdateShowOnboardingUseCase, holding a WildWestRepository and declaring nothing else.
 */
package com.pelnorel.android.domain.wildwest

internal class UpdateShowOnboardingUseCaseImpl(
    internal val wildWestRepository: WildWestRepository
) : UpdateShowOnboardingUseCase
