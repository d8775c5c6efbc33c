/*
 * Declares an empty interface implemented by IsTargetReactionOnboardingUseCaseImpl.
 */
package com.pelnorel.android.domain.usergrowth

interface IsTargetReactionOnboardingUseCase
