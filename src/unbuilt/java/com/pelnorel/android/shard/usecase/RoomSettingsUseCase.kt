package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so any implementation satisfies it.
 */
interface RoomSettingsUseCase
