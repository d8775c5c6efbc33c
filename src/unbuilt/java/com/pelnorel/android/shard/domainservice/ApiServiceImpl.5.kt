package com.pelnorel.android.shard.domainservice

import android.content.Context
import androidx.collection.ArrayMap
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.domain.model.RoomInfoIcon
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.repository.datasource.chat.ChatDataSource
import com.pelnorel.android.shard.network.CwAPI
import com.pelnorel.android.shard.network.CwAPIImpl
import com.pelnorel.android.shard.network.CwAPIParams
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Every call builds its parameters, then suspends until the callback built from the continuation
 * resumes it. If a callback never resumes, the caller stays suspended until its coroutine is
 * cancelled. The api field is cast to CwAPIImpl on each call, so any other CwAPI implementation
 * fails with ClassCastException.
 */
class ApiServiceImpl(
    private val context: Context,
    private val api: CwAPI,
    private val chatDataSource: ChatDataSource
) : ApiService {

    override suspend fun syncMobilePushSubscription(
        continueAccountIdList: List<Long>,
        clientId: String,
        notificationToken: String
    ): Result<Unit> {
        val params = CwAPIParams(3)
        params.put("continue_account_id_list", continueAccountIdList)
        params.put("client_id", clientId)
        params.put("notification_token", notificationToken)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("sync_mobile_push_subscription", params, syncMobilePushSubscriptionCallback(continuation))
        }
    }

    override suspend fun getPrivacyPolicyStatus(): Result<PrivacyPolicyStatus> {
        val params = CwAPIParams(1)
        // Only the confirm_only policy type is ever requested here.
        params.put("client_privacy_policy_type", "confirm_only")
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("get_privacy_policy_status", params, getPrivacyPolicyStatusCallback(continuation))
        }
    }

    override suspend fun toggleTask(taskId: String, to: Boolean): Result<Unit> {
        val params = CwAPIParams(1)
        params.put("task_id", taskId)
        params.put("to", to)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("check_task", params, toggleTaskCallback(continuation))
        }
    }

    override suspend fun getProfile(user: User): Result<UserProfile> {
        // Account details, common organization info, settings and uneditable profile items
        // are fetched together in one batch request
        val detailAccountInfo = ArrayMap<String, Any>(2)
        detailAccountInfo.put("cmd", "get_detail_account_info")
        val detailAccountInfoParams = ArrayMap<String, Any>(2)
        // get_priv_setting asks for the account's privacy settings along with its details.
        detailAccountInfoParams.put("aid", user.userId)
        detailAccountInfoParams.put("get_priv_setting", true)
        detailAccountInfo.put("params", detailAccountInfoParams)
        val commonOrganizationInfo = ArrayMap<String, Any>(2)
        commonOrganizationInfo.put("cmd", "get_common_organization_info")
        // Commands without arguments still carry an empty params map, so every batch entry has the
        // same two keys.
        commonOrganizationInfo.put("params", ArrayMap<String, Any>(0))
        val setting = ArrayMap<String, Any>(2)
        setting.put("cmd", "get_setting")
        setting.put("params", ArrayMap<String, Any>(0))
        val uneditableProfileItems = ArrayMap<String, Any>(2)
        uneditableProfileItems.put("cmd", "get_uneditable_profile_items")
        uneditableProfileItems.put("params", ArrayMap<String, Any>(0))
        val params = CwAPIParams(1)
        // The batch holds four commands in this order: account detail, common organization info,
        // setting, uneditable profile items. Each command is a map with a cmd name and its own
        // params map.
        params.put("batch", listOf(detailAccountInfo, commonOrganizationInfo, setting, uneditableProfileItems))
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("batch_request", params, getProfileCallback(continuation, this))
        }
    }

    override suspend fun unsetReaction(roomId: Long, messageId: String): Result<Any> {
        val params = CwAPIParams(2)
        params.put("room_id", roomId)
        params.put("message_id", messageId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("unset_reaction", params, unsetReactionCallback(continuation))
        }
    }

    override suspend fun getPushNotificationSetting(deviceId: String): Result<PushNotificationSetting> {
        val params = CwAPIParams(1)
        params.put("device_id", deviceId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "get_mobile_push_device_notification_setting",
                params,
                getPushNotificationSettingCallback(continuation, this)
            )
        }
    }

    override suspend fun updateProfile(profile: Profile): Result<Any> {
        val params = CwAPIParams(32)
        params.put("name", profile.displayName)
        // allowSearch goes out as the string "1" or "0", unlike toggleTask, which passes its
        // Boolean as is.
        params.put("allow_search", if (profile.allowSearch) "1" else "0")
        params.put("cwid", profile.cwId)
        params.put("introduction", profile.introduction)
        // Each field is paired with an _priv entry taken from the matching scope's value. A new
        // profile field needs both entries.
        params.put("introduction_priv", profile.introductionScope.value)
        params.put("facebook", profile.facebook)
        params.put("facebook_priv", profile.facebookScope.value)
        params.put("twitter", profile.twitter)
        params.put("twitter_priv", profile.twitterScope.value)
        params.put("skype", profile.skype)
        params.put("skype_priv", profile.skypeScope.value)
        params.put("orgname", profile.orgName)
        params.put("orgname_priv", profile.orgNameScope.value)
        // orgname_type sits outside the field and _priv pairing and has no _priv entry of its own.
        params.put("orgname_type", profile.orgNameType.value)
        params.put("department", profile.department)
        params.put("department_priv", profile.departmentScope.value)
        params.put("title", profile.title)
        params.put("title_priv", profile.titleScope.value)
        params.put("address", profile.address)
        params.put("address_priv", profile.addressScope.value)
        params.put("url", profile.url)
        params.put("url_priv", profile.urlScope.value)
        params.put("email", profile.email)
        params.put("email_priv", profile.emailScope.value)
        params.put("tel_organization", profile.telOrganization)
        params.put("tel_organization_priv", profile.telOrganizationScope.value)
        params.put("tel_extension", profile.telExtension)
        params.put("tel_extension_priv", profile.telExtensionScope.value)
        params.put("tel_mobile", profile.telMobile)
        params.put("tel_mobile_priv", profile.telMobileScope.value)
        // Avatar and cover send only their scope. The images themselves are not part of this
        // request.
        params.put("avatar_priv", profile.avatarScope.value)
        params.put("cover_priv", profile.coverScope.value)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("send_profile_setting", params, updateProfileCallback(continuation))
        }
    }

    override suspend fun getPushNotificationTriggerSettingByGroupChat(
        roomId: Long,
        deviceId: String
    ): Result<PushNotificationTriggerSettingByGroupChat> {
        // Zero and negative room IDs resolve to a failed Result here without sending any request.
        if (roomId <= 0) {
            return suspendCancellableCoroutine { continuation ->
                continuation.resume(Result.failure(Exception("Room ID is required positive number")))
            }
        }
        val params = CwAPIParams(2)
        params.put("device_id", deviceId)
        params.put("room_id", roomId)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest(
                "get_mobile_push_device_notification_setting_by_room",
                params, getPushNotificationTriggerSettingByGroupChatCallback(continuation, deviceId, roomId)
            )
        }
    }

    override suspend fun updateRoom(
        roomId: Long,
        name: String,
        description: String,
        role: LinkedHashMap<String, Any?>,
        icon: RoomInfoIcon
    ): Result<Room> {
        val params = CwAPIParams(6)
        params.put("room_id", roomId)
        params.put("name", name)
        params.put("description", description)
        params.put("role", role)
        when (icon) {
            is RoomInfoIcon.PresetIcon -> {
                // A preset icon with a null or blank name adds no icon_type or preset entry, so
                // the request carries only the room fields.
                if (!icon.iconName.isNullOrBlank()) {
                    params.put("icon_type", "preset")
                    params.put("preset", icon.iconName)
                }
            }
            is RoomInfoIcon.FileIcon -> {
                params.put("icon_type", "upload")
                params.put("icon", icon.iconFile)
            }
        }
        // The flag is true only for a file icon, the one case where an icon file is put into
        // params.
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).updateRoom(
                params, icon is RoomInfoIcon.FileIcon,
                updateRoomCallback(continuation)
            )
        }
    }

    override suspend fun getReactionTypes(): Result<List<ReactionType>> {
        // This command sends no parameters, so params is null rather than an empty CwAPIParams.
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).client.sendRequest("get_reaction_types", null, getReactionTypesCallback(continuation, this))
        }
    }

    override suspend fun updateRoomDescription(roomId: Long, description: String): Result<Unit> {
        val params = CwAPIParams(2)
        params.put("room_id", roomId)
        params.put("description", description)
        return suspendCancellableCoroutine { continuation ->
            (api as CwAPIImpl).updateRoom(params, false, updateRoomDescriptionCallback(roomId, this, continuation))
        }
    }
}
