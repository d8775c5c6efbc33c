/*
 * Implements AccountPlanProvider by holding a GetCurrentPlanUseCase, which is visible throughout
 * the module.
 */
package com.pelnorel.android.shard.application.plan

import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase

class AccountPlanProviderImpl(
    internal val getCurrentPlanUseCase: GetCurrentPlanUseCase
) : AccountPlanProvider
