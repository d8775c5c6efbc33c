package com.pelnorel.android.domain.usecase

/**
 * Declares no members; it serves only as a type to implement.
 */
interface StartDirectChatByUserIdIfNeededUseCase
