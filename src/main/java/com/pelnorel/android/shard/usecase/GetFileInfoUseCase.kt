/*
 * Declares an interface with no members, so it requires nothing of implementers.
 */
package com.pelnorel.android.shard.usecase

interface GetFileInfoUseCase
