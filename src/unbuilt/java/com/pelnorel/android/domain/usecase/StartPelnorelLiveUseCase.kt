package com.pelnorel.android.domain.usecase

/**
 * Declares no members; callers reach execute through the implementing class.
 */
interface StartPelnorelLiveUseCase
