/*
 * Marker interface with no members, implemented by UpdateForceShowReactionOnboardingUseCaseImpl.
 */
package com.pelnorel.android.domain.developermode

interface UpdateForceShowReactionOnboardingUseCase
