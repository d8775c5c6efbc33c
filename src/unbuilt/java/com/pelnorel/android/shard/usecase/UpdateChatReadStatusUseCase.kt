package com.pelnorel.android.shard.usecase

/**
 * This interface declares no members, so implementing it adds only the type.
 */
interface UpdateChatReadStatusUseCase
