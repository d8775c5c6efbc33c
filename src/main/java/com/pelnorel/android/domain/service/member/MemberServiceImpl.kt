/*
 * Implements the memberless MemberService and holds an account repository and a plan repository as
 * private constructor properties.
 */
package com.pelnorel.android.domain.service.member

import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository

class MemberServiceImpl(
    private val accountRepository: AccountRepository,
    private val planRepository: PlanRepository
) : MemberService
