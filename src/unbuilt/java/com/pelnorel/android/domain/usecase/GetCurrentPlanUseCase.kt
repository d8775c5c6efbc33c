package com.pelnorel.android.domain.usecase

/**
 * Declared without a body, so it has no members.
 */
interface GetCurrentPlanUseCase
