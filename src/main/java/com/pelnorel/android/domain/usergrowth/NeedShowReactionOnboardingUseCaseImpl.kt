/*
 * Decides whether reaction onboarding should show in a room. It runs a fixed sequence of checks
 * and returns at the first one that decides the answer. A developer-mode preference forces true.
 * Otherwise, every one of these is required: a Japanese locale, a cached target-user condition, a
 * locally stored room that may be deleted, and a recent text message from another account. Every
 * collaborator is cast to its concrete class before use.
 */
package com.pelnorel.android.domain.usergrowth

import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.datasource.local.developermode.DeveloperModeLocalDataSourceImpl
import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.domain.account.AccountService
import com.pelnorel.android.domain.account.AccountServiceImpl
import com.pelnorel.android.domain.developermode.DeveloperModeRepository
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.usergrowth.ReactionOnboardingCondition
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.RoomRepository
import com.pelnorel.android.domain.service.room.RoomService
import com.pelnorel.android.repository.datasource.developermode.DeveloperModeRepositoryImpl
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl
import com.pelnorel.android.shard.LocaleProviderImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl

/**
 * roomService and localeProvider arrive as concrete types and are stored under their interface
 * types, and execute casts them back.
 */
class NeedShowReactionOnboardingUseCaseImpl(
    private val userGrowthRepository: UserGrowthRepository,
    private val accountRepository: AccountRepository,
    private val accountService: AccountService,
    private val roomRepository: RoomRepository,
    roomService: RoomServiceImpl,
    private val developerModeRepository: DeveloperModeRepository,
    localeProvider: LocaleProviderImpl,
) : NeedShowReactionOnboardingUseCase {

    private val roomService: RoomService = roomService
    private val localeProvider: LocaleProvider = localeProvider

    suspend fun execute(roomId: Long, messageMap: MessageMap): Boolean {
        // This preference defaults to false. When it is set, execute returns true before any
        // locale, cache, room or message check runs.
        if (
            ((developerModeRepository as DeveloperModeRepositoryImpl).developerModeLocalDataSource as DeveloperModeLocalDataSourceImpl)
                .sharedPreferences.getBoolean("developer_mode_need_show_timeline_reaction_onboarding", false)
        ) return true

        // Any non-Japanese locale ends the check with false.
        if (!(localeProvider as LocaleProviderImpl).isJapanese) return false

        // The result is null when any cache level is missing. abTestPattern is copied but not
        // consulted below.
        val reactionOnboardingCondition = ((userGrowthRepository as UserGrowthRepositoryImpl).cacheDataSource as UserGrowthCacheDataSourceImpl)
            .userGrowthCache?.userGrowthConditionCache?.reactionOnboardingConditionCache
            ?.let { ReactionOnboardingCondition(it.isTargetUser, it.abTestPattern) }
        // A missing condition is treated the same as a user who is not a target.
        if (reactionOnboardingCondition == null || !reactionOnboardingCondition.isTargetUser) return false

        val room = (roomRepository as RoomRepositoryImpl).getRoomByRoomId(roomId)
        // A room not stored locally (Room.EMPTY) never shows the onboarding, whatever its messages.
        if (room.isEmptyRoom()) return false
        // Rooms that canDeleteRoom rejects never show the onboarding.
        if (!(roomService as RoomServiceImpl).canDeleteRoom(room = room)) return false

        // Only the last 40 values in the map's iteration order are checked. A qualifying message
        // is not a system message, is not from this account or the bot, and has type
        // "text_message_type". For example, with 100 messages where only the 41st from the end
        // qualifies, nothing qualifies within the window, so the result is false. An empty map
        // also gives false.
        if (messageMap.values.reversed().take(40).none {
                !it.isSystemMessage
                    && it.accountId != (accountRepository as AccountRepositoryImpl).getMyId()
                    && it.accountId != (accountService as AccountServiceImpl).buildConfigProvider.pelnorelBotId
                    && it.messageType == "text_message_type"
            }
        ) return false

        // Reached only when every check above has passed.
        return true
    }
}
