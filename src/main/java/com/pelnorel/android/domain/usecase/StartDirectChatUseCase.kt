/*
 * Marker interface with no members, implemented by StartDirectChatUseCaseImpl.
 */
package com.pelnorel.android.domain.usecase

interface StartDirectChatUseCase
