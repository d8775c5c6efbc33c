/*
 * Implements the empty interface; stores its DeveloperModeRepository with internal visibility and
 * adds no methods.
 */
package com.pelnorel.android.domain.developermode

class ForceShowReactionOnboardingUseCaseImpl(
    internal val developerModeRepository: DeveloperModeRepository
) : ForceShowReactionOnboardingUseCase
