/*
 * Implements AdjustService with no methods and only stores the given build config provider under
 * its interface type.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.shard.BuildConfigProviderImpl

class AdjustServiceImpl(
    buildConfigProvider: BuildConfigProviderImpl
) : AdjustService {
    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider

    companion object
}
