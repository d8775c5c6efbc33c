/*
 * Declares an interface with no members, implemented by the id search.
 */
package com.pelnorel.android.shard.usecase

interface GetFileIdsUseCase
