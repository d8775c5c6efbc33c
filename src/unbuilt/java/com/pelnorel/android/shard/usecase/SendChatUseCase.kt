package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so callers must depend on a concrete type.
 */
interface SendChatUseCase {
}
