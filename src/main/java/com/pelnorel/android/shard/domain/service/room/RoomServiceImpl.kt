/*
 * Decides what the current user may do in a room and builds preset room icon URLs. canEditRoom,
 * canUploadFile and canDeleteRoom each get the user's role from getCurrentUserRole, which matches
 * the account id against the room's member role codes, and then combine that role with a room
 * flag. The repositories are cast to their concrete classes, so those classes must be what is
 * injected.
 */
package com.pelnorel.android.shard.domain.service.room

import com.pelnorel.android.core.ServerSetting
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.service.room.RoomService
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.shard.BuildConfigProviderImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.data.repository.SettingRepositoryImpl
import com.pelnorel.android.shard.domain.repository.SettingRepository

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull

class RoomServiceImpl(
    private val accountRepository: AccountRepository,
    private val settingRepository: SettingRepository,
    private val planRepository: PlanRepository,
    buildConfigProvider: BuildConfigProviderImpl
) : RoomService {

    private val buildConfigProvider: BuildConfigProvider = buildConfigProvider

    /**
     * A missing role or READ_ONLY refuses. Any other role, UNKNOWN included, needs
     * room.isEditable, and ADMIN passes without it. Example: MEMBER with isEditable false gives
     * false.
     */
    override fun canEditRoom(room: Room): Boolean {
        val role = getCurrentUserRole(room)
        return role != null &&
            role != Room.UserRole.READ_ONLY &&
            (room.isEditable || role == Room.UserRole.ADMIN)
    }

    override fun canUploadFile(room: Room): Boolean {
        val role = getCurrentUserRole(room)
        // The IS_PROHIBIT_SEND_FILE preference is false when unset, and when on it blocks uploads
        // for every role, admins included.
        return role != null &&
            role != Room.UserRole.READ_ONLY &&
            !(settingRepository as SettingRepositoryImpl).preferences.getBoolean("IS_PROHIBIT_SEND_FILE", false) &&
            (room.isFileUploadable || role == Room.UserRole.ADMIN)
    }

    override fun canDeleteRoom(room: Room): Boolean {
        val role = getCurrentUserRole(room)
        return role != null &&
            role != Room.UserRole.READ_ONLY &&
            (room.isDeletable || role == Room.UserRole.ADMIN)
    }

    override fun buildIconUrl(presetIconName: String): String {
        // The preset name star yields the file name ico_star.png before ServerSetting.url is
        // applied.
        return ServerSetting.url("https://appdata.messenger.example/icon/ico_$presetIconName.png")
    }

    override fun getCurrentUserRole(room: Room): Room.UserRole? {
        val myId = (accountRepository as AccountRepositoryImpl).getMyId().toString()
        // The result is null when the user has no entry in roles. Because .let, not ?.let, passes
        // null into the when, a value that is not a JSON primitive or not an integer also maps to
        // READ_ONLY. A code such as 5 maps to UNKNOWN.
        return room.members.roles.entries.associate { (key, value) ->
            // Role codes: 1 = admin, 2 = member, 3 = read only; a missing code counts as read only
            key to (value as? JsonPrimitive)?.longOrNull.let { id ->
                when (id) {
                    1L -> Room.UserRole.ADMIN
                    2L -> Room.UserRole.MEMBER
                    3L -> Room.UserRole.READ_ONLY
                    null -> Room.UserRole.READ_ONLY
                    else -> Room.UserRole.UNKNOWN
                }
            }
        }[myId]
    }

    override fun isCurrentUserAdmin(room: Room): Boolean {
        // Only code 1 counts, and any room that is not a group chat answers false.
        return room.isGroupChat() && room.members.roles.entries
            .filter { (it.value as? JsonPrimitive)?.longOrNull == 1L }
            .map { it.key }
            .toSet()
            .contains((accountRepository as AccountRepositoryImpl).getMyId().toString())
    }

    override fun hasOtherMembers(room: Room): Boolean {
        val plan = (planRepository as PlanRepositoryImpl).getPlan()

        // Free and Personal plans answer false. For other plans, each member key goes through
        // toLong, which throws on a non-numeric key, and is then looked up in User.groupIds. One
        // group that differs from the user's own gives true.
        return when (plan) {
            is Plan.Free, is Plan.Personal -> false

            else -> {
                val assignableGroups = User.groupIds.value
                if (assignableGroups.size() > 0) {
                    val myGroupId = (accountRepository as AccountRepositoryImpl).groupId
                    room.members.roles
                        .map { it.key.toLong() }
                        .map { assignableGroups[it] }
                        .any { it != myGroupId }
                } else {
                    false
                }
            }
        }
    }
}
