/*
 * Declares the draft chat deletion use case as a type with no members.
 */
package com.pelnorel.android.domain.usecase

interface DeleteDraftChatUseCase
