/*
 * Shows a Compose screen from which the user shares an invite message built from their profile or
 * opens profile editing, and logs tracking events tagged with the launch source. onCreate sets up
 * the UI, loads the profile once the activity is started, registers a launcher whose callback
 * reloads the profile after the editor returns, and starts observing view model effects. Sharing
 * first obtains an ID through fetchPelnorelId, then sends the message body as plain text to
 * whichever app handles ACTION_SEND. Network availability is checked before an ID is generated and
 * before editing starts.
 */
package com.pelnorel.android.shard.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ext.registerStartActivityForResult
import com.pelnorel.android.shard.model.InviteContactByProfileLinkShareEffect
import com.pelnorel.android.shard.view.composable.profile.ProfileLinkShareScreen
import com.pelnorel.android.shard.viewmodel.ProfileLinkShareViewModel
import com.pelnorel.android.tracker.generated.ContactInviteByProfileLinkShareTracker
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class ProfileLinkShareActivity : Hilt_ProfileLinkShareActivity() {

  companion object {
    private const val KEY_SOURCE = "display_source"

    private const val TAG: String = "ProfileLinkShareActivity"
  }

  private lateinit var requestProfileEditLauncher: ActivityResultLauncher<Intent>

  private val viewModel: ProfileLinkShareViewModel by viewModels()

  @Inject
  lateinit var trackingService: TrackingService

  @Inject
  lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

  /**
   * Falls back to an empty string when the intent has no such extra, so every tracking payload
   * gets a non-null "source" value.
   */
  private val source by lazy {
    intent?.getStringExtra(KEY_SOURCE).orEmpty()
  }

  private val contactInviteTracker by lazy {
    ContactInviteByProfileLinkShareTracker(trackingService)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContent {
      ProfileLinkShareScreen(
        onShareLinkClick = ::onClickShareProfileLinkButton,
        onProfileClick = ::onClickProfileEditButton,
        onBackClick = ::finish,
        myProfileState = viewModel.profileStateFlow.collectAsStateWithLifecycle(),
      )
    }

    contactInviteTracker.trackingService.trackEventWithValue(
      "contact_invite_profile_link_share_show_view",
      0L,
      linkedMapOf<String, Any>("source" to source),
    )

    // A failed first load is logged and shown as a generic error notice instead of crashing the
    // screen.
    launchActivityWhenStarted {
      runCatching {
        viewModel.fetchMyProfile()
      }.onFailure {
        logger.logWithError(
          tag = TAG,
          throwable = it,
        )
        showNotice(false, R.string.raise_error)
      }
    }
    // Registration happens in onCreate because the Activity Result API rejects launchers
    // registered after the activity has started. The callback re-fetches the profile so edits made
    // in the editor appear here.
    requestProfileEditLauncher = registerStartActivityForResult {
      launchActivityWhenStarted {
        runCatching {
          viewModel.fetchMyProfile()
        }.onFailure {
          logger.logWithError(
            tag = TAG,
            throwable = it,
          )
          showNotice(false, R.string.raise_error)
        }
      }
    }

    // Collected in lifecycleScope, so effects are handled until the activity is destroyed, not
    // only while it is visible.
    viewModel.inviteEffectsFlow.onEach { effect ->
      when (effect) {
        is InviteContactByProfileLinkShareEffect.GeneratedPelnorelId -> {
          contactInviteTracker.trackingService.trackEventWithValue(
            "contact_add_invite_generate_pelnorel_id",
            0L,
            linkedMapOf<String, Any>("source" to source),
          )
        }
      }
    }.launchIn(lifecycleScope)
  }

  private fun onClickShareProfileLinkButton() {
    launchActivityWhenStarted {
      // A blank Pelnorel ID has to be generated first, which needs the network
      if (viewModel.profileStateFlow.value.pelnorelId.isBlank() && !networkAvailabilityChecker.isAvailable) {
        showNotice(false, R.string.connection_offline)
        return@launchActivityWhenStarted
      }

      contactInviteTracker.trackingService.trackEventWithValue(
        "contact_add_invite_tap_share_profile_link_button",
        0L,
        linkedMapOf<String, Any>("source" to source),
      )
      // The fetch runs only after the offline check passes. Success builds and sends the message
      // in a new started-state block, and failure shows a generic error.
      val result = viewModel.fetchPelnorelId()

      result.onSuccess { pelnorelId ->
        launchActivityWhenStarted {
          try {
            val inviteBody = viewModel.buildMessageBody()

            Intent(Intent.ACTION_SEND).apply {
              type = "text/plain"
              putExtra(Intent.EXTRA_TEXT, inviteBody)
            }.run {
              startActivity(this)
            }

          } catch (e: ActivityNotFoundException) {
            showNotice(false, R.string.not_found_app_to_open_with)
          }
        }
      }

      // いずれの場合でも失敗したことを示す
      result.onFailure {
        showNotice(false, R.string.raise_error)
      }
    }
  }

  private fun onClickProfileEditButton() {
    // Unlike sharing, which can go ahead offline when an ID already exists, editing always needs
    // the network.
    if (networkAvailabilityChecker.isAvailable.not()) {
      showNotice(false, R.string.connection_offline)
      return
    }
    contactInviteTracker.trackingService.trackEventWithValue(
      "contact_add_invite_tap_edit_profile_button",
      0L,
      linkedMapOf<String, Any>("source" to source),
    )
    // The editor receives the current account's ID under the "USER_ID" extra.
    val myUserId = viewModel.multiAccountUseCase.getCurrentAccountId()
    val intent = Intent(this, ProfileEditActivity::class.java)
    intent.putExtra("USER_ID", myUserId)

    // Launching through the registered launcher is what triggers the profile reload when the
    // editor returns.
    requestProfileEditLauncher.launch(intent)
  }

}
