package com.pelnorel.android.shard.usecase

/**
 * Declares no members. Callers use uploadFiles on the implementation.
 */
interface UploadFilesUseCase
