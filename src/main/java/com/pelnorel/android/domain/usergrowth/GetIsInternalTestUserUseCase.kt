/*
 * Declares an empty interface implemented by GetIsInternalTestUserUseCaseImpl.
 */
package com.pelnorel.android.domain.usergrowth

interface GetIsInternalTestUserUseCase
