package com.pelnorel.android.domain.usecase

/**
 * Declares no members; bookmark methods live only on the implementation.
 */
interface BookmarkUseCase
