/*
 * Implements the empty interface and holds only an internal test repository reference.
 */
package com.pelnorel.android.domain.internaltest

class EnableInternalTestUseCaseImpl(
    internal val internalTestRepository: InternalTestRepository
) : EnableInternalTestUseCase
