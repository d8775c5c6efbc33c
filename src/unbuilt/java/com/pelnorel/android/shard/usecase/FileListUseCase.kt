package com.pelnorel.android.shard.usecase

/**
 * Declares no members, so this type exposes no operations to callers.
 */
interface FileListUseCase
