/*
 * Chooses how a user's name is displayed and whether their profile may be viewed, using the
 * account id, a stored preference, the locale and the plan. The repositories and the locale
 * provider are cast to their concrete classes, so those classes must be what is injected.
 */
package com.pelnorel.android.shard.domain.service.user

import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.shard.LocaleProviderImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.SettingRepositoryImpl
import com.pelnorel.android.shard.domain.repository.SettingRepository

class UserServiceImpl(
    val accountRepository: AccountRepository,
    val settingRepository: SettingRepository,
    val planRepository: PlanRepository,
    localeProvider: LocaleProviderImpl
) : UserService {
    val localeProvider: LocaleProvider = localeProvider

    override fun getDisplayName(user: User, ignoreNickname: Boolean): String {
        // The current user always gets the plain name, with no nickname and no suffix.
        return if (user.userId == (accountRepository as AccountRepositoryImpl).getMyId()) {
            user.name
        } else {
            // The nickname is used when IS_USE_ALWAYS_NICKNAME (false when unset) or
            // ignoreNickname is true, and only if the nickname is not blank.
            if (((settingRepository as SettingRepositoryImpl).preferences.getBoolean("IS_USE_ALWAYS_NICKNAME", false) || ignoreNickname) && user.nickname.isNotBlank()) {
                user.nickname
            } else {
                if ((localeProvider as LocaleProviderImpl).isJapanese) {
                    // Adds a space and a fixed two-character suffix to the name.
                    user.name + " \u3055\u3093"
                } else {
                    user.name
                }
            }
        }
    }

    override fun canViewProfile(user: User): Boolean {
        // Other plans allow only users whose groupId equals the current account's.
        return when ((planRepository as PlanRepositoryImpl).getPlan()) {
            is Plan.Free -> true

            is Plan.Personal -> true

            else -> {
                (accountRepository as AccountRepositoryImpl).groupId == user.groupId
            }
        }
    }

    companion object
}
