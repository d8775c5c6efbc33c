/*
 * Turns incoming push data messages into badge updates, incoming-live handling or visible
 * notifications for one of the accounts signed in on the device. onMessageReceived tags crash
 * reports and drops messages that carry none of the badge, silent or live keys. It then builds a
 * Payload from the data map and drops messages for unknown accounts. Silent messages only update
 * badges, and live messages start the incoming-live screen or forward a received event. All other
 * messages update badges and post a grouped notification from a background coroutine, with text
 * looked up from string resources by key and a tap target chosen from account and room state.
 */
package com.pelnorel.android.shard.service.pushnotification

import com.pelnorel.android.core.ServerSetting
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.datasource.local.dao.AccountDao
import com.pelnorel.android.domain.model.CwLiveParam
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.AppDefine
import com.pelnorel.android.shard.activity.ChangeAccountErrorActivity
import com.pelnorel.android.shard.activity.IncomingCwLiveActivity
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.application.ApplicationLifecycleStateImpl
import com.pelnorel.android.shard.application.authorization.AuthorizationService
import com.pelnorel.android.shard.application.authorization.AuthorizationServiceImpl
import com.pelnorel.android.shard.application.pushnotification.PushNotificationRegisterService
import com.pelnorel.android.shard.event.CwLiveReceiveEvent
import com.pelnorel.android.shard.helper.HomeBadgeHelper
import com.pelnorel.android.shard.MainActivity
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.service.IncomingCwLiveService
import com.pelnorel.android.shard.service.live.CwLiveReceiveEventNotifier
import com.pelnorel.android.shard.type.CwNotificationChannel
import com.pelnorel.android.shard.ui.receiver.UpdateRequestEventReceiver
import com.pelnorel.android.tracker.generated.PushNotificationTracker
import com.pelnorel.syntax.domain.model.stringifier.tokenToString
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.Tokens
import com.pelnorel.syntax.domain.model.tokenizer.Tokenizer
import com.pelnorel.syntax.domain.model.tokenizer.valueOrFail
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import me.leolin.shortcutbadger.ShortcutBadger
import java.util.UUID
import javax.inject.Inject
import javax.inject.Named
import kotlin.coroutines.CoroutineContext

/**
 * Hilt injects the lateinit fields before any callback runs. The coroutine context is
 * Dispatchers.Default alone, so each launch runs on the shared background pool with no parent job.
 */
@AndroidEntryPoint
class CwPushNotificationListenerService : Hilt_CwPushNotificationListenerService(), CoroutineScope {

    companion object {
    }

    @Inject
    lateinit var authorizationService: AuthorizationService

    @Inject
    lateinit var planRepository: PlanRepository

    @Inject
    lateinit var accountRepository: AccountRepository

    @Inject
    lateinit var accountDao: AccountDao

    @Inject
    lateinit var sharedPrefs: SharedPreferences

    @Inject
    @Named(AppDefine.SecurePrefs.TAG)
    lateinit var securePrefs: SharedPreferences

    @Inject
    lateinit var applicationLifecycleState: ApplicationLifecycleState

    @Inject
    lateinit var buildConfigProvider: BuildConfigProvider

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var pushNotificationRegisterService: PushNotificationRegisterService

    @Inject
    lateinit var updateEventNotifier: PushNotificationEventNotifier

    @Inject
    lateinit var cwLiveReceiveEventNotifier: CwLiveReceiveEventNotifier

    @Inject
    lateinit var multiAccountUseCase: MultiAccountUseCase

    /**
     * Lazy, so the tracker is only built on first use, after injection has filled trackingService.
     */
    private val pushNotificationTracker: PushNotificationTracker by lazy {
        PushNotificationTracker(trackingService)
    }

    /**
     * Lazy for the same reason: applicationContext is only usable once the service is attached.
     */
    private val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(applicationContext)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    /**
     * The checks run in a fixed order, and each failed check returns at once. First the message
     * must carry a badge, silent or live key. Then the account must be known. Silent messages are
     * handled before live ones, and live ones before ordinary notifications, so a message flagged
     * both silent and live is treated only as silent.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        try {
            FirebaseCrashlytics.getInstance().run {
                // A missing UUID is reported as an empty string, not null.
                val uuid = securePrefs.getString("UUID", null).orEmpty()
                setCustomKey("Account ID", accountRepository.getMyId().toString())
                setCustomKey("UUID", uuid)
                setCustomKey("Plan", planRepository.getPlan().planName)
            }
        } catch (e: Throwable) {
            logger.logWithError("CwPushNotificationListenerService", e)
        }

        // For example, a message whose data holds only "category" and "account_id" is ignored
        // here.
        if (remoteMessage.data.let {
                !(it.containsKey("badge") || it.containsKey("silent") || it.containsKey("live"))
            }
        ) {
            return
        }

        // The Payload constructor already turns body tokens into text, so it needs this service as
        // a Context for resource lookup.
        val payload = Payload(this, remoteMessage.data)

        // A blank account id stops here. A non-blank but non-numeric id would throw from toLong on
        // the next line.
        if (payload.accountId.isBlank()) {
            return
        }

        val accountId = payload.accountId.toLong()
        // Only accounts that MultiAccountUseCase reports as signed in get any handling.
        if (accountId !in multiAccountUseCase.getAccountIds()) {
            return
        }

        if (payload.isSilent) {
            handleBadge(payload)

            return
        }

        // Live messages never reach badge or notification code: every path through this block ends
        // at the return below it.
        if (payload.isLive) {
            if (!payload.liveId.isBlank()) {
                when (payload.category) {
                    "LIVE_START_CATEGORY" -> {
                        // Starting a live call needs a caller name, a room id, a room title and
                        // the account's live-receive setting all present.
                        if (payload.userName.isBlank()) {
                            return
                        }

                        val roomId = payload.roomId

                        if (roomId.isBlank()) {
                            return
                        }

                        if (payload.roomTitle.isBlank()) {
                            return
                        }

                        if (!accountDao.isReceiveCwLiveEnabled(accountId)) {
                            return
                        }

                        // The safe cast yields null when no telephony service exists, and then
                        // isCall is false on both branches.
                        val telephonyManager =
                            getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

                        // Do not ring while a phone call is in progress
                        val isCall = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val permission = Manifest.permission.READ_PHONE_STATE
                            if (ContextCompat.checkSelfPermission(
                                    this,
                                    permission
                                ) != PackageManager.PERMISSION_GRANTED
                            ) {
                                false
                            } else {
                                telephonyManager?.callStateForSubscription == TelephonyManager.CALL_STATE_OFFHOOK
                            }
                        } else {
                            telephonyManager?.callState == TelephonyManager.CALL_STATE_OFFHOOK
                        }

                        if (isCall) {
                            return
                        }

                        // Below Android Q the incoming screen is started directly as an activity;
                        // from Q on, the code goes through a foreground service instead.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            val param = CwLiveParam(
                                liveId = payload.liveId,
                                roomId = roomId.toLong(),
                                roomTitle = payload.roomTitle,
                                caller = payload.userName,
                                accountId = accountId
                            )

                            startActivity(
                                IncomingCwLiveActivity.createIntent(applicationContext, param)
                            )
                        } else {
                            val cwNotificationChannel = CwNotificationChannel.CW_LIVE_START
                            // If the per-account live-start channel has not been created, the call
                            // is dropped without any notice.
                            val notificationChannel = notificationManager.getNotificationChannel(
                                cwNotificationChannel.getChannelId(accountId)
                            ) ?: return

                            try {
                                val param = CwLiveParam(
                                    liveId = payload.liveId,
                                    roomId = roomId.toLong(),
                                    roomTitle = payload.roomTitle,
                                    caller = payload.userName,
                                    accountId = accountId
                                )

                                val intent =
                                    Intent(applicationContext, IncomingCwLiveService::class.java)
                                        .putExtra("CW_LIVE_PARAM", param)

                                // Failures to start the foreground service are logged with
                                // shouldRecord set, so the live push is lost but the process keeps
                                // running.
                                startForegroundService(intent)
                            } catch (e: Throwable) {
                                logger.logWithError(
                                    "CwPushNotificationListenerService",
                                    e,
                                    shouldRecord = true
                                )
                            }
                        }
                    }

                    "LIVE_REJECTED_CATEGORY" -> {}

                    "LIVE_RECEIVED_CATEGORY" -> {
                        // Only the account currently shown in the app forwards the event. It goes
                        // through a new MainScope, so listeners are called on the main thread.
                        if (accountId == multiAccountUseCase.getCurrentAccountId()) {
                            MainScope().launch {
                                cwLiveReceiveEventNotifier.onReceive(
                                    CwLiveReceiveEvent(
                                        payload.liveId
                                    )
                                )
                            }
                        }
                    }
                }
            }

            return
        }

        // Badge counts are updated before any text check, so a message with an unresolvable title
        // still updates badges.
        handleBadge(payload)

        // The cast requires the injected lifecycle state to be ApplicationLifecycleStateImpl. When
        // screens are pending, an update request is broadcast so they can refresh.
        if ((applicationLifecycleState as ApplicationLifecycleStateImpl).pendingFragments.isNotEmpty()) {
            launch {
                updateEventNotifier.onCreate(
                    UpdateRequestEventReceiver.UpdateRequestEvent
                )
            }
        }

        // Both texts become an empty string when their arguments are not a JSON array or the
        // resource key is unknown.
        val title = resolveLocalizedText(payload.titleKey, payload.titleArgs)
        val message = resolveLocalizedText(payload.messageKey, payload.messageArgs)

        // A notification needs a title and either a resolved message or a raw body; without them
        // nothing is posted.
        if (title.isBlank()) {
            return
        }

        if (!(message.isNotBlank() || payload.body.isNotBlank())) {
            return
        }

        // Channel lookup, permission checks and posting run off the main thread on
        // Dispatchers.Default.
        launch {
            // A random id gives each push its own notification and PendingIntent request code
            // instead of replacing the previous one.
            val notificationId = UUID.randomUUID().hashCode()

            // While an incoming live call is running, every notification is routed to the live
            // channel, whatever its category.
            val channelId =
                if (IncomingCwLiveService.isRunning) {
                    CwNotificationChannel.CW_LIVE.getOrCreateChannelId(notificationManager, accountId)
                } else {
                    // Unknown categories, and the default "Messenger" category from Payload, fall
                    // back to the room channel.
                    when (payload.category) {
                        "LIMIT_ROOM_COUNT_CATEGORY",
                        "ROOM_UPDATE_CATEGORY",
                        "ROOM_CREATE_CATEGORY" -> CwNotificationChannel.ROOM

                        "CONTACT_ACCEPTED_CATEGORY",
                        "CONTACT_REQUEST_CATEGORY" -> CwNotificationChannel.CONTACT

                        "TASK_COMPLETE_CATEGORY",
                        "TASK_UPDATE_CATEGORY",
                        "TASK_ADD_CATEGORY",
                        "TASK_INCOMPLETE_CATEGORY" -> CwNotificationChannel.TASK

                        "MEMBER_CHANGE_ROLE_CATEGORY",
                        "MEMBER_REMOVE_CATEGORY",
                        "MEMBER_ADD_CATEGORY",
                        "MEMBER_LEAVE_CATEGORY" -> CwNotificationChannel.MEMBER

                        "MESSAGE_RECEIVED_CATEGORY",
                        "FILE_UPLOAD_CATEGORY" -> CwNotificationChannel.MESSAGE

                        else -> CwNotificationChannel.ROOM
                    }.getOrCreateChannelId(notificationManager, accountId)
                }


            val permission = Manifest.permission.POST_NOTIFICATIONS
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return@launch
            }

            if (!notificationManager.areNotificationsEnabled()) {
                return@launch
            }

            // A null channel does not block posting; only a channel the user set to
            // IMPORTANCE_NONE stops it here.
            val notificationChannel = notificationManager.getNotificationChannel(channelId)
            if (notificationChannel != null) {
                if (notificationChannel.importance == NotificationManager.IMPORTANCE_NONE) {
                    return@launch
                }
            }

            // The tap intent is built on the main dispatcher before the notification is assembled.
            val pendingIntent = withContext(Dispatchers.Main) {
                // A blank room id becomes the -1 sentinel used below; a non-numeric one would
                // throw.
                val roomId = payload.roomId.ifBlank { "-1" }.toLong()
                val isContactRequest =
                    payload.category == "CONTACT_REQUEST_CATEGORY" ||
                            payload.category == "CONTACT_ACCEPTED_CATEGORY"

                val hasBody = payload.body.isNotBlank()

                // Branch order matters: no accounts left forces login, another account's push
                // routes through account switching, a known room opens its timeline, and anything
                // else opens the top screen.
                val intent = when {
                    // userがいなくなったとき
                    multiAccountUseCase.getAccountCount() == 0 -> {
                        MainActivity.createIntent(
                            context = applicationContext,
                            deeplink = null,
                            requireLogin = true,
                            isAddAccount = false
                        )
                    }

                    // accountId is taken from the payload, so -1 only appears here when the push
                    // itself carried it.
                    accountId != -1L && multiAccountUseCase.getCurrentAccountId() != accountId -> {
                        when {
                            // While a live call is running, a push for another account opens
                            // ChangeAccountErrorActivity instead of the top screen.
                            CwLiveService.isRunning -> {
                                Intent(applicationContext, ChangeAccountErrorActivity::class.java)
                                    .apply {
                                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                            }

                            else -> {
                                // The top screen receives the room id, which may be -1, and the
                                // contact flag, so it can open the right place after switching
                                // account.
                                TopActivity.createIntent(
                                    context = applicationContext
                                ).apply {
                                    putExtra("ROOM_ID", roomId)
                                    putExtra("IS_CONTACT_REQUEST", isContactRequest)

                                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                                }
                            }
                        }
                    }

                    roomId != -1L -> {
                        TimelineActivity.createIntent(
                            context = applicationContext,
                            roomId = roomId
                        ).apply {
                            addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                        }
                    }

                    else -> {
                        TopActivity.createIntent(
                            context = applicationContext
                        ).apply {
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            putExtra("IS_CONTACT_REQUEST", isContactRequest)
                        }
                    }
                }.apply {
                    // These extras are added to whichever intent was chosen, so every tap target
                    // can tell it came from a notification and for which account.
                    putExtra("FROM_NOTIFICATION", true)
                    putExtra("ACCOUNT_ID", accountId)
                    putExtra("HAS_BODY", hasBody)
                    putExtra("CATEGORY", payload.category)
                    putExtra("TITLE_KEY", payload.titleKey)
                }

                // Using notificationId as the request code keeps each PendingIntent distinct.
                // Without it, FLAG_UPDATE_CURRENT would overwrite the extras of earlier
                // notifications that share an equal intent.
                PendingIntent.getActivity(
                    applicationContext,
                    notificationId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }

            // The summary is posted under a fixed tag and id 505, so each push replaces the single
            // group summary instead of adding another.
            val summaryNotification = NotificationCompat.Builder(
                applicationContext,
                CwNotificationChannel.SUMMARY.getOrCreateChannelId(notificationManager, payload.accountId.toLong())
            ).setSmallIcon(R.drawable.ic_status_bar).setGroupSummary(true).setAutoCancel(true)
                .setGroup("Messenger").setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.cw_black
                    )
                ).setContentIntent(pendingIntent)
                .build()

            notificationManager.notify(
                "CwPushNotificationListenerService", 505, summaryNotification
            )

            // The child notification joins the same "Messenger" group as the summary, so the
            // system bundles them.
            val builder =
                NotificationCompat.Builder(
                    applicationContext,
                    channelId
                ).setAutoCancel(true).setGroup("Messenger")
                    .setSmallIcon(R.drawable.ic_status_bar)
                    .setContentIntent(pendingIntent)

            val roomType = payload.roomType
            // A message push with a body shows the sender as title and the body as text, and adds
            // the resolved title as subtext except in direct rooms. Contact pushes set only the
            // message text.
            when (payload.category) {
                "MESSAGE_RECEIVED_CATEGORY" -> {
                    if (payload.body.isNotBlank()) {
                        builder.setContentTitle(payload.sender)
                            .setContentText(payload.body)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(payload.body))

                        if (roomType != "direct") {
                            builder.setSubText(title)
                        }
                    } else {
                        builder.setContentTitle(title)
                            .setContentText(message)
                            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                    }
                }

                "CONTACT_REQUEST_CATEGORY",
                "CONTACT_ACCEPTED_CATEGORY" -> {
                    builder.setContentText(message)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                }

                else -> {
                    builder.setContentTitle(title)
                        .setContentText(message)
                        .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                }
            }

            // Direct rooms load the icon from the avatar path and other rooms from the icon path.
            // The load is asynchronous, so the plain notification below is posted without waiting
            // for it.
            if (payload.icon.isNotBlank()) {
                val domain = if (roomType == "direct") {
                    ServerSetting.url("https://appdata.example/avatar/")
                } else {
                    ServerSetting.url("https://appdata.example/icon/")
                }
                val url = "${domain}${payload.icon}"

                Glide.with(applicationContext)
                    .asBitmap()
                    .load(url)
                    .placeholder(R.drawable.ico_group)
                    .centerCrop()
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val permission = Manifest.permission.POST_NOTIFICATIONS
                            if (ContextCompat.checkSelfPermission(
                                    applicationContext,
                                    permission
                                ) == PackageManager.PERMISSION_GRANTED
                            ) {
                                // Posting again with the same account-id tag and notificationId
                                // replaces the notification already shown with one that has the
                                // large icon.
                                notificationManager.notify(
                                    payload.accountId,
                                    notificationId,
                                    builder
                                        .setLargeIcon(resource)
                                        .build()
                                        .apply { flags = flags or Notification.FLAG_AUTO_CANCEL }
                                )
                            }
                        }

                        // The bitmap is only used to build a notification and is not kept, so
                        // there is nothing to release here.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }

            // FLAG_AUTO_CANCEL is set on the built notification as well as through setAutoCancel
            // on the builder.
            val notification =
                builder.build().apply { flags = flags or Notification.FLAG_AUTO_CANCEL }

            // The tag is the account id string, so equal notification ids from different accounts
            // do not collide.
            notificationManager.notify(payload.accountId, notificationId, notification)

            // Analytics
            pushNotificationTracker.trackReceivedNotification(
                hasBody = payload.body.isNotBlank(),
                category = payload.category,
                titleLocKey = payload.titleKey,
                receivedAccountId = payload.accountId.toLong()
            )
        }
    }

    /**
     * A new token is registered only when it is non-blank and the user is authorized, and
     * registration runs in the background.
     */
    override fun onNewToken(token: String) {
        if (token.isNotBlank() && (authorizationService as AuthorizationServiceImpl).isAuthorized()) {
            launch {
                pushNotificationRegisterService.register(token, true)
            }
        }
    }

    /**
     * A blank badge is ignored, and a non-numeric badge would throw from toInt. The count is
     * always stored for the account. The launcher badge is updated only when it is supported, the
     * home-badge preference is on (it defaults to true) and the push is for the current account.
     */
    private fun handleBadge(payload: Payload) {
        val badge = payload.badge

        if (badge.isBlank()) {
            return
        }

        val accountId = payload.accountId.toLong()
        multiAccountUseCase.updateAccountStatus(badge.toInt(), accountId)

        var shouldShowHomeBadge = sharedPrefs.getBoolean(
            "prefs_home_badge_enabled",
            true
        )

        if (ShortcutBadger.isBadgeCounterSupported(applicationContext) && shouldShowHomeBadge && multiAccountUseCase.getCurrentAccountId() == accountId) {
            HomeBadgeHelper.updateBadgeCount(applicationContext, badge, shouldShowHomeBadge)
        }
    }

    /**
     * Arguments must form a JSON array of primitives. For example, key "k" with args
     * ["Alice","Room"] calls getString(id, "Alice", "Room"). Blank args fail to parse and give "",
     * so a key without arguments needs "[]". An unknown key gives resource id 0, getString throws,
     * and the error is logged and "" returned.
     */
    private fun resolveLocalizedText(key: String, args: String): String {
        val arrayArgs = try {
            val element = Json.parseToJsonElement(args)
            if (element !is JsonArray) {
                return ""
            }
            element.jsonArray.map { it.jsonPrimitive.content }.toTypedArray()
        } catch (serializationException: SerializationException) {
            return ""
        }

        val resName = resources.getIdentifier(key, "string", packageName)
        return try {
            getString(resName, *arrayArgs)
        } catch (e: Throwable) {
            logger.logWithError("CwPushNotificationListenerService", e)
            ""
        }
    }

    /**
     * Holds the raw push values as strings. Missing keys become empty strings, except category and
     * roomType, which get defaults, and the two flags, which default to false.
     */
    data class Payload(
        val badge: String,
        val isSilent: Boolean,
        val isLive: Boolean,
        val accountId: String,
        val liveId: String,
        val category: String,
        val userName: String, // Live
        val roomId: String,
        val roomTitle: String, // Live
        val titleKey: String,
        val titleArgs: String,
        val messageKey: String,
        val messageArgs: String,
        val sender: String,
        val roomType: String,
        val icon: String,
        val body: String
    ) {
        /**
         * silent and live are true only for the text "true" in any letter case. room_id is
         * preferred over roomId, a missing category becomes "Messenger" and a missing room_type
         * becomes "direct".
         */
        constructor(context: Context, data: Map<String, String>) : this(
            badge = data["badge"].orEmpty(),
            isSilent = data["silent"]?.toBoolean() ?: false,
            isLive = data["live"]?.toBoolean() ?: false,
            accountId = data["account_id"].orEmpty(),
            liveId = data["liveId"].orEmpty(),
            category = data["category"] ?: "Messenger",
            userName = data["userName"].orEmpty(),
            roomId = data["room_id"] ?: data["roomId"].orEmpty(),
            roomTitle = data["roomName"].orEmpty(),
            titleKey = data["title_key"].orEmpty(),
            titleArgs = data["title_args"].orEmpty(),
            messageKey = data["message_key"].orEmpty(),
            messageArgs = data["message_args"].orEmpty(),
            sender = parseSender(data["message_args"].orEmpty()),
            roomType = data["room_type"] ?: "direct",
            icon = data["icon"].orEmpty(),
            body = parseBody(context, data["body"])
        )

        companion object {
            // The first message argument is the sender's name
            private fun parseSender(args: String): String =
                if (args.isNotBlank()) {
                    // Unlike resolveLocalizedText, malformed JSON is not caught here, so the
                    // exception leaves the Payload constructor.
                    Json.parseToJsonElement(args).run {
                        if (this is JsonArray) {
                            if (jsonArray.isNotEmpty()) {
                                // For example, message_args ["Alice","hello"] gives the sender
                                // "Alice"; an empty array or a non-array gives "".
                                jsonArray.map { jsonElement -> jsonElement.jsonPrimitive.content }.toTypedArray()[0]
                            } else {
                                ""
                            }
                        } else {
                            ""
                        }
                    }
                } else {
                    ""
                }

            // Falls back to the raw body when it cannot be tokenized
            private fun parseBody(context: Context, body: String?): String {
                if (body == null) {
                    return ""
                }

                // If the body cannot be tokenized, the raw body text is used unchanged.
                val tokens = try {
                    Tokenizer.parse(body).valueOrFail()
                } catch (e: Throwable) {
                    return body
                }

                var result = ""
                for (token in tokens.tokens) {
                    // Dtext tokens are replaced by the string resource named by their key, or by
                    // nothing when the key is unknown. Every other token is turned back into its
                    // text form.
                    val text = when (val tokenValue = token.value) {
                        is Token.Value.Dtext -> {
                            getStringOrNull(context, tokenValue.value.key).orEmpty()
                        }

                        else -> {
                            token.tokenToString()
                        }
                    }
                    result += text
                }
                return result
            }

            // getIdentifier returns 0 for an unknown name; getString then throws, and this method
            // turns that into null.
            private fun getStringOrNull(context: Context, key: String): String? {
                val resName = context.resources.getIdentifier(
                    key, "string", context.packageName
                )
                return try {
                    context.getString(resName)
                } catch (e: Throwable) {
                    null
                }
            }
        }
    }
}
