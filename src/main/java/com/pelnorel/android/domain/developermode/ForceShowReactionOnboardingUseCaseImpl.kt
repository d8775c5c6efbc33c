package com.pelnorel.android.domain.developermode

/**
 * Gets its repository through the constructor.
 */
class ForceShowReactionOnboardingUseCaseImpl(
    private val developerModeRepository: DeveloperModeRepository
) : ForceShowReactionOnboardingUseCase
