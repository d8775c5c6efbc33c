/*
 * Foreground service that rings for one incoming live call, described by a CwLiveParam. The first
 * start that carries a param sets up a main-thread Handler and scope, registers receivers for
 * notification deletion and ringer-mode changes, prepares a SoundPool and vibrator in
 * CwLiveHelper, shows the call notification and schedules a 30-second timeout. The service stops
 * itself when the receive event flow emits the same liveId or when the app's task is removed.
 * onDestroy undoes the setup and clears isRunning. Bound clients in the same process reach the
 * instance through CwLiveLocalBinder.
 */
package com.pelnorel.android.shard.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleService
import app.dispatch.IntentExtras
import com.pelnorel.android.domain.model.CwLiveParam
import com.pelnorel.android.shard.activity.IncomingCwLiveActivity
import com.pelnorel.android.shard.event.IncomingCwLiveFinishEvent
import com.pelnorel.android.shard.helper.CwLiveHelper
import com.pelnorel.android.shard.service.live.CwLiveReceiveEventService
import com.pelnorel.android.shard.service.live.IncomingLiveFinishEventNotifier
import com.pelnorel.android.shard.type.CwNotificationChannel
import com.pelnorel.android.shard.ui.receiver.CwLiveReceiveEventReceiver
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.live.SoundLoadListener

/**
 * Chatworkライブの着信を管理するフォアグランドサービス.
 *
 * 着信の通知表示時はフォアグランドで起動し、通知が削除された場合は通知を再表示し、着信終了時にサービス停止を行います。
 * 着信開始時に CwLiveHelper の vibrator と soundPool を生成しています。
 * また、RINGER_MODEを監視しマナーモードの遷移をハンドリングしています。
 */
@AndroidEntryPoint
class IncomingCwLiveService : Hilt_IncomingCwLiveService() {
    companion object {
        private const val NOTIFICATION_ID = 30
        /**
         * Request code for the delete broadcast; the activity PendingIntents use 357, 358 and 359,
         * so all four remain distinct PendingIntents.
         */
        private const val DELETE_REQUEST_CODE = 492
        /**
         * Extra key that startIncomingCwLive writes and that onStartCommand reads before Android
         * 13.
         */
        const val CW_LIVE_PARAM = "CW_LIVE_PARAM"

        /**
         * CW-Liveのステータス状態
         */
        var isRunning: Boolean = false
            /**
             * Only onCreate and onDestroy change it, so it tells whether an instance exists, not
             * whether a call is still ringing.
             */
            private set
    }

    /**
     * Lazy so applicationContext is first read when a notification is built, after the service is
     * attached, not during construction.
     */
    private val notificationManager by lazy { NotificationManagerCompat.from(applicationContext) }

    inner class CwLiveLocalBinder : Binder() {
        /**
         * Gives a binding client this running instance so it can call its methods directly.
         */
        fun getService(): IncomingCwLiveService = this@IncomingCwLiveService
    }

    internal val localBinder = CwLiveLocalBinder()

    /**
     * マナーモードを監視するReceiver
     */
    private var ringerModeReceiver: BroadcastReceiver? = null

    /**
     * Notificationの削除を監視するReceiver
     */
    internal var deleteNotificationReceiver: BroadcastReceiver? = null

    /**
     * 着信・逃し通知のタイムアウト通知時のHandler
     */
    internal var handler: Handler? = null
    /**
     * Created at setup and posted to handler; onDestroy removes it so a pending timeout cannot
     * fire after the service stops.
     */
    internal var timeoutTask: Runnable? = null
    /**
     * Scope of the current setup; it runs the timeout report and collects the receive event flow,
     * and cancelling it in onDestroy ends both.
     */
    private var coroutineScope: CoroutineScope? = null

    @Inject
    lateinit var incomingLiveFinishEventNotifier: IncomingLiveFinishEventNotifier

    @Inject
    lateinit var cwLiveReceiveEventReceiver: CwLiveReceiveEventReceiver

    override fun onBind(intent: Intent): IBinder {
        return localBinder
    }

    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    /**
     * Unregisters the delete receiver before stopSelf so it can no longer re-post the
     * notification; the second unregister in onDestroy throws IllegalArgumentException, which is
     * caught there.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
        deleteNotificationReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    /**
     * Only the first start that carries a CwLiveParam does the setup; starts without extras,
     * without a param or after setup return START_STICKY and change nothing. A sticky restart
     * after the process is killed comes with a null intent, so it also does nothing here.
     */
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // 引数に不正な値が渡された場合は何もしない
        if (intent != null && intent.extras != null) {
            // Android 13 (TIRAMISU) and later read the param through IntentExtras; older versions
            // use the deprecated untyped getParcelableExtra with a safe cast, so a value of
            // another type gives null.
            val param = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getCwLiveParam(intent) as CwLiveParam?
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>(CW_LIVE_PARAM) as? CwLiveParam
            }

            if (param == null) {
                return START_STICKY
            }

            // A non-null handler means setup already ran in this instance, so a later param, even
            // for another liveId, is ignored while this instance lives.
            if (handler != null) {
                return START_STICKY
            }
            // Main looper, so the timeout task posted at the end of setup runs on the main thread.
            handler = Handler(Looper.getMainLooper())
            val scope = MainScope()
            coroutineScope = scope
            // 着信通知のタイムアウトを通知するTask
            timeoutTask = object : Runnable {
                override fun run() {
                    scope.launch {
                        notifyIncomingLiveFinish()
                    }
                }
            }

            // 通知の削除を監視
            val deleteNotificationFilter = IntentFilter().apply {
                addAction(IncomingCwLiveNotificationReceiver.DELETE_NOTIFICATION)
            }
            // Captures this start's param, so each deletion re-shows the notification for the same
            // call until the receiver is unregistered.
            deleteNotificationReceiver = object : IncomingCwLiveNotificationReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent?.action == DELETE_NOTIFICATION) {
                        showIncomingNotification(param)
                    }
                }
            }
            // Android 13 and later take an export flag; RECEIVER_NOT_EXPORTED keeps other apps
            // from sending to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(
                    deleteNotificationReceiver!!,
                    deleteNotificationFilter,
                    RECEIVER_NOT_EXPORTED
                )
            } else {
                registerReceiver(deleteNotificationReceiver!!, deleteNotificationFilter)
            }

            // マナーモードの検知
            ringerModeReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null && intent.action == AudioManager.RINGER_MODE_CHANGED_ACTION) {
                        val mode =
                            intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.ERROR)
                        handleRingerMode(mode)
                    }
                }
            }
            val ringerModeFilter = IntentFilter().apply {
                addAction(AudioManager.RINGER_MODE_CHANGED_ACTION)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(ringerModeReceiver, ringerModeFilter, RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(ringerModeReceiver, ringerModeFilter)
            }
            // Sound and vibration are prepared only when the audio service is available; without
            // it the notification is still shown.
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            if (audioManager != null) {
                val loadListener = SoundLoadListener(this, audioManager)
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

                // A ringtone-usage pool limited to one stream, so at most one ring plays at a
                // time.
                CwLiveHelper.soundPool = SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(1)
                    .build()
                // load returns a sound id and loads asynchronously; the ?: fallback stores
                // AudioManager.ERROR if the pool is null, the value handleRingerMode checks before
                // playing.
                CwLiveHelper.soundId = CwLiveHelper.soundPool?.load(
                    applicationContext,
                    R.raw.call,
                    1
                ) ?: AudioManager.ERROR
                // Below Android 12 (S) the vibrator comes from VIBRATOR_SERVICE, from 12 on it is
                // the VibratorManager's default vibrator; either may be null, and every later use
                // goes through ?.
                CwLiveHelper.vibrator = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    @Suppress("DEPRECATION")
                    applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
                } else {
                    val vibratorManager =
                        applicationContext.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                    vibratorManager?.defaultVibrator
                }

                CwLiveHelper.soundPool?.setOnLoadCompleteListener(loadListener)
                // Music is paused at once only in normal ringer mode; handleRingerMode pauses it
                // again when the mode later changes to normal.
                if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                    CwLiveHelper.pauseMusicPlayback(applicationContext)
                }
            }

            showIncomingNotification(param)

            (cwLiveReceiveEventReceiver as CwLiveReceiveEventService).eventFlow
                .onEach {
                    // Events for other liveIds are ignored. The delete receiver is unregistered
                    // before stopSelf so a deletion arriving meanwhile cannot re-post the
                    // notification. The collection runs in scope, so onDestroy ends it.
                    if (it.liveId == param.liveId) {
                        deleteNotificationReceiver?.let {
                            try {
                                unregisterReceiver(it)
                            } catch (ignored: IllegalArgumentException) {
                            }
                        }
                        stopSelf()
                    }
                }
                .launchIn(scope)

            timeoutTask?.let {
                // 1000 ms × 30 = 30 seconds from setup; onDestroy removes the task if the service
                // stops first.
                handler?.postDelayed(it, 1000L * 30)
            }
        }
        return START_STICKY
    }

    /**
     * Starts ringing for a call whose incoming screen was opened directly rather than through
     * this service: the same as a start with param in its intent.
     */
    fun startIncomingCwLive(param: CwLiveParam) {
        // Goes through startService instead of running setup directly, so the param takes the same
        // onStartCommand path, including the check that ignores it once setup has run.
        startService(Intent(applicationContext, IncomingCwLiveService::class.java).putExtra(CW_LIVE_PARAM, param))
    }

    /**
     * Matches the alert to a ringer mode from the broadcast: silent cancels vibration, vibrate
     * starts a looping vibration, normal swaps vibration for the looping ring and pauses music,
     * and any other value, including ERROR, cancels vibration.
     */
    internal fun handleRingerMode(mode: Int) {
        when (mode) {
            AudioManager.RINGER_MODE_SILENT -> {
                CwLiveHelper.vibrator?.cancel()
            }

            // Repeat index 0 loops the pattern from its start until cancel() is called.
            AudioManager.RINGER_MODE_VIBRATE -> CwLiveHelper.vibrator?.vibrate(
                VibrationEffect.createWaveform(CwLiveHelper.vibratePattern, 0)
            )

            AudioManager.RINGER_MODE_NORMAL -> {
                CwLiveHelper.vibrator?.cancel()
                val soundId = CwLiveHelper.soundId
                if (soundId != AudioManager.ERROR) {
                    // Volume 1.0 on both channels, priority 0, loop -1 so the ring repeats until
                    // stopped, rate 1.0.
                    CwLiveHelper.soundPool?.play(soundId, 1.0f, 1.0f, 0, -1, 1.0f)
                }
                CwLiveHelper.pauseMusicPlayback(applicationContext)
            }

            else -> CwLiveHelper.vibrator?.cancel()
        }
    }

    /**
     * Builds the call notification and posts it as the foreground notification; setup calls it,
     * and so does each deletion. From Android 10 (Q) it is a full-screen call notification on the
     * CW_LIVE_START channel with ignore and answer actions; below that it is a plain notification
     * on the CW_LIVE_CALL channel that opens the incoming screen.
     */
    private fun showIncomingNotification(param: CwLiveParam) {
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a re-shown notification carries the current param.
        val incomingFlag = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        val contentIntent = PendingIntent.getActivity(
            applicationContext,
            357,
            IncomingCwLiveActivity.createIntent(applicationContext, param),
            incomingFlag
        )

        // The ignore and answer intents differ from contentIntent only in the last two constructor
        // arguments: true, true here and true, false for answer.
        val ignoreIntent = IncomingCwLiveActivity.createIntent(
            applicationContext,
            CwLiveParam(
                param.liveId,
                param.roomId,
                param.roomTitle,
                param.caller,
                param.accountId,
                true,
                true
            )
        )
        val ignoreActionPendingIntent = PendingIntent.getActivity(
            applicationContext,
            358,
            ignoreIntent,
            incomingFlag
        )

        val answerIntent =
            IncomingCwLiveActivity.createIntent(
                applicationContext,
                CwLiveParam(
                    param.liveId,
                    param.roomId,
                    param.roomTitle,
                    param.caller,
                    param.accountId,
                    true,
                    false
                )
            )
        val answerActionPendingIntent = PendingIntent.getActivity(
            applicationContext,
            359,
            answerIntent,
            incomingFlag
        )

        // Broadcast with the DELETE_NOTIFICATION action that deleteNotificationReceiver listens
        // for.
        val deleteIntent = Intent().apply {
            action = IncomingCwLiveNotificationReceiver.DELETE_NOTIFICATION
        }
        val deletePendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            DELETE_REQUEST_CODE,
            deleteIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val isQOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        // The channel id depends on param.accountId as well as on the Android version.
        val channelId =
            if (isQOrLater) CwNotificationChannel.CW_LIVE_START.getOrCreateChannelId(
                notificationManager,
                param.accountId
            ) else
                CwNotificationChannel.CW_LIVE_CALL.getOrCreateChannelId(notificationManager, param.accountId)
        // A decode failure is swallowed and leaves bitmap null, so the notification is shown
        // without a large icon.
        var bitmap: Bitmap? = null
        try {
            bitmap = ImageDecoder.decodeBitmap(
                ImageDecoder.createSource(
                    applicationContext.resources,
                    R.drawable.ico_pelnorel
                )
            )
        } catch (ignored: IOException) {
        }
        val builder = NotificationCompat.Builder(applicationContext, channelId)
            .setSmallIcon(R.drawable.ic_pelnorel_white_24dp)
            .setTicker(getString(R.string.live_start_message, param.caller))
            .setContentIntent(contentIntent)
            .setDeleteIntent(deletePendingIntent)
            .setWhen(System.currentTimeMillis())
        // Only Q and later get max priority, the call category, the full-screen intent, both
        // actions, the ongoing flag and the caller text.
        if (isQOrLater) {
            builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setFullScreenIntent(contentIntent, true)
                .addAction(
                    0,
                    getString(R.string.live_notification_ignore),
                    ignoreActionPendingIntent
                )
                .addAction(
                    0,
                    getString(R.string.live_notification_answer),
                    answerActionPendingIntent
                )
                .setOngoing(true)
                .setContentTitle(param.roomTitle)
                .setContentText(getString(R.string.cw_live_incoming_from, param.caller))
                .setLargeIcon(bitmap)
        } else {
            builder.setContentTitle(getString(R.string.cw_live_incoming))
                .setContentText(getString(R.string.cw_live_show_incoming_screen))
        }

        val notification = builder.build()
        // FLAG_NO_CLEAR keeps clear-all from removing it on every version, including the pre-Q
        // branch, which is not ongoing.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        // The same NOTIFICATION_ID on every call, so a re-show replaces the notification instead
        // of adding a second one.
        startForeground(NOTIFICATION_ID, notification)
    }

    /**
     * Launched only by the timeout task inside coroutineScope, so it is cancelled along with that
     * scope in onDestroy.
     */
    internal suspend fun notifyIncomingLiveFinish() {
        incomingLiveFinishEventNotifier.notify(IncomingCwLiveFinishEvent.INSTANCE)
    }

    /**
     * Undoes setup: calls CwLiveHelper.stopAlerts, unregisters both receivers (absorbing the
     * exception for one already unregistered; a null receiver is skipped), removes the pending
     * timeout, clears isRunning and cancels the scope, which ends the event collection.
     */
    override fun onDestroy() {
        CwLiveHelper.stopAlerts()
        ringerModeReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        deleteNotificationReceiver?.let {
            try {
                unregisterReceiver(it)
            } catch (ignored: IllegalArgumentException) {
            }
        }
        timeoutTask?.let {
            handler?.removeCallbacks(it)
            timeoutTask = null
        }
        isRunning = false
        coroutineScope?.cancel()
        super.onDestroy()
    }

    /**
     * Holds the DELETE_NOTIFICATION action shared by the filter and the delete intent; the
     * receiver registered in onStartCommand is an anonymous subclass of it.
     */
    abstract class IncomingCwLiveNotificationReceiver : BroadcastReceiver() {
        companion object {
            const val DELETE_NOTIFICATION = "com.pelnorel.android.shard.service" +
                    ".CwLiveService.IncomingCwLiveNotificationReceiver.DELETE_NOTIFICATION"
        }
    }
}
