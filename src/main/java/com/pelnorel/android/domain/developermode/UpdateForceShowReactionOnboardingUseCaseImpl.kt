/*
 * Implements the empty interface; its repository property is named repository rather than
 * developerModeRepository.
 */
package com.pelnorel.android.domain.developermode

class UpdateForceShowReactionOnboardingUseCaseImpl(
    internal val repository: DeveloperModeRepository
) : UpdateForceShowReactionOnboardingUseCase
