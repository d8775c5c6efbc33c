/*
 * Declares an empty interface implemented by IsTargetMyChatOnboardingUseCaseImpl.
 */
package com.pelnorel.android.domain.usergrowth

interface IsTargetMyChatOnboardingUseCase
