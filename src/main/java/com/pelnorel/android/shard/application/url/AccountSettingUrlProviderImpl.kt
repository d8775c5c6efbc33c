/*
 * Implements the memberless AccountSettingUrlProvider by holding an account plan provider and a
 * build config provider. Each is taken as its concrete class but stored under its interface type;
 * the plan provider is public and the build config provider private.
 */
package com.pelnorel.android.shard.application.url

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.application.plan.AccountPlanProvider
import com.pelnorel.android.shard.application.plan.AccountPlanProviderImpl

class AccountSettingUrlProviderImpl(
    accountPlanProvider: AccountPlanProviderImpl,
    buildConfigProvider: BuildConfigProviderImpl,
) : AccountSettingUrlProvider {
    val accountPlanProvider: AccountPlanProvider = accountPlanProvider
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider
}
