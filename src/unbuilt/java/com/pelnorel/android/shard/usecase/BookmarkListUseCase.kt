package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so it exposes nothing without the implementation type.
 */
interface BookmarkListUseCase
