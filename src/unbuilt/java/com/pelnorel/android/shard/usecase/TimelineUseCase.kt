package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so implementing it requires no methods.
 */
interface TimelineUseCase
