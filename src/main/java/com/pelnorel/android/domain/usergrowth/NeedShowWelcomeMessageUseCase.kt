/*
 * Declares an empty interface implemented by NeedShowWelcomeMessageUseCaseImpl.
 */
package com.pelnorel.android.domain.usergrowth

interface NeedShowWelcomeMessageUseCase
