/*
 * Declares one accessor, bookmarkUseCase, that returns a BookmarkUseCaseImpl.
 */
package com.pelnorel.android.shard.di

import com.pelnorel.android.shard.usecase.BookmarkUseCaseImpl

interface BookmarkUseCaseEntryPoint {
    fun bookmarkUseCase(): BookmarkUseCaseImpl
}
