/*
 * Creates and removes Android notification channel groups, one group per account, each holding a
 * fixed set of notification channels. The group id is the current account id as text, and the
 * group name combines the current user's name with the login email for that account.
 * createNotificationGroup builds the channels with account-scoped ids, registers the group, then
 * tags and creates the channels. The delete methods remove a group's channels before the group
 * itself. migrateNotificationChannels moves existing ungrouped channels into a new group for the
 * current account once three checks pass.
 */
package com.pelnorel.android.shard.domainservice

import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.pelnorel.android.shard.type.CwNotificationChannel
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl
import com.pelnorel.android.shard.application.authorization.AuthorizationService
import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCase
import com.pelnorel.android.shard.usecase.GetCurrentUserUseCaseImpl
import jp.ecstudio.chatworkandroid.R

/**
 * The use case and authorization service arrive as implementation types and are stored as their
 * interfaces; the multi-account use case is kept as given, so createGroupName can reach its
 * repository.
 */
class NotificationChannelServiceImpl(
    private val context: Context,
    private val notificationManager: NotificationManager,
    private val multiAccountUseCase: MultiAccountUseCase,
    currentUserUseCase: GetCurrentUserUseCaseImpl,
    authorizationService: AuthorizationServiceImpl
) : NotificationChannelService {
    private val currentUserUseCase: GetCurrentUserUseCase = currentUserUseCase
    private val authorizationService: AuthorizationService = authorizationService

    /**
     * Builds the group's display name as "<user name> - <email>". If no login data is found for
     * the account, Kotlin's string template prints the email part as "null".
     */
    suspend fun createGroupName(): String {
        val user = currentUserUseCase.getCurrentUser()
        val accountId = getCurrentAccountId()
        // Login data is looked up by the current account id through the repository held by the
        // multi-account use case.
        val loginData = ((multiAccountUseCase as MultiAccountUseCaseImpl).accountRepository as AccountRepositoryImpl)
            .findLoginData(accountId)

        return "${user.name} - ${loginData?.email}"
    }

    /**
     * 実行中にアカウントが切り替わったときに
     * 意図していないアカウントの通知グループにチャンネルを作成してしまう可能性がある
     */
    override suspend fun createNotificationGroup() {

        // If a group whose id equals the current account id already exists, the method returns
        // without creating or changing any channel.
        val shouldCreateChannel = notificationManager.notificationChannelGroups.none { group ->
            group.id == getGroupId()
        }
        if (!shouldCreateChannel) return

        // Every channel id comes from getChannelId with the current account id, so each account
        // gets its own set of channel ids.
        val roomChannel = NotificationChannel(
            CwNotificationChannel.ROOM.getChannelId(getCurrentAccountId()),
            context.getString(R.string.groupchat),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = context.getString(R.string.channel_description_room)
            enableVibration(true)
            enableLights(true)
        }

        val memberChannel = NotificationChannel(
            CwNotificationChannel.MEMBER.getChannelId(getCurrentAccountId()),
            context.getString(R.string.member),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = context.getString(R.string.channel_description_member)
            enableVibration(true)
            enableLights(true)
        }

        val taskChannel = NotificationChannel(
            CwNotificationChannel.TASK.getChannelId(getCurrentAccountId()),
            context.getString(R.string.task),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = context.getString(R.string.channel_description_task)
            enableVibration(true)
            enableLights(true)
        }

        // Messages are the only regular category with high importance; rooms, members, tasks and
        // contacts use the default importance.
        val messageChannel = NotificationChannel(
            CwNotificationChannel.MESSAGE.getChannelId(getCurrentAccountId()),
            context.getString(R.string.message),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.channel_description_message)
            enableVibration(true)
            enableLights(true)
        }

        val contactChannel = NotificationChannel(
            CwNotificationChannel.CONTACT.getChannelId(getCurrentAccountId()),
            context.getString(R.string.contact),
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = context.getString(R.string.channel_description_contact)
            enableVibration(true)
            enableLights(true)
        }

        // Low-importance channels have vibration and lights turned off.
        val fileUploadChannel = NotificationChannel(
            CwNotificationChannel.FILE_UPLOAD.getChannelId(getCurrentAccountId()),
            context.getString(R.string.file),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.channel_description_file_upload)
            enableVibration(false)
            enableLights(false)
        }

        val cwLive = NotificationChannel(
            CwNotificationChannel.CW_LIVE.getChannelId(getCurrentAccountId()),
            context.getString(R.string.channel_cw_live),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.channel_description_cw_live)
            enableVibration(false)
            enableLights(false)
        }

        val cwLiveCall = NotificationChannel(
            CwNotificationChannel.CW_LIVE_CALL.getChannelId(getCurrentAccountId()),
            context.getString(R.string.channel_cw_live_call),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.channel_description_cw_live_call)
            enableVibration(false)
            enableLights(false)
        }

        // This channel reuses the live-call name and description strings, but with high importance
        // and with vibration and lights on.
        val cwLiveStart = NotificationChannel(
            CwNotificationChannel.CW_LIVE_START.getChannelId(getCurrentAccountId()),
            context.getString(R.string.channel_cw_live_call),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = context.getString(R.string.channel_description_cw_live_call)
            enableVibration(true)
            enableLights(true)
        }

        val summary = NotificationChannel(
            CwNotificationChannel.SUMMARY.getChannelId(getCurrentAccountId()),
            context.getString(R.string.push_notification),
            NotificationManager.IMPORTANCE_LOW
        ).apply {
            description = context.getString(R.string.push_notification)
            enableVibration(false)
            enableLights(false)
        }

        // Eight channels are listed here, and the block below adds one live-call variant, so nine
        // channels are created in total.
        val channels = mutableListOf(
            roomChannel,
            memberChannel,
            taskChannel,
            messageChannel,
            contactChannel,
            fileUploadChannel,
            cwLive,
            summary
        ).apply {
            // On API 29 (Q) and above, the start channel is used and any leftover live-call
            // channel with the same account-scoped id is deleted. Below Q, the live-call channel
            // is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                add(cwLiveStart)
                notificationManager.deleteNotificationChannel(cwLiveCall.id)
            } else {
                add(cwLiveCall)
            }
        }

        // The group is registered first, under the same id that is then written onto every
        // channel.
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                getGroupId(),
                createGroupName()
            )
        )

        // getGroupId reads the current account id again for each channel.
        channels.forEach { it.group = getGroupId() }

        notificationManager.createNotificationChannels(channels)
    }

    /**
     * Goes through every existing group and deletes its channels before deleting the group.
     * Channels that belong to no group are left as they are.
     */
    override fun deleteAllChannelGroups() =
        notificationManager.notificationChannelGroups.forEach { group ->
            group.channels.forEach {
                notificationManager.deleteNotificationChannel(it.id)
            }
            notificationManager.deleteNotificationChannelGroup(group.id)
        }

    /**
     * A null id means the current account's group. An id that matches no existing group returns
     * without deleting anything.
     */
    override fun deleteNotificationChannelGroup(id: String?) {
        val group = notificationManager.notificationChannelGroups.firstOrNull {
            it.id == (id ?: getGroupId())
        } ?: return

        group.channels.forEach {
            notificationManager.deleteNotificationChannel(it.id)
        }
        notificationManager.deleteNotificationChannelGroup(group.id)
    }

    /**
     * Each call asks the multi-account use case again rather than reading a stored value.
     */
    fun getCurrentAccountId(): Long = multiAccountUseCase.getCurrentAccountId()

    /**
     * The group id is the account id in decimal, for example account 42 gives group id "42".
     */
    fun getGroupId() = getCurrentAccountId().toString()

    /** マルチアカウント移行時に
     * 通知グループを作成して、既存の通知チャンネルを追加する処理は以下の条件を満たして実行される
     * 1. 作成済みのグループがない
     * 2. 全通知チャンネル数 >= 固定のチャンネル数 - 通知グループなしのチャンネルが存在する
     * 3. 認証済み - notificationGroupNameが正しく作成される
     */
    override suspend fun migrateNotificationChannels() {
        // Check 1: any existing group, for any account, stops the migration.
        if (notificationManager.notificationChannelGroups.size != 0) return

        // Check 2: migration goes ahead only when at least as many channels exist as
        // CwNotificationChannel has values.
        if (notificationManager.notificationChannels.size < CwNotificationChannel.values().size) return

        if (!authorizationService.isAuthorized()) return

        // All channels are copied into a list before the group exists, so none of them has a group
        // yet.
        val channels = notificationManager.notificationChannels.toMutableList()

        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                getGroupId(),
                createGroupName()
            )
        )

        // A channel joins the group only when its id equals some value's channelPrefix; any stops
        // scanning at the first match. Channels with no match keep no group.
        channels.forEach { channel ->
            CwNotificationChannel.values().any {
                if (it.channelPrefix == channel.id) {
                    channel.group = getGroupId()
                    return@any true
                }
                false
            }
        }

        // All copied channels are submitted again, so only the matched ones gain the group id.
        notificationManager.createNotificationChannels(channels)
    }
}
