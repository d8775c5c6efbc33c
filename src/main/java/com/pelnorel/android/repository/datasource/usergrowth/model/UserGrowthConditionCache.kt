/*
 * Groups the per-feature condition caches into one value; each entry is nullable, so one feature's
 * condition can be missing while others are present.
 */
package com.pelnorel.android.repository.datasource.usergrowth.model

data class UserGrowthConditionCache(
    val myChatOnboardingConditionCache: MyChatOnboardingConditionCache?,
    val directChatMentionConditionCache: DirectChatMentionABTestConditionCache?,
    val reactionOnboardingConditionCache: ReactionOnboardingConditionCache?,
    val addReactionTypesConditionCache: AddReactionTypesConditionCache?,
    val messageReadEventConditionCache: MessageReadEventConditionCache?
)
