/*
 * Wraps any throwable in ProfileUseCase.UserFetchException and throws it, never returning.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.usecase.ProfileUseCase

internal fun bindUserError(error: Throwable): Nothing = throw ProfileUseCase.UserFetchException(error)
