package com.pelnorel.android.domain.developermode

/**
 * Gets its repository through the constructor.
 */
class UpdateForceShowReactionOnboardingUseCaseImpl(
    private val repository: DeveloperModeRepository
) : UpdateForceShowReactionOnboardingUseCase
