/*
 * Backs the room invite screen. It seeds a SavedStateHandle from the stored room once, then
 * exposes the invitation link, link visibility and admin-approval flag as flows. The room is read
 * lazily by ROOM_ID through the settings use case's repository DAO. That room is reused for the
 * initial state, the admin check and the share text. setRoomInvitationLinkState saves visibility
 * after a network check and mirrors the result into saved state. onInvitationLinkEdited only
 * updates the name and flag in saved state and rebuilds the link.
 */
package com.pelnorel.android.shard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.application.UserActionTrackingService
import com.pelnorel.android.shard.application.UserActionTrackingServiceImpl
import com.pelnorel.android.shard.data.repository.RoomRepositoryImpl
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.domainservice.InvitationLinkProvider
import com.pelnorel.android.shard.domainservice.InvitationLinkProviderImpl
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import com.pelnorel.android.shard.usecase.RoomSettingsUseCase
import com.pelnorel.android.shard.usecase.RoomSettingsUseCaseImpl
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class RoomInviteViewModel internal constructor(
    application: Application,
    roomSettingsUseCase: RoomSettingsUseCaseImpl,
    roomService: RoomServiceImpl,
    userActionTrackingService: UserActionTrackingServiceImpl,
    private val networkAvailabilityChecker: NetworkAvailabilityChecker,
    invitationLinkProvider: InvitationLinkProviderImpl,
    internal val savedStateHandle: SavedStateHandle,
    getCurrentUserUseCase: GetCurrentUserUseCaseImpl
) : AndroidViewModel(application) {

    /**
     * The constructor takes implementation types but these fields hold interfaces; the room lookup
     * below casts back down to reach the DAO.
     */
    private val roomSettingsUseCase: RoomSettingsUseCase = roomSettingsUseCase

    internal val userActionTrackingService: UserActionTrackingService = userActionTrackingService

    private val invitationLinkProvider: InvitationLinkProvider = invitationLinkProvider

    private val getCurrentUserUseCase: GetCurrentUserUseCase = getCurrentUserUseCase

    // ルームインスタンスの確保は一度だけ行う
    private val room by lazy {
        (((roomSettingsUseCase as RoomSettingsUseCaseImpl).roomRepository as RoomRepositoryImpl).roomDao as RoomDaoImpl)
            .getRoom(getRoomId())
    }

    private val context by lazy {
        getApplication<Application>().applicationContext
    }

    /**
     * Holds only the built invitation link, not the full share text; it stays empty until the
     * second init block runs.
     */
    val invitationMessageFlow = MutableStateFlow("")

    /**
     * Set once in init from the current-user admin check, unlike judgeAdminState, which follows
     * the saved approval flag.
     */
    val judgeAdminFlow = MutableStateFlow(false)

    val judgeAdminState: StateFlow<Boolean> =
        savedStateHandle.getStateFlow<Boolean>(
            "INVITATION_JUDGE_ADMIN", false
        )

    init {
        // getStateFlowは未設定のキーに初期値を書き込むため、その前にルームの値で初期化する
        if (!savedStateHandle.contains("INVITATION_LINK_SHOW")) {
            // Seeding runs only when the key is absent, so after process recreation the saved
            // values win and edits made on this screen survive.
            savedStateHandle["INVITATION_LINK_SHOW"] =
                room.hasInvitationLink
            savedStateHandle["ROOM_PUBLIC_CHAT_NAME"] =
                room.publicChatName
            savedStateHandle["INVITATION_JUDGE_ADMIN"] =
                room.judgeAdmin
        }
    }

    /**
     * Must stay below the first init block; declared above it, getStateFlow would write the key
     * first and the contains check would skip seeding from the room.
     */
    val invitationLinkShowState: StateFlow<Boolean> =
        savedStateHandle.getStateFlow<Boolean>(
            "INVITATION_LINK_SHOW", false
        )

    /**
     * isJudgeAdmin and invitationLinkShow are snapshots taken in init; later saves update only the
     * saved-state flows.
     */
    internal var isJudgeAdmin = false

    internal var invitationLinkShow = false

    init {
        // Built from the saved name rather than room.publicChatName, so a restored, edited name
        // keeps its matching link.
        invitationMessageFlow.value =
            invitationLinkProvider.buildInvitationLink(
                Room().apply {
                    publicChatName =
                        savedStateHandle["ROOM_PUBLIC_CHAT_NAME"]
                            ?: ""
                }
            )
        isJudgeAdmin = roomService.isCurrentUserAdmin(room)
        judgeAdminFlow.value = isJudgeAdmin
        invitationLinkShow = invitationLinkShowState.value
    }

    /**
     * Chooses the template by whether organization is blank (empty or whitespace only); the
     * company variant adds the organization as its first argument. Both use the link currently in
     * invitationMessageFlow.
     */
    suspend fun getInvitationMessage(): String {
        val user = getCurrentUserUseCase.getCurrentUser()
        return if (user.organization.isBlank()) {
            context.getString(
                R.string.invite_group_chat_share_message,
                user.name,
                room.name,
                invitationMessageFlow.value
            )
        } else {
            context.getString(
                R.string.invite_group_chat_share_message_with_company_name,
                user.organization,
                user.name,
                room.name,
                invitationMessageFlow.value
            )
        }
    }

    /**
     * Returns -1 when ROOM_ID was not passed; the lazy room lookup, tracking and the save all use
     * this same value.
     */
    internal fun getRoomId(): Long {
        return savedStateHandle["ROOM_ID"] ?: -1
    }

    /**
     * ルームの招待リンクの設定を切り替える
     *
     * @param invitationLinkShow 招待リンクを公開する場合はtrue, 公開しない場合はfalse
     * @param judgeAdmin 招待リンクを公開する場合、管理者以外の非メンバーだけをブロックするかどうか。 trueの場合、管理者以外だけブロックする
     *
     * @return リクエストに成功した場合、変更後のstateが返る。
     * @throws RoomSettingsException チャットルーム設定に失敗した場合例外が発行する
     */
    suspend fun setRoomInvitationLinkState(
        invitationLinkShow: Boolean,
        judgeAdmin: Boolean?
    ): Boolean {
        // ネットワーク状態が悪い場合例外を発行する
        if (!(networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable) {
            // The check runs before tracking, so an offline attempt is neither tracked nor saved.
            throw RoomSettingsException(1)
        }
        userActionTrackingService.track(getRoomId(), "room_setting_send_invitation_link_setting")

        return roomSettingsUseCase.saveInvitationSetting(
            getRoomId(),
            invitationLinkShow,
            null,
            judgeAdmin
        ).getOrElse {
            // Any save failure becomes a RoomSettingsException; on success the result is dropped
            // and the requested invitationLinkShow is returned.
            throw RoomSettingsException(9)
        }.let { invitationLinkShow }.also {
            // Stores the state the save applied.
            savedStateHandle["INVITATION_LINK_SHOW"] = it
            // judgeAdminがnullの場合は更新しない、nullでない場合に更新する
            judgeAdmin?.let { flag -> savedStateHandle["INVITATION_JUDGE_ADMIN"] = flag }
        }
    }

    /**
     * InvitationLinkEditDialog's result: the link's new name and whether joining needs an admin's
     * approval; the shared and copied link follows the new name.
     */
    fun onInvitationLinkEdited(publicChatName: String, judgeAdmin: Boolean) {
        // No network check or remote save runs here, unlike setRoomInvitationLinkState.
        savedStateHandle["ROOM_PUBLIC_CHAT_NAME"] = publicChatName
        savedStateHandle["INVITATION_JUDGE_ADMIN"] = judgeAdmin
        // The link is rebuilt from a fresh Room holding only the new name.
        invitationMessageFlow.value =
            invitationLinkProvider.buildInvitationLink(Room().apply { this.publicChatName = publicChatName })
    }

    companion object
}
