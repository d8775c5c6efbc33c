/*
 * Puts the current user into a push-notification appeal group: any plan other than Plan.Free gives
 * Excluded, and free users get Test when their account id ends in 1, otherwise Control.
 */
package com.pelnorel.android.domain.abtest

import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCase
import com.pelnorel.android.domain.usecase.GetCurrentPlanUseCaseImpl
import com.pelnorel.android.shard.LocaleProviderImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl

class ABTestingImpl(
    private val accountRepository: AccountRepository,
    localeProvider: LocaleProviderImpl,
    private val getCurrentPlanUseCase: GetCurrentPlanUseCase
) : ABTesting {

    override suspend fun classifyPushNotificationAppeal(): ABTesting.TestType {
        when ((getCurrentPlanUseCase as GetCurrentPlanUseCaseImpl).getCurrentPlan()) {
            is Plan.Free -> {
            }
            else -> return ABTesting.TestType.Excluded
        }

        // For example, id 41 gives 41 % 10 = 1, so Test, and 42 gives Control; a negative id such
        // as -9 gives -9, so Control.
        return if ((accountRepository as AccountRepositoryImpl).getMyId() % 10 == 1L) {
            ABTesting.TestType.Test
        } else {
            ABTesting.TestType.Control
        }
    }
}
