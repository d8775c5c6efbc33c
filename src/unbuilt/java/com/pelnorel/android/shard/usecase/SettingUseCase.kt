package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so this type alone exposes no operations.
 */
interface SettingUseCase {
}
