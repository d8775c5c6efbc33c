/*
 * Implements GetIsInternalTestUserUseCase with no members and exposes its repository internally.
 */
package com.pelnorel.android.domain.usergrowth

class GetIsInternalTestUserUseCaseImpl(
    internal val userGrowthRepository: UserGrowthRepository,
) : GetIsInternalTestUserUseCase
