package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so implementations need to provide nothing.
 */
interface RoomMemberEditUseCase
