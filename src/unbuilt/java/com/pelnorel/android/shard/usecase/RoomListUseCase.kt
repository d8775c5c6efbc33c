package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so it requires nothing of implementations.
 */
interface RoomListUseCase
