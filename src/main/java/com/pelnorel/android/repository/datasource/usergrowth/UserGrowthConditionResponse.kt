package com.pelnorel.android.repository.datasource.usergrowth

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * ユーザーグロースチームに関するAPI
 */
@Serializable
data class UserGrowthConditionResponse(
    @SerialName("mychat_onboarding")
    val myChatOnboardingConditionResponse: MyChatOnboardingConditionResponse? = null,
    @SerialName("direct_chat_mention")
    val directChatMentionABTestConditionResponse: DirectChatMentionABTestConditionResponse? = null,
    @SerialName("reaction_onboarding")
    val reactionOnboardingResponse: ReactionOnboardingResponse? = null,
    @SerialName("add_reaction_types")
    val addReactionTypesResponse: AddReactionTypesResponse? = null,
    @SerialName("message_read_event")
    val messageReadEventResponse: MessageReadEventResponse? = null,
)
