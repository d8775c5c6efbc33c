/*
 * Shows the welcome screen with login and create-account actions, and turns one-shot effects from
 * WelcomeViewModel into actions: an offline notice, starting Auth0LoginActivity (optionally with a
 * deep link), or opening a browser to register. onCreate first applies an optional transition
 * animation read from the starting intent. It then wires in-app update events to their handler,
 * sets the Compose content, and acts on an auth error code or SAML redirect URL carried as extras.
 * Results from the login activity come back through a launcher registered in onCreate, and may
 * carry another error code that is shown as a dialog. createIntent builds the intent that carries
 * these extras.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.repository.AppRepository
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateAvailabilityEventReceiver
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateDownloadedEventReceiver
import com.pelnorel.android.feature.inappupdate.ui.InAppUpdateEventHandler
import com.pelnorel.android.feature.inappupdate.ui.InAppUpdateTriggerScreen
import com.pelnorel.android.shard.data.repository.AppRepositoryImpl
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.fragment.dialog.UUIDSendConfirmDialog
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.view.composable.welcome.WelcomeScreen
import com.pelnorel.android.shard.viewmodel.WelcomeEffect
import com.pelnorel.android.shard.viewmodel.WelcomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import unnamed.applyTransitionUnchecked

@AndroidEntryPoint
class WelcomeActivity : Hilt_WelcomeActivity(), InAppUpdateTriggerScreen.Start {
    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    @Inject
    lateinit var inAppUpdateAvailabilityEventReceiver: InAppUpdateAvailabilityEventReceiver

    @Inject
    lateinit var inAppUpdateDownloadedEventReceiver: InAppUpdateDownloadedEventReceiver

    @Inject
    lateinit var inAppUpdateEventHandler: InAppUpdateEventHandler

    @Inject
    lateinit var logger: Logger

    private lateinit var requestLoginLauncher: ActivityResultLauncher<Intent>
    /**
     * Obtained through viewModels(), so the same instance survives configuration changes and its
     * effects keep flowing to the recreated activity.
     */
    private val viewModel: WelcomeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            // On API 33 and newer the typed overload is used. Older versions read the extra
            // untyped and cast it safely, so a missing or foreign value gives null and no
            // transition is applied.
            val transitionAnimation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(TRANSITION_ANIMATION, ActivityTransitionAnimation::class.java)
            } else {
                it.getSerializableExtra(TRANSITION_ANIMATION) as? ActivityTransitionAnimation
            }
            transitionAnimation?.let { animation ->
                applyTransitionUnchecked(animation)
            }
        }

        // Collected in lifecycleScope without lifecycle gating, so effects are handled for as long
        // as the activity exists, not only while it is started.
        viewModel.effects.onEach { effect ->
            when (effect) {
                WelcomeEffect.Offline -> showNotice(false, R.string.connection_offline)
                WelcomeEffect.LaunchLoginActivity -> requestLoginLauncher.launch(Intent(this, Auth0LoginActivity::class.java))
                is WelcomeEffect.LaunchLoginActivityWithDeepLink -> {
                    requestLoginLauncher.launch(
                        Intent(this, Auth0LoginActivity::class.java).apply {
                            putExtra("DEEP_LINK", effect.deepLink)
                        }
                    )
                }
                is WelcomeEffect.LaunchRegister -> browserLauncher.openWebBrowser(this, effect.uri, true)
            }
        }.launchIn(lifecycleScope)

        // Availability and downloaded events are merged into one stream. flowWithLifecycle
        // collects only while the activity is at least started and restarts collection when it
        // returns. Because catch sits after onEach, it also logs exceptions thrown by handleEvent,
        // and the stream then ends for this collection.
        merge(inAppUpdateAvailabilityEventReceiver.availabilityEvents, inAppUpdateDownloadedEventReceiver.downloadedEvents)
            .flowWithLifecycle(lifecycle)
            .onEach { inAppUpdateEventHandler.handleEvent(it) }
            .catch { e -> logger.logWithError(TAG, e, shouldRecord = true) }
            .launchIn(lifecycleScope)

        setContent {
            WelcomeScreen(
                onLogin = viewModel::onClickLogin,
                onCreateAccount = viewModel::onClickRegister,
            )
        }

        // The error code from the starting intent is shown once each time onCreate runs with it.
        intent.getStringExtra(AUTH_ERROR_MESSAGE)?.let { showErrorMessage(it) }

        intent.getStringExtra(SAML_REDIRECT_URL)
            ?.takeIf { it.isNotBlank() }
            ?.let { saml ->
                browserLauncher.openWebBrowser(this, Uri.parse(saml), false)
                // The extra is removed so the browser is not opened a second time if onCreate runs
                // again with this intent.
                intent.removeExtra(SAML_REDIRECT_URL)
            }

        // Only a RESULT_OK result is inspected for an error code. Any other result code, or a
        // result without that extra, is ignored.
        requestLoginLauncher = registerStartActivityForResult { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getStringExtra(AUTH_ERROR_MESSAGE)?.let {
                    showErrorMessage(it)
                }
            }
        }
    }

    /**
     * Maps a known error code to a dialog; unknown codes show nothing.
     */
    private fun showErrorMessage(errorMessage: String) {
        when (errorMessage) {
            ERROR_MESSAGE_UUID_ERROR -> {
                // The UUID dialog appears only when secure preferences hold a non-blank value
                // under KEY_UUID_JSON. A missing value falls back to "", so it counts as absent.
                if ((appRepository as AppRepositoryImpl).securePreferences.getString(UUID_STATUS, "").isNullOrBlank().not()) {
                    // FragmentUtils.showIfAbsent is called with the tag "UUIDSendConfirmDialog"
                    // and supplies the fragment manager and tag that the dialog is shown with.
                    FragmentUtils.showIfAbsent(supportFragmentManager, "UUIDSendConfirmDialog") { fragmentManager, tag ->
                        UUIDSendConfirmDialog().show(fragmentManager, tag)
                    }
                }
            }
            ERROR_MESSAGE_BAD_PAY_STATUS -> {
                AlertDialog.Builder(this).apply {
                    setMessage(getString(R.string.error_message_bad_pay_status))
                    setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                }.show()
            }
        }
    }

    /**
     * The extra keys here must match between createIntent and onCreate. The error codes must equal
     * the strings that callers and the login result put under AUTH_ERROR_MESSAGE.
     */
    companion object {
        private const val TAG = "WelcomeActivity"
        private const val AUTH_ERROR_MESSAGE = "AUTH_ERROR_MESSAGE"
        private const val SAML_REDIRECT_URL = "SAML_REDIRECT_URL"
        private const val TRANSITION_ANIMATION = "TRANSITION_ANIMATION"
        private const val ERROR_MESSAGE_UUID_ERROR = "uuid_error"
        private const val ERROR_MESSAGE_BAD_PAY_STATUS = "bad_pay_status"
        private const val UUID_STATUS = "KEY_UUID_JSON"

        fun createIntent(
            context: Context,
            authErrorMessage: String?,
            samlRedirectUrl: String? = null,
            transitionAnimation: ActivityTransitionAnimation? = null,
        ): Intent {
            return Intent(context, WelcomeActivity::class.java).apply {
                // NEW_TASK together with CLEAR_TASK makes this activity the root of a cleared
                // task, so Back cannot return to screens that were open before.
                flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Null arguments are stored as null extras; getStringExtra then returns null and
                // onCreate skips them.
                putExtra(AUTH_ERROR_MESSAGE, authErrorMessage)
                putExtra(SAML_REDIRECT_URL, samlRedirectUrl)
                putExtra(TRANSITION_ANIMATION, transitionAnimation)
            }
        }
    }
}
