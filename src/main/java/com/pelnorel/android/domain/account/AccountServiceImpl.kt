/*
 * Keeps the build-config provider it is built with and adds nothing else.
 */
package com.pelnorel.android.domain.account

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.shard.BuildConfigProviderImpl

/**
 * AccountServiceの実装クラス
 */
class AccountServiceImpl(
    buildConfigProvider: BuildConfigProviderImpl
) : AccountService {
    /**
     * Typed as the interface, so same-module code sees only BuildConfigProvider members.
     */
    internal val buildConfigProvider: BuildConfigProvider = buildConfigProvider
}
