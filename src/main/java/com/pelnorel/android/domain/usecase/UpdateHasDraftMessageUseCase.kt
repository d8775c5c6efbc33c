/*
 * Marker interface with no members; its implementation only holds a room repository.
 */
package com.pelnorel.android.domain.usecase

interface UpdateHasDraftMessageUseCase
