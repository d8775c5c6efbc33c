/*
 * Implements AdminApiUrlProvider by holding an account plan provider and a build config provider;
 * the constructor takes the concrete implementations but keeps them under their interface types,
 * exposing the plan provider within the module only.
 */
package com.pelnorel.android.shard.application.admin

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.datasource.remote.admin.AdminApiUrlProvider
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.application.plan.AccountPlanProvider
import com.pelnorel.android.shard.application.plan.AccountPlanProviderImpl

class AdminApiUrlProviderImpl(
    accountPlanProvider: AccountPlanProviderImpl,
    buildConfigProvider: BuildConfigProviderImpl
) : AdminApiUrlProvider {
    internal val accountPlanProvider: AccountPlanProvider = accountPlanProvider
    /**
     * Private, so nothing outside this class can read the build config through it.
     */
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider
}
