/*
 * Implements IsTargetMyChatOnboardingUseCase with no members and keeps its repository private.
 */
package com.pelnorel.android.domain.usergrowth

class IsTargetMyChatOnboardingUseCaseImpl(private val userGrowthRepository: UserGrowthRepository) : IsTargetMyChatOnboardingUseCase
