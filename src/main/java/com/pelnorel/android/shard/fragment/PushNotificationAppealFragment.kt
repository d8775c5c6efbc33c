/*
 * Shows a Compose screen that asks the user to allow push notifications, and records its progress
 * as two preference flags. When the view is created, it tracks a show event and marks the appeal
 * as open. Tapping next tracks a tap event, clears the open flag and sets the done flag. It then
 * either requests POST_NOTIFICATIONS or finishes the activity directly, and both paths end with
 * the activity finishing with RESULT_OK. The preferences are reached by casting the view model's
 * use cases down through their repository to the concrete data source.
 */
package com.pelnorel.android.shard.fragment

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.pelnorel.android.datasource.local.ftux.FtuxSettingDataSourceImpl
import com.pelnorel.android.domain.ftux.BeginPushNotificationAppealUseCaseImpl
import com.pelnorel.android.domain.ftux.CompletePushNotificationAppealUseCaseImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.repository.datasource.ftux.FtuxSettingRepositoryImpl
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.view.composable.ftux.pushnotification.PushNotificationAppealContainer
import com.pelnorel.android.shard.viewmodel.PushNotificationAppealViewModel
import com.pelnorel.android.tracker.generated.RemoteNotificationTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.error.AppUtils

/**
 * Hilt generates the Hilt_ base class, which injects fields in onAttach, so trackingService is set
 * before any view callback reads it.
 */
@AndroidEntryPoint(Fragment::class)
class PushNotificationAppealFragment : Hilt_PushNotificationAppealFragment() {
    @Inject
    lateinit var trackingService: TrackingService

    private val viewModel by viewModels<PushNotificationAppealViewModel>()
    /**
     * This is registered as a field initializer, during construction, which meets the rule that
     * result launchers be registered before the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Runs whether the permission is granted or denied, since the result is ignored;
            // either way the hosting activity finishes with RESULT_OK, so the launch flow goes on.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }

    /**
     * This is lazy because trackingService is injected after construction, so building the tracker
     * eagerly here would read an uninitialized lateinit property.
     */
    private val tracker by lazy {
        RemoteNotificationTracker(trackingService)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle owner, so it follows
            // the fragment's view lifecycle across view recreation.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Each tap sends the event with value 0 and an empty map, then writes both flags
                // before any permission request or finish.
                PushNotificationAppealContainer(
                    onGoToNext = {
                        (tracker.trackingService as TDTrackingService).trackEventWithValue(
                            "remote_notification_guide_tap_next_button",
                            0L,
                            LinkedHashMap()
                        )
                        val repository =
                            (viewModel.completePushNotificationAppealUseCase as CompletePushNotificationAppealUseCaseImpl)
                                .ftuxSettingRepository as FtuxSettingRepositoryImpl
                        AppUtils.savePrefBoolean(
                            (repository.ftuxSettingDataSource as FtuxSettingDataSourceImpl).preferences,
                            "is_open_push_notification_appeal",
                            false
                        )
                        AppUtils.savePrefBoolean(
                            (repository.ftuxSettingDataSource as FtuxSettingDataSourceImpl).preferences,
                            "is_done_push_notification_appeal",
                            true
                        )
                        // POST_NOTIFICATIONS is a runtime permission only from API 33
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            // Below API 33 nothing is launched, so the activity is finished
                            // directly in the else branch.
                            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                        } else {
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (tracker.trackingService as TDTrackingService).trackEventWithValue(
            "remote_notification_guide_show_view",
            0L,
            LinkedHashMap()
        )
        // Follows the same chain as the tap handler, but through the begin use case. If the view
        // model held a different implementation at any step, the cast would throw
        // ClassCastException.
        val dataSource =
            ((viewModel.beginPushNotificationAppealUseCase as BeginPushNotificationAppealUseCaseImpl)
                .ftuxSettingRepository as FtuxSettingRepositoryImpl)
                .ftuxSettingDataSource as FtuxSettingDataSourceImpl
        // This is written on every view creation, including recreation, so the flag stays true
        // until the tap handler sets it back to false.
        AppUtils.savePrefBoolean(dataSource.preferences, "is_open_push_notification_appeal", true)
    }

    companion object
}
