/*
 * Shows a full-screen incoming-call screen for a live session, even over the lock screen, and
 * decides from the CwLiveParam extra whether to ring, decline or close. onCreate copies the
 * parameter into CwLiveViewModel on first creation, starts and binds IncomingCwLiveService unless
 * it is already running, and then listens for finish events, phone-call state and button taps.
 * Each of those listeners ends by stopping the service, closing the screen, or both. The service
 * connection starts the incoming call with values read back from the view model, so those fields
 * must be filled before binding completes. onStart and onStop bind and unbind for each visible
 * period, and onDestroy removes the telephony listener.
 */
package com.pelnorel.android.shard.activity

import android.Manifest
import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.model.CwLiveParam
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.helper.CwLiveHelper
import com.pelnorel.android.shard.ext.requiredPermissions
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.legacy.databinding.ActivityIncomingCwLiveBinding
import com.pelnorel.android.shard.misc.CWTelephonyCallback
import com.pelnorel.android.shard.service.IncomingCwLiveService
import com.pelnorel.android.shard.service.live.CwLiveReceiveEventService
import com.pelnorel.android.shard.service.live.IncomingLiveFinishEventService
import com.pelnorel.android.shard.ui.receiver.CwLiveReceiveEventReceiver
import com.pelnorel.android.shard.ui.receiver.IncomingLiveFinishEventReceiver
import com.pelnorel.android.shard.viewmodel.CwLiveViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class IncomingCwLiveActivity : Hilt_IncomingCwLiveActivity() {

    /**
     * onCreate casts this to IncomingLiveFinishEventService to reach its eventFlow, so the
     * injected instance must be of that type or the cast throws ClassCastException.
     */
    @Inject
    internal lateinit var incomingLiveFinishEventReceiver: IncomingLiveFinishEventReceiver

    /**
     * Cast to CwLiveReceiveEventService in onCreate for the same reason, with the same requirement
     * on the injected type.
     */
    @Inject
    internal lateinit var cwLiveReceiveEventReceiver: CwLiveReceiveEventReceiver

    /**
     * Set only on S and later when READ_PHONE_STATE is granted; onDestroy unregisters it.
     */
    private var telephonyCallback: CWTelephonyCallback? = null
    /**
     * Set only below S; onDestroy detaches it with LISTEN_NONE.
     */
    private var phoneStateListener: PhoneStateListener? = null
    /**
     * Filled by the service connection and cleared on disconnect; while null, stopIncomingService
     * falls back to a plain stopService.
     */
    internal var service: IncomingCwLiveService? = null
    /**
     * True when the service was already running at onCreate; the connection then leaves the
     * running call alone instead of starting another one.
     */
    private var bound: Boolean = false
    /**
     * Tells onStop whether there is a binding to release.
     */
    private var serviceBound: Boolean = false
    internal val viewModel by viewModels<CwLiveViewModel>()
    @Inject
    internal lateinit var multiAccountUseCase: MultiAccountUseCase
    /**
     * Lazy, so the lookup happens on first use in onAttachedToWindow; checkNotNull throws
     * IllegalStateException with the message if the service is not a KeyguardManager.
     */
    private val keyguardManager by lazy {
        checkNotNull(getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager) {
            "Can not get keyguard manager"
        }
    }
    /**
     * One lazily created object, so bindService in onCreate and onStart and unbindService in
     * onStop all use the same connection instance.
     */
    private val serviceConnection by lazy {
        object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // The binder is ignored both when the parameter is missing and when
                // isAccountChanged is true, so service stays null in those cases.
                if (cwLiveParam?.isAccountChanged != false) return
                (service as? IncomingCwLiveService.CwLiveLocalBinder)
                    ?.run {
                        // Inside this override, the name service refers to the IBinder parameter,
                        // so the field has to be reached through the activity qualifier.
                        this@IncomingCwLiveActivity.service = getService()
                        serviceBound = true

                        // Ringing is started only when the service was not already running and a
                        // session id was copied in; for example, if isRunning was true at
                        // onCreate, bound is true and nothing is restarted.
                        if (bound.not() && viewModel.sessionId.isNotBlank())
                            this@IncomingCwLiveActivity.service?.startIncomingCwLive(
                                CwLiveParam(
                                    viewModel.sessionId, viewModel.roomId, viewModel.liveToken,
                                    viewModel.liveUrl, viewModel.startedAt
                                )
                            )
                    }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                service = null
                serviceBound = false
            }
        }
    }

    internal val binding by dataBinding<ActivityIncomingCwLiveBinding>()

    /**
     * ActivityResultDispatcher (kind 0) shows the notice on refusal, and once granted opens the
     * call, from TopActivity when it is for another account.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), ActivityResultDispatcher(this, 0))

    /**
     * These steps run when the window attaches: they keep the screen on, wake it, ask to dismiss
     * the keyguard, and show the activity above the lock screen, so the call is visible on a
     * locked, sleeping device.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setTurnScreenOn(true)
        keyguardManager.requestDismissKeyguard(this, null)
        setShowWhenLocked(true)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a parameter the activity finishes and returns before any layout, service or listener setup.
        val param = cwLiveParam ?: return finish()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Draws edge to edge on R and later, matching the insets-controller branch that hides
            // the bars below.
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        setContentView(R.layout.activity_incoming_cw_live)

        // A decline tapped in the notification logs the decline, stops the service and closes the
        // screen before any binding or listeners are set up.
        if (param.fromNotification && param.reject) {
            viewModel.tracker.sendLog(
                viewModel.roomId,
                "live_decline_incoming_call"
            )
            stopService(Intent(this, IncomingCwLiveService::class.java))
            finish()
            return
        }

        // Below R the deprecated systemUiVisibility flags hide the bars; on R and later the insets
        // controller hides them and lets them show temporarily when the user swipes or touches.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            window?.decorView?.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        } else {
            window.insetsController?.hide(WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars())
            window.insetsController?.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_BARS_BY_TOUCH
        }

        // Values are copied only on first creation, because the view model keeps them across
        // recreation.
        if (savedInstanceState == null) {
            // A null or blank field shows the failure notice and calls finish(), which does not
            // return, so onCreate continues with the remaining steps; for example, a blank liveId
            // leaves sessionId at its previous value.
            param.liveId.takeIf { it.isNullOrBlank().not() }
                ?.let { viewModel.sessionId = it }
                ?: run {
                    showNotice(
                        false,
                        R.string.cw_live_failed_start_call
                    )
                    finish()
                }
            viewModel.roomId = param.roomId
            param.roomTitle.takeIf { it.isNullOrBlank().not() }
                ?.let { viewModel.liveToken = it }
                ?: run {
                    showNotice(
                        false,
                        R.string.cw_live_failed_start_call
                    )
                    finish()
                }
            param.caller.takeIf { it.isNullOrBlank().not() }
                ?.let { viewModel.liveUrl = it }
                ?: run {
                    showNotice(
                        false,
                        R.string.cw_live_failed_start_call
                    )
                    finish()
                }
            viewModel.startedAt = param.accountId
        }

        // A roomId of 0 counts as missing; the check comes after the copy, so it also covers a
        // recreated view model.
        if (viewModel.roomId == 0L) {
            showNotice(false, R.string.chat_information_failed_obtain)
            finish()
            return
        }

        // If the service is already running, it is neither started nor bound here.
        bound = IncomingCwLiveService.isRunning
        if (bound.not()) {
            // The service is started before it is bound, so it keeps running after unbinding; if
            // binding fails, the service is stopped again.
            Intent(this, IncomingCwLiveService::class.java).also { intent ->
                startService(intent)
                if (bindService(intent, serviceConnection, BIND_AUTO_CREATE).not())
                    stopService(intent)
            }
        }

        (cwLiveReceiveEventReceiver as CwLiveReceiveEventService)
            .eventFlow
            .onEach {
                // Only the event for this session closes the screen; events for other live ids are
                // ignored and collection continues.
                if (it.liveId == viewModel.sessionId)
                    finish()
            }
            .launchIn(lifecycleScope)

        (incomingLiveFinishEventReceiver as IncomingLiveFinishEventService)
            .eventFlow
            .take(1)
            .onEach { finish() }
            .launchIn(lifecycleScope)

        binding.run {
            // Shows viewModel.liveUrl, which was filled from param.caller.
            roomNameText.text = viewModel.liveUrl
            // If the room name is unavailable, the text is empty.
            answerText.text = viewModel.roomName
                .getOrElse { "" }

            // Tap flows are collected in lifecycleScope, so they stop when the activity is
            // destroyed.
            callerIcon.clicks()
                .onEach { permissionLauncher.launch(requiredPermissions()) }
                .launchIn(lifecycleScope)

            denialIcon.clicks()
                .onEach {
                    viewModel.tracker.sendLog(
                        viewModel.roomId,
                        "live_decline_incoming_call"
                    )
                    stopIncomingService()
                    finish()
                }
                .launchIn(lifecycleScope)
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Below S, going off-hook (another phone call becoming active) stops the ringing and
            // closes this screen.
            object : PhoneStateListener() {
                override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                    super.onCallStateChanged(state, incomingNumber)
                    if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                        stopIncomingService()
                        finish()
                    }
                }
            }
                .also {
                    phoneStateListener = it
                    getSystemService(Context.TELEPHONY_SERVICE)
                        .let { manager -> manager as? TelephonyManager }
                        ?.listen(
                            it,
                            PhoneStateListener.LISTEN_CALL_STATE
                        )
                }
        } else {
            // On S and later, the callback is registered only when READ_PHONE_STATE is granted;
            // otherwise there is no call-state handling and telephonyCallback stays null.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            )
                // Any exception from creating or registering the callback is caught by runCatching
                // and dropped.
                getSystemService(Context.TELEPHONY_SERVICE)
                    .let { manager -> manager as? TelephonyManager }
                    ?.also { manager ->
                        runCatching {
                            CWTelephonyCallback {
                                stopIncomingService()
                                finish()
                            }.also { callback ->
                                telephonyCallback = callback
                                manager.registerTelephonyCallback(mainExecutor, callback)
                            }
                        }
                    }
        }

        // The joined call opens on the call screen; the ringing ends and this screen closes.
        supportFragmentManager.setFragmentResultListener(
            PrepareCwLiveDialog.requestKey,
            this
        ) { _, result ->
            BundleCompat.getParcelable(result, PrepareCwLiveDialog.resultKey, CwLiveStart::class.java)
                ?.takeIf { it.isValid() }
                ?.let { startActivity(CwLiveActivity.createIntent(this, it)) }
            // The service is stopped and the screen closed for every result, including a missing
            // or invalid payload.
            stopIncomingService()
            finish()
        }

        // When opened from the notification or after an account change, permissions are requested
        // right away instead of waiting for a tap.
        if (param.fromNotification || param.isAccountChanged)
            permissionLauncher.launch(
                requiredPermissions()
            )
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from the background logs the open again.
        viewModel
            .tracker
            .sendLog(viewModel.roomId, "live_incoming_open")
    }

    override fun onStart() {
        super.onStart()
        // If binding fails, the service is stopped and the screen closed; on success, serviceBound
        // is set at once, before onServiceConnected runs.
        Intent(this, IncomingCwLiveService::class.java).also { intent ->
            if (bindService(intent, serviceConnection, BIND_AUTO_CREATE).not()) {
                stopService(intent)
                finish()
            } else serviceBound = true
        }
    }

    override fun onStop() {
        // serviceBound is set once binding succeeds, and unbindService throws for a
        // connection that is not bound.
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
        super.onStop()
    }

    override fun onDestroy() {
        // S and later remove the callback here; earlier versions remove the phone state listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            telephonyCallback
                ?.also {
                    getSystemService(Context.TELEPHONY_SERVICE)
                        .let { manager -> manager as? TelephonyManager }
                        ?.unregisterTelephonyCallback(it)
                }
        else
            phoneStateListener
                ?.also {
                    getSystemService(Context.TELEPHONY_SERVICE)
                        .let { manager -> manager as? TelephonyManager }
                        ?.listen(it, PhoneStateListener.LISTEN_NONE)
                }

        super.onDestroy()
    }

    /**
     * Stops the ringtone and vibration once the call is being answered.
     */
    internal fun stopIncomingAlert() = CwLiveHelper.stopAlerts()

    /**
     * Only stops the service while no service is connected. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, which is ignored.
     */
    private fun stopIncomingService() =
        service?.run {
            // Inside this block, unregisterReceiver resolves to the service, so the receiver is
            // removed from the service's context.
            deleteNotificationReceiver?.run {
                try {
                    unregisterReceiver(this)
                } catch (e: IllegalArgumentException) {
                    //　レシーバーが登録されていない
                }
            }
            // Qualified with the activity because, inside this block, the bare name would resolve
            // to the service.
            this@IncomingCwLiveActivity.stopService(Intent(this@IncomingCwLiveActivity, IncomingCwLiveService::class.java))
        }
            ?: stopService(Intent(this, IncomingCwLiveService::class.java))

    companion object {

        // A null param produces an intent that makes onCreate finish at once; NEW_TASK allows the
        // activity to be started from a non-activity context, and EXCLUDE_FROM_RECENTS keeps the
        // call screen out of the recents list.
        fun createIntent(context: Context, param: CwLiveParam?) =
            Intent(context, IncomingCwLiveActivity::class.java).apply {
                putExtra(KEY_LIVE_PARAM, param)
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_USER_ACTION or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }

        private const val KEY_LIVE_PARAM = "CW_LIVE_PARAM"
    }

    /**
     * Read from the intent on every access; below TIRAMISU the untyped getter with a safe cast
     * returns null for a value of the wrong type.
     */
    internal val cwLiveParam: CwLiveParam?
        get() = intent
            ?.run {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelableExtra(KEY_LIVE_PARAM, CwLiveParam::class.java)
                else
                    getParcelableExtra(KEY_LIVE_PARAM) as? CwLiveParam
            }
}
