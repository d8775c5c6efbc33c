/*
 * Records analytics events by building key-value maps and passing them to addEvent on a shared
 * QuavaVio instance whose default database is "pelnorel". The account, plan and authorization
 * collaborators come from Hilt entry points on first use, so those lookups happen only when an
 * event is first built. Construction disables Keen logging and publishes the object as
 * TDUtils.instance. The track methods catch every Throwable and log it, so a failed lookup or send
 * never reaches the caller. trackMessageEvent goes through trackActionWithRoom, which skips
 * unauthorized sessions and adds a room_type from getRoomType.
 */
package com.pelnorel.android.shard.util

import android.content.Context
import android.content.SharedPreferences
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.internaltest.IsTargetInternalTestUseCase
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.repository.datasource.room.RoomDao
import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import com.pelnorel.android.shard.di.AccountRepositoryEntryPoint
import com.pelnorel.android.shard.di.AuthorizationServiceEntryPoint
import com.pelnorel.android.shard.di.DaoEntryPoint
import com.pelnorel.android.shard.di.IsTargetInternalTestUseCaseEntryPoint
import com.pelnorel.android.shard.di.MultiAccountUseCaseEntryPoint
import com.pelnorel.android.shard.di.PlanRepositoryEntryPoint
import com.quavavio.android.QuavaVio
import dagger.hilt.android.EntryPointAccessors
import io.keen.client.java.KeenLogging

class TDUtilsImpl constructor(
        internal val appContext: Context,
        internal val sharedPrefs: SharedPreferences,
        private val roomDao: RoomDao,
        internal val logger: Logger,
        buildConfigProvider: BuildConfigProvider
) : TDUtils {

    companion object

    var sampleRate: Double = 0.0

    /**
     * Start of the current foreground session in seconds; 0.0 while no session was started.
     */
    var sessionStartTime: Double = 0.0

    /**
     * IsTargetInternalTestUseCase
     */
    internal val isTargetInternalTestUseCase: IsTargetInternalTestUseCase by lazy {
        // Resolved from the application-level Hilt component on first read; Kotlin's default lazy
        // is synchronized, so the lookup runs once per object.
        EntryPointAccessors.fromApplication(
                appContext,
                IsTargetInternalTestUseCaseEntryPoint::class.java
        ).getIsTargetInternalTestUseCase()
    }

    /**
     * TreasureDataサービス
     */
    override val quavaVio: QuavaVio by lazy {
        // 共有インスタンスを一度だけ生成する
        synchronized(QuavaVio::class.java) {
            // The check and the assignment share one lock on the QuavaVio class, so concurrent
            // first uses of this property construct at most one instance with the application
            // context.
            if (QuavaVio.sharedInstance == null) {
                QuavaVio.sharedInstance = QuavaVio(appContext)
            }
        }
        // The value given to defaultDatabase here is passed as the first argument of every addEvent(...) call in this
        // class.
        QuavaVio.sharedInstance.apply {
            // This block runs once per TDUtilsImpl, on its first read of quavaVio; it sets the
            // shared instance's options, and the property then holds that same instance.
            defaultDatabase = "pelnorel"
            appendUniqueId = true
            appendDeviceModel = true
            appendAppVersion = true
            appendLocale = true
        }
    }

    /**
     * MultiAccountUseCase
     */
    internal val multiAccountUseCase: MultiAccountUseCase by lazy {
        EntryPointAccessors.fromApplication(
                appContext,
                MultiAccountUseCaseEntryPoint::class.java
        ).getMultiAccountUseCase()
    }

    /**
     * AccountRepository
     */
    internal val accountRepository: AccountRepository by lazy {
        EntryPointAccessors.fromApplication(
                appContext,
                AccountRepositoryEntryPoint::class.java
        ).getAccountRepository()
    }

    internal val accountDao by lazy {
        EntryPointAccessors.fromApplication(
                appContext,
                DaoEntryPoint::class.java).getAccountDao()
    }

    /**
     * PlanRepository
     */
    internal val planRepository: PlanRepository by lazy {
        EntryPointAccessors.fromApplication(
            appContext,
            PlanRepositoryEntryPoint::class.java
        ).getPlanRepository()
    }

    /**
     * AuthorizationService
     */
    private val authorizationService: AuthorizationServiceImpl by lazy {
        // Read only by trackActionWithRoom, so the authorization gate applies to room-scoped
        // actions and, through that method, to message events.
        EntryPointAccessors.fromApplication(
            appContext,
            AuthorizationServiceEntryPoint::class.java
        ).getAuthorizationService()
    }

    /**
     * Runs after the property initializers, so the object is fully built when TDUtils.instance is
     * set; none of the lazy dependencies are read here.
     */
    init {
        // Keenクライアントのログを無効化
        KeenLogging.disableLogging()
        // A later TDUtilsImpl replaces this reference.
        TDUtils.instance = this
    }

    /**
     * Track デバッグ用のアクション
     */
    override fun trackDebugEvent(roomId: Long, action: String) {
        // The lazy dependencies are first read inside the try, so a failed entry-point lookup is
        // logged rather than thrown. toString(10) renders the id in decimal, e.g. 42 becomes "42".
        try {
            val table = "mobile_android_debug"
            val eventObj = mapOf(
                    "account_id" to multiAccountUseCase.getCurrentAccountId(),
                    "pelnorel_id" to accountRepository.groupId,
                    "plan" to planRepository.getPlan().planName,
                    "room_id" to roomId.toString(10),
                    "action" to action,
                    "instance_id" to sharedPrefs.getString("INSTANCE_ID", ""),
                    "is_internal_testing" to isTargetInternalTestUseCase.isTarget
            )
            quavaVio.addEvent(quavaVio.defaultDatabase, table, eventObj)
        } catch (t: Throwable) {
            logger.logWithError(javaClass.simpleName, t)
        }
    }

    /**
     * Track 単純なアクション
     */
    override fun trackAction(action: String, data: Map<String, Any?>?) {
        try {
            val table = "mobile_android_action"
            // Caller data is added after "action", so an "action" key in data replaces it:
            // trackAction("open", mapOf("action" to "x")) sends "x". Null data sends only the
            // action.
            val eventObj = mutableMapOf<String, Any?>("action" to action)
            data?.let {
                eventObj.putAll(it)
            }
            quavaVio.addEvent(quavaVio.defaultDatabase, table, eventObj)
        } catch (t: Throwable) {
            logger.logWithError(javaClass.simpleName, t)
        }
    }

    /**
     * アクション
     */
    override fun trackActionWithRoom(action: String, roomId: Long, data: Map<String, Any?>?) {
        // Unauthorized calls return before any map is built and send nothing; this check runs
        // outside the try, so the catch below does not cover it.
        if (!authorizationService.isAuthorized())  {
            return
        }
        try {
            val table = "mobile_android_action"
            // screen_reader is true only when touch exploration is on, and false when the
            // AccessibilityManager service cannot be obtained; the elvis on instance_id turns a
            // null preference value into an empty string.
            val eventObj = mutableMapOf<String, Any?>(
                "account_id" to multiAccountUseCase.getCurrentAccountId(),
                "pelnorel_id" to accountRepository.groupId,
                "plan" to planRepository.getPlan().planName,
                "room_id" to roomId.toString(10),
                "action" to action,
                "screen_reader" to (ContextCompat.getSystemService(appContext, AccessibilityManager::class.java)?.isTouchExplorationEnabled ?: false),
                "instance_id" to (sharedPrefs.getString("INSTANCE_ID", "") ?: ""),
                "is_internal_testing" to isTargetInternalTestUseCase.isTarget
            )
            // roomId 0, or a room of no recognized kind, yields an empty string, and then the
            // room_type key is left out entirely.
            val roomType = getRoomType(roomId)
            if (roomType.isNotEmpty()) {
                eventObj["room_type"] = roomType
            }
            // Merged last, so caller keys override any common field above, including room_type.
            data?.let { eventObj.putAll(data) }
            // toMap hands addEvent a read-only copy instead of the mutable builder.
            quavaVio.addEvent(quavaVio.defaultDatabase, table, eventObj.toMap())
        } catch (t: Throwable) {
            logger.logWithError(javaClass.simpleName, t)
        }
    }

    override fun trackCampaignAction(
            campaignId: String,
            campaignName: String,
            displayType: Int,
            testMode: Boolean,
            text: String,
            url: String,
            action: String
    ) {
        try {
            val table = "mobile_android_action"
            // Campaign events carry account and plan fields but no room_id, room_type or
            // screen_reader.
            val eventObj = mapOf(
                    "account_id" to multiAccountUseCase.getCurrentAccountId(),
                    "pelnorel_id" to accountRepository.groupId,
                    "plan" to planRepository.getPlan().planName,
                    "campaign_id" to campaignId,
                    "campaign_name" to campaignName,
                    "display_type" to displayType,
                    "test_mode" to testMode,
                    "text" to text,
                    "url" to url,
                    "action" to action,
                    "instance_id" to sharedPrefs.getString("INSTANCE_ID", ""),
                    "is_internal_testing" to isTargetInternalTestUseCase.isTarget
            )
            quavaVio.addEvent(quavaVio.defaultDatabase, table, eventObj)
        } catch (t: Throwable) {
            logger.logWithError(javaClass.simpleName, t)
        }
    }

    /**
     * 共通のプロパティを取得
     */
    override fun getCommonProperties(): LinkedHashMap<String, Any?> {
        // Each call re-reads every source and returns a new insertion-ordered map, so callers can
        // add keys without affecting other calls; unlike in the track methods, failures here are
        // not caught.
        return linkedMapOf(
                "account_id" to multiAccountUseCase.getCurrentAccountId(),
                "pelnorel_id" to accountRepository.groupId,
                "plan" to planRepository.getPlan().planName,
                "screen_reader" to (ContextCompat.getSystemService(appContext, AccessibilityManager::class.java)?.isTouchExplorationEnabled ?: false),
                "instance_id" to (sharedPrefs.getString("INSTANCE_ID", "") ?: ""),
                "is_internal_testing" to isTargetInternalTestUseCase.isTarget
        )
    }

    /**
     * メッセージに共通する項目を追加してアクションを送信
     */
    override fun trackMessageEvent(action: String, isMyMessage: Boolean, createdAt: Long, messageId: String, roomId: Long, isDeleted: Boolean?) {
        val data = mutableMapOf<String, Any?>(
                "is_my_message" to isMyMessage,
                "message_created_at" to createdAt,
                "message_id" to messageId
        )
        // is_deleted_message is included only when isDeleted is non-null: true or false becomes
        // the value, and null leaves the key out.
        isDeleted?.apply { data.putAll(mapOf("is_deleted_message" to this)) }
        // The message fields travel as the data argument, so they are merged after the common room
        // fields; an unauthorized session drops the event because trackActionWithRoom checks
        // authorization first.
        trackActionWithRoom(action, roomId, data)
    }

    /**
     * ルームタイプを取得
     */
    override fun getRoomType(roomId: Long): String {
        // Id 0 returns early without a DAO lookup.
        if (roomId == 0L) {
            return ""
        }
        val room = roomDao.getRoom(roomId)
        // Branches are tried in order and the first match wins, so a room that is both a group
        // chat and a myChat reports "group"; Room.EMPTY and unmatched rooms give an empty string.
        return when {
            room == Room.EMPTY -> ""
            room.isGroupChat() -> "group"
            room.isMyChat()  -> "myChat"
            room.isDirectChat() -> "direct"
            else -> ""
        }
    }
}
