/*
 * Fetches the user-growth settings from the API and caches the onboarding condition in a shared
 * mutable property. fetch suspends until the request callback runs, then resumes even when the
 * request fails or the onboarding object is absent, so callers read onboardingCondition
 * afterwards.
 */
package com.pelnorel.android.shard.repository

import com.pelnorel.android.shard.model.user_growth.MyChatOnboardingCondition
import com.pelnorel.android.shard.network.CwAPIClient
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull

object UserGrowthRepository {

    /**
     * Null until a successful response carries a mychat_onboarding object; a later failed fetch
     * keeps the previous value.
     */
    var onboardingCondition: MyChatOnboardingCondition? = null

    suspend fun fetch() = suspendCancellableCoroutine<Unit> { continuation ->
        CwAPIClient.request("get_user_growth", null, { status, responseJson ->
            if (status.isSuccess()) {
                val userGrowth = responseJson["user_growth"] as? JsonObject
                val myChatOnboarding = userGrowth?.get("mychat_onboarding") as? JsonObject
                myChatOnboarding?.let {
                    // A missing or non-boolean flag becomes false, e.g. "yes" gives false.
                    val isTargetUser = (it["is_target_user"] as? JsonPrimitive)?.booleanOrNull
                        ?: false
                    val showsWelcomeMessage =
                        (it["show_welcome_message"] as? JsonPrimitive)?.booleanOrNull ?: false
                    this.onboardingCondition =
                        MyChatOnboardingCondition(isTargetUser, showsWelcomeMessage)
                }
            }
            continuation.resume(Unit)
        }, false)
    }

}
