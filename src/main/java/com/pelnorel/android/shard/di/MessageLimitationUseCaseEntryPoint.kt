/*
 * Declares one accessor, messageLimitationUseCase, returning a MessageLimitationUseCaseImpl from
 * the domain.usecase package.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.domain.usecase.MessageLimitationUseCaseImpl

interface MessageLimitationUseCaseEntryPoint {
    fun messageLimitationUseCase(): MessageLimitationUseCaseImpl
}
