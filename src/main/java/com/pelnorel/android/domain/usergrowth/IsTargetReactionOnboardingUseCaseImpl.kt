/*
 * Implements IsTargetReactionOnboardingUseCase with no members and exposes its repository
 * internally.
 */
package com.pelnorel.android.domain.usergrowth

class IsTargetReactionOnboardingUseCaseImpl(
    internal val userGrowthRepository: UserGrowthRepository,
) : IsTargetReactionOnboardingUseCase
