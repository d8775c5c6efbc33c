package com.pelnorel.android.domain.internaltest

/**
 * Keeps the repository, but this interface exposes nothing to call.
 */
class IsEnabledInternalTestUseCaseImpl(
    private val internalTestRepository: InternalTestRepository
) : IsEnabledInternalTestUseCase
