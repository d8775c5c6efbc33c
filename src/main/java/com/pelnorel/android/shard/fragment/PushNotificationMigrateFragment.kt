/*
 * Shows a Compose screen listing devices from the view model, where the user can migrate push
 * notification settings or cancel. When the view is created, the fragment asks the view model to
 * start the push notification request. It then collects two flows: migrateStateFlow closes the
 * activity when no devices load, or after reporting an error. effectFlow shows a notice on failure
 * or closes the activity on success. Cancel, empty list, error and success all end in
 * finishWithResult, so the caller always gets RESULT_OK, and the page view and both button taps
 * are tracked as zero-value events.
 */
package com.pelnorel.android.shard.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.model.PushNotificationMigrateEffect
import com.pelnorel.android.shard.model.PushNotificationMigrateState
import com.pelnorel.android.shard.view.composable.ftux.pushnotification.PushNotificationMigrateView
import com.pelnorel.android.shard.viewmodel.PushNotificationMigrateViewModel
import com.pelnorel.android.tracker.generated.MigrationPushNotificationTracker
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PushNotificationMigrateFragment : Hilt_PushNotificationMigrateFragment() {

    @Inject
    lateinit var trackingService: TrackingService

    @Inject
    lateinit var logger: Logger

    private val viewModel: PushNotificationMigrateViewModel by viewModels()

    /**
     * Lazy, so the tracker is built only when first used in a callback or onViewCreated, after
     * Hilt has filled trackingService; building it at construction would read an uninitialized
     * lateinit.
     */
    private val tracker by lazy { MigrationPushNotificationTracker(trackingService) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than the
        // fragment's, so it is rebuilt along with the view.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        setContent {
            // The State object itself is passed down, not its value; collection pauses while the
            // lifecycle is below STARTED.
            val devices = viewModel.devices.collectAsStateWithLifecycle()
            // Cancel closes the activity with the same RESULT_OK as success. Submit hands the
            // selection to migratePushNotification, whose outcome arrives later through
            // effectFlow.
            PushNotificationMigrateView(
                devices,
                onCancel = {
                    (tracker.trackingService as TDTrackingService).trackEventWithValue(
                        "migration_push_notification_tap_cancel_button",
                        0L,
                        LinkedHashMap()
                    )
                    finishWithResult(this@PushNotificationMigrateFragment)
                },
                onSubmit = {
                    (tracker.trackingService as TDTrackingService).trackEventWithValue(
                        "migration_push_notification_tap_done_button",
                        0L,
                        LinkedHashMap()
                    )
                    viewModel.migratePushNotification(it)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors below run in the fragment's lifecycleScope, not the view's, so they keep
        // collecting until the fragment itself is destroyed.
        viewModel.startPushNotificationRequest()
        lifecycleScope.launch {
            viewModel.migrateStateFlow.collect {
                when (it) {
                    is PushNotificationMigrateState.Loaded -> {
                        // An empty device list means there is nothing to migrate, so the screen
                        // closes at once.
                        if (it.devices.isEmpty()) {
                            finishWithResult(this@PushNotificationMigrateFragment)
                        }
                    }

                    is PushNotificationMigrateState.Error -> {
                        // The code picks the feedback: 0 shows the Google Play services error
                        // dialog, 1 shows the offline notice, and 2 to 4 show a toast. Any other
                        // code shows nothing, but it is still logged and still closes the activity
                        // below.
                        when (it.exception.code) {
                            0 -> {
                                // getErrorDialog returns null when it has no dialog for the error
                                // code; the safe call then skips show().
                                GoogleApiAvailability.getInstance()
                                    .getErrorDialog(
                                        requireActivity(),
                                        it.exception.errorCode,
                                        9000,
                                        null
                                    )?.show()
                            }

                            1 -> {
                                // activity can still be null while not detached, hence the safe
                                // call.
                                if (isDetached.not()) {
                                    activity?.showNotice(
                                        false,
                                        R.string.connection_offline
                                    )
                                }
                            }

                            2 -> {
                                // The code number is formatted into the message, e.g. code 2 gives
                                // the can_not_enable text with "2"; a blank result is not toasted.
                                val errorMessage = getString(
                                    R.string.can_not_enable_push_notification,
                                    it.exception.code.toString()
                                )
                                if (isDetached.not() && errorMessage.isNotBlank()) {
                                    activity?.showToast(
                                        errorMessage,
                                        false,
                                    )
                                }
                            }

                            // Same toast as code 2, with "3" in the message.
                            3 -> {
                                val errorMessage = getString(
                                    R.string.can_not_enable_push_notification,
                                    it.exception.code.toString()
                                )
                                if (isDetached.not() && errorMessage.isNotBlank()) {
                                    activity?.showToast(
                                        errorMessage,
                                        false,
                                    )
                                }
                            }

                            // Same toast as code 2, with "4" in the message.
                            4 -> {
                                val errorMessage = getString(
                                    R.string.can_not_enable_push_notification,
                                    it.exception.code.toString()
                                )
                                if (isDetached.not() && errorMessage.isNotBlank()) {
                                    activity?.showToast(
                                        errorMessage,
                                        false,
                                    )
                                }
                            }
                        }
                        // Every Error state is recorded with its code, whichever branch ran above,
                        // and then the activity finishes.
                        logger.log(
                            it.exception,
                            "PushNotificationAppealFragment",
                            shouldRecord = true,
                            message = "Error Code: ${it.exception.code}"
                        )
                        finishWithResult(this@PushNotificationMigrateFragment)
                    }

                    else -> {}
                }
            }
        }
        // Effects are collected in a second coroutine alongside the state collection; the
        // page-shown event is tracked after both are launched.
        viewModel.effectFlow
            .onEach {
                when (it) {
                    is PushNotificationMigrateEffect.Error -> {
                        // A failed migration is logged and a notice is shown, but the screen stays
                        // open, so submit can be tapped again.
                        logger.logWithError(
                            "PushNotificationAppealFragment",
                            it.throwable,
                            shouldRecord = true
                        )
                        if (isDetached.not()) {
                            activity?.showNotice(
                                false,
                                R.string.migrate_push_notification_settings_is_failure
                            )
                        }
                    }

                    is PushNotificationMigrateEffect.Success -> {
                        // onEach's lambda has no receiver, so this is the fragment.
                        finishWithResult(this)
                    }

                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
        (tracker.trackingService as TDTrackingService).trackEventWithValue(
            "migration_push_notification_show_page",
            0L,
            LinkedHashMap()
        )
    }

    companion object {
        /**
         * The isAdded guard keeps requireActivity from throwing when a late callback or collector
         * fires after the fragment has left its activity; in that case nothing happens.
         */
        private fun finishWithResult(fragment: PushNotificationMigrateFragment) {
            if (fragment.isAdded) {
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                fragment.requireActivity().finish()
            }
        }
    }
}
