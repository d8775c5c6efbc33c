package com.pelnorel.android.domain.usergrowth

import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.domain.model.usergrowth.DirectChatMentionABTestCondition
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl

class GetDirectChatGuideABTestUseCaseImpl(
    private val userGrowthRepository: UserGrowthRepository,
) : GetDirectChatGuideABTestUseCase {

    /**
     * Reads only the cache. Returns false when the cache, condition cache or direct-chat mention
     * condition is missing, otherwise that condition's isTargetUser.
     */
    override fun isDirectChatGuideEnabled(): Boolean =
        ((userGrowthRepository as UserGrowthRepositoryImpl).cacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache?.userGrowthConditionCache?.directChatMentionConditionCache?.let { DirectChatMentionABTestCondition(it.isTargetUser) }
            ?.isTargetUser ?: false
}
