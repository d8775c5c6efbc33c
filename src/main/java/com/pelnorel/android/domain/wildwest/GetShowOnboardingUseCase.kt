/*
 * Declares the onboarding display contract as an interface without any members.
 */
package com.pelnorel.android.domain.wildwest

interface GetShowOnboardingUseCase
