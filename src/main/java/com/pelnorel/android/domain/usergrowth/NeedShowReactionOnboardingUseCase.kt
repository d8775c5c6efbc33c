/*
 * Declares an empty interface implemented by NeedShowReactionOnboardingUseCaseImpl.
 */
package com.pelnorel.android.domain.usergrowth

interface NeedShowReactionOnboardingUseCase
