package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so nothing can be called through this type.
 */
@Deprecated("不要")
interface GetCurrentUserUseCase
