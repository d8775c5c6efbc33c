/*
 * Runs the settings screen. It binds SettingsViewModel to the activity_settings layout and turns
 * each row's clicks into a Flow, collected on lifecycleScope, that calls one handler. It also
 * registers activity-result launchers and fragment-result listeners for the passcode screens and
 * picker dialogs. Preferences are loaded through launchActivityWhenResumed. Network monitoring is
 * started in onStart and unregistered in onStop, and the passcode state is refreshed on every
 * start.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchActivityWhenResumed
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.fragment.dialog.HolidayPickerDialog
import com.pelnorel.android.shard.fragment.dialog.TimePickerDialog
import com.pelnorel.android.shard.legacy.databinding.ActivitySettingsBinding
import com.pelnorel.android.shard.viewmodel.SettingsViewModel
import com.pelnorel.android.tracker.generated.SettingsTracker
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.ldralighieri.corbind.view.clicks
import jp.ecstudio.chatworkandroid.R

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {
    companion object {
        const val TAG = "SettingsActivity"
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes. It is internal
     * rather than private, so code in the same module can reach it.
     */
    internal val viewModel by viewModels<SettingsViewModel>()

    // Bound to the layout set with setContentView
    private val binding: ActivitySettingsBinding by dataBinding()

    /**
     * 計測のためのAnalytics Tracker
     */
    @Inject
    lateinit var trackingService: TrackingService
    /**
     * Lazy, so trackingService is first read on first use, after injection. An earlier read would
     * throw because the field is lateinit.
     */
    private val settingsTracker by lazy { SettingsTracker(trackingService) }

    /**
     * Assigned in onCreate. Reading any of these four launchers before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passCodeSettingsActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var passCodeConfirmActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var passCodeSettingsConfirmActivityLauncher: ActivityResultLauncher<Intent>
    lateinit var passCodeResetLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first binding access below.
        setContentView(R.layout.activity_settings)

        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // refresh the views.
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)
        // supportActionBar is nullable; the title and up arrow are set only when it exists.
        supportActionBar?.run {
            setTitle(R.string.setting)
            setDisplayHomeAsUpEnabled(true)
        }

        launchActivityWhenResumed {
            loadPreferences()
        }

        // Each clicks() Flow is collected on lifecycleScope until the activity is destroyed.
        // onEach takes a suspend lambda, which lets it call suspend handlers such as
        // showPushTypeSelectDialog.
        binding.settingsPushType.clicks()
            .onEach {
                showPushTypeSelectDialog()
            }
            .launchIn(lifecycleScope)

        binding.settingsPushHoliday.clicks()
            .onEach {
                togglePushHoliday()
            }
            .launchIn(lifecycleScope)

        binding.settingsPushTime.clicks()
            .onEach {
                togglePushTime()
            }
            .launchIn(lifecycleScope)

        binding.settingsPushTimeFrom.clicks()
            .onEach {
                showPushTimeFromPicker()
            }
            .launchIn(lifecycleScope)

        binding.settingsPushTimeTo.clicks()
            .onEach {
                showPushTimeToPicker()
            }
            .launchIn(lifecycleScope)

        binding.settingsDeviceNotification.clicks()
            .onEach {
                openNotificationSettings()
            }
            .launchIn(lifecycleScope)

        binding.settingsSecurityPassCode.clicks()
            .onEach {
                togglePasscode()
            }
            .launchIn(lifecycleScope)

        binding.settingsSecurityPassCodeChange.clicks()
            .onEach {
                changePasscode()
            }
            .launchIn(lifecycleScope)

        binding.settingsSecurityPassCodeBiometricAuth.clicks()
            .onEach {
                toggleFingerprint()
            }
            .launchIn(lifecycleScope)

        // These three rows toggle state directly on the view model, with no handler in the
        // activity.
        binding.settingsGeneralMail.clicks()
            .onEach {
                viewModel.toggleMailNotificationRequest()
            }
            .launchIn(lifecycleScope)

        binding.settingsGeneralLive.clicks()
            .onEach {
                viewModel.toggleReceiveCwLive()
            }
            .launchIn(lifecycleScope)

        binding.settingsGeneralBadge.clicks()
            .onEach {
                viewModel.toggleHomeBadge()
            }
            .launchIn(lifecycleScope)

        binding.settingsDisplayMessage.clicks()
            .onEach {
                toggleDisplayMessage()
            }
            .launchIn(lifecycleScope)

        binding.settingsGeneralWeb.clicks()
            .onEach {
                toggleInAppBrowser()
            }
            .launchIn(lifecycleScope)

        binding.settingsGeneralImage.clicks()
            .onEach {
                showPhotoQualityDialog()
            }
            .launchIn(lifecycleScope)

        binding.settingsGeneralVideo.clicks()
            .onEach {
                showVideoQualityDialog()
            }
            .launchIn(lifecycleScope)

        binding.settingsGeneralTheme.clicks()
            .onEach {
                showThemeDialog()
            }
            .launchIn(lifecycleScope)

        binding.settingsLinkPreview.clicks()
            .onEach {
                toggleLinkPreview()
            }
            .launchIn(lifecycleScope)

        // Launchers must be registered before the activity reaches STARTED, so registering them
        // outside onCreate would throw. Passcode setup, the confirmation that turns it off, the
        // confirmation before a change and the change itself each have their result handler.
        passCodeSettingsActivityLauncher = registerStartActivityForResult(SettingsActivityPassCodeSetupResultHandler(this))
        passCodeConfirmActivityLauncher = registerStartActivityForResult(SettingsActivityPassCodeDisableResultHandler(this))
        passCodeSettingsConfirmActivityLauncher = registerStartActivityForResult(SettingsActivityPassCodeChangeConfirmResultHandler(this))
        passCodeResetLauncher = registerStartActivityForResult(SettingsActivityPassCodeResetResultHandler(this))

        // Tied to this activity's lifecycle, so results are delivered only while it is at least
        // STARTED. Setting a listener again for the same key replaces the earlier one.
        supportFragmentManager.setFragmentResultListener(
            HolidayPickerDialog.KEY_REQUEST, this,
            SettingsResultListener(this, SettingsResultListener.CALLBACK_KIND_HOLIDAY_PICKER)
        )

        // Reuses the listener class from the holiday picker; the kind argument tells the two
        // callers apart.
        supportFragmentManager.setFragmentResultListener(TimePickerDialog.requestKey, this, SettingsResultListener(this, 1))

        // Logged on every onCreate, so recreation after a configuration change records another
        // open. The value is 0 and the attribute map is empty.
        settingsTracker.trackingService.trackEventWithValue("settings_open", 0L, LinkedHashMap())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The up arrow finishes the activity rather than navigating to a parent, and returning
            // true consumes the event.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // Paired with unregister in onStop, so monitoring runs only while the activity is started.
        viewModel.startNetworkMonitoring(SettingsActivityOfflineNoticeAction(this))

        // Runs each time the screen becomes visible again, so the passcode rows reflect changes
        // made on other screens.
        viewModel.updatePasscodeState()
    }

    override fun onStop() {
        viewModel.networkMonitoring.unregister()
        super.onStop()
    }

    /**
     * Declared suspend, so it can only be called from a coroutine, such as the click flow's
     * onEach.
     */
    private suspend fun showPushTypeSelectDialog() {
        AlertDialog.Builder(this@SettingsActivity).run {
            setTitle(R.string.push_notification)
            // This index marks the preselected item. With setSingleChoiceItems, a value of -1
            // leaves every item unchecked.
            val index = viewModel.settingUseCase.getPushTypeIndex()
            // which is the zero-based position of the tapped item in push_notification_type. For
            // example, tapping the second entry gives 1.
            setSingleChoiceItems(R.array.push_notification_type, index) { dialog, which ->
                settingsTracker.trackingService.trackEventWithValue("general_settings_all", 0L, LinkedHashMap())
                // The click callback cannot suspend, so selectPushType runs in a new coroutine on
                // lifecycleScope, which is cancelled if the activity is destroyed. The dialog is
                // passed along because tapping a single-choice item does not dismiss it.
                lifecycleScope.launch { selectPushType(this@SettingsActivity, which, dialog) }
            }
            // With a null listener, Cancel only dismisses the dialog and leaves the setting
            // unchanged.
            setNegativeButton(R.string.cancel, null)
            show()
        }
    }
}
