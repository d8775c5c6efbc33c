/*
 * Loads user growth conditions from the API data source and writes a converted snapshot into the
 * cache data source; one-time event completion is passed straight to the API. On success, each
 * optional response section is mapped to a cache model, and missing flags fall back to fixed
 * defaults. On failure, a fallback cache is written instead. Cached values only reflect the server
 * after fetch has run.
 */
package com.pelnorel.android.repository.datasource.usergrowth

import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.domain.usergrowth.UserGrowthRepository
import com.pelnorel.android.repository.datasource.usergrowth.model.AddReactionTypesConditionCache
import com.pelnorel.android.repository.datasource.usergrowth.model.DirectChatMentionABTestConditionCache
import com.pelnorel.android.repository.datasource.usergrowth.model.InternalTestConditionCache
import com.pelnorel.android.repository.datasource.usergrowth.model.MessageReadEventConditionCache
import com.pelnorel.android.repository.datasource.usergrowth.model.MyChatOnboardingConditionCache
import com.pelnorel.android.repository.datasource.usergrowth.model.ReactionOnboardingConditionCache
import com.pelnorel.android.repository.datasource.usergrowth.model.UserGrowthCache
import com.pelnorel.android.repository.datasource.usergrowth.model.UserGrowthConditionCache

/**
 * Every write goes through a cast of cacheDataSource to UserGrowthCacheDataSourceImpl, so fetch
 * throws ClassCastException if any other UserGrowthCacheDataSource implementation is injected.
 */
internal class UserGrowthRepositoryImpl(
    private val apiDataSource: UserGrowthApiDataSource,
    internal val cacheDataSource: UserGrowthCacheDataSource
) : UserGrowthRepository {

    /**
     * Failures are absorbed rather than thrown. Either way the whole cache object is replaced, not
     * merged with the previous one. In the failure snapshot every sub-condition except
     * addReactionTypes is null, including messageReadEvent.
     */
    override suspend fun fetch() {
        apiDataSource.getUserGrowth()
            .onSuccess { response ->
                (cacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache =
                    UserGrowthCache(
                        internalTestConditionCache = response.internalTestConditionResponse?.let {
                            // A missing internal_test section leaves internalTestConditionCache
                            // null rather than building a default object.
                            InternalTestConditionCache(isInternalTestUser = it.isInternalTestUser)
                        },
                        userGrowthConditionCache = response.userGrowthConditionResponse?.let {
                            // When user_growth is present, all five sub-caches are always built
                            // even if their blocks are missing. "== true" turns null into false,
                            // so a missing myChatOnboarding block gives isTargetUser=false and
                            // showsWelcomeMessage=false. Reaction onboarding counts only the
                            // androidApp flag, and its abTestPattern defaults to "". A missing
                            // messageReadEvent block defaults isFeatureLimited to true, while a
                            // missing addReactionTypes block gives false.
                            UserGrowthConditionCache(
                                myChatOnboardingConditionCache = MyChatOnboardingConditionCache(
                                    isTargetUser = it.myChatOnboardingConditionResponse?.isTargetUser == true,
                                    showsWelcomeMessage = it.myChatOnboardingConditionResponse?.showsWelcomeMessage == true
                                ),
                                directChatMentionConditionCache = DirectChatMentionABTestConditionCache(
                                    isTargetUser = it.directChatMentionABTestConditionResponse?.isTargetUser == true
                                ),
                                reactionOnboardingConditionCache = ReactionOnboardingConditionCache(
                                    isTargetUser = it.reactionOnboardingResponse?.isTargetUser?.androidApp == true,
                                    abTestPattern = it.reactionOnboardingResponse?.abTestPattern ?: ""
                                ),
                                addReactionTypesConditionCache = AddReactionTypesConditionCache(
                                    isFeatureLimited = it.addReactionTypesResponse?.isFeatureLimited == true
                                ),
                                messageReadEventConditionCache = MessageReadEventConditionCache(
                                    isFeatureLimited = it.messageReadEventResponse?.isFeatureLimited ?: true
                                )
                            )
                        }
                    )
            }
            .onFailure {
                // API呼び出しに失敗した場合はリアクション種類追加の機能制限をONにする
                (cacheDataSource as UserGrowthCacheDataSourceImpl).userGrowthCache =
                    UserGrowthCache(
                        internalTestConditionCache = null,
                        userGrowthConditionCache = UserGrowthConditionCache(
                            myChatOnboardingConditionCache = null,
                            directChatMentionConditionCache = null,
                            reactionOnboardingConditionCache = null,
                            addReactionTypesConditionCache = AddReactionTypesConditionCache(isFeatureLimited = true),
                            messageReadEventConditionCache = null
                        )
                    )
            }
    }

    /**
     * Returns whatever the API data source returns and leaves the cache untouched.
     */
    override suspend fun completeOneTimeEvent(eventName: String) =
        apiDataSource.completeOneTimeEvent(eventName)
}
