/*
 * Shows the screen for an invitation link. On creation it applies an optional entry transition,
 * binds the layout and passes the intent's link code to InvitationLinkViewModel. Two flows
 * collected in lifecycleScope drive the screen: uiState updates the layout, toolbar title and room
 * icon, and effectFlow shows toasts, exits or opens a timeline. The navigatedAway flag is set
 * before a timeline opens and read by finish(), which otherwise starts TopActivity when the
 * application reports itself unlocked. A new intent repeats the toolbar and click setup and
 * submits its code again.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.shard.ext.toast
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.legacy.databinding.ActivityInvitationLinkBinding
import com.pelnorel.android.shard.tracker.TrackerImpl
import com.pelnorel.android.shard.ui.image.GlideImageLoader
import com.pelnorel.android.shard.ui.image.ImageLoader
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.viewmodel.InvitationLinkViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import app.dispatch.CommonUtils
import app.dispatch.IntentExtras
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks
import unnamed.applyTransition
import unnamed.applyTransitionUnchecked

/**
 * Activity to handle an invitation link.
 */
@AndroidEntryPoint
class InvitationLinkActivity : Hilt_InvitationLinkActivity() {

    companion object

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var applicationLifecycleState: ApplicationLifecycleState

    private val bindingDelegate = dataBinding<ActivityInvitationLinkBinding>()

    private val binding: ActivityInvitationLinkBinding by bindingDelegate

    private val viewModel: InvitationLinkViewModel by viewModels()

    /**
     * Set only when a NavigateToScreen effect is handled, and read by finish() to choose between
     * closing normally and starting TopActivity.
     */
    private var navigatedAway = false

    override fun finish() {
        // If the user has not left for another screen and the app is unlocked, TopActivity is
        // started and the method returns early, so super.finish() and the fade transition are
        // skipped.
        if (!navigatedAway && applicationLifecycleState.isUnlocked()) {
            startActivity(TopActivity.createIntent(applicationContext))
            return
        }
        super.finish()
        applyTransition(ActivityTransitionAnimation.FastFade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On Android 13 and later the transition extra is read through the IntentExtras helper,
        // and on older versions through getSerializableExtra; a null result means no transition is
        // applied.
        intent?.let { intent ->
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentExtras.getTransitionAnimation(intent) as ActivityTransitionAnimation?
            } else {
                intent.getSerializableExtra("TRANSITION_ANIMATION") as? ActivityTransitionAnimation
            })
                ?.run {
                    applyTransitionUnchecked(this)
                }
        }
        setContentView(R.layout.activity_invitation_link)

        viewModel.onEntered()

        setSupportActionBar(binding.toolbar)
        // The title starts empty, so nothing shows until the first uiState sets it.
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = ""
        }

        // Also called from onNewIntent.
        initializeClicks()

        viewModel.uiState
            .onEach { state ->
                binding.uiState = state
                // The title shows the inactive-link text when the state flags the link as
                // inactive, and the invitation page text otherwise.
                supportActionBar?.title = getString(
                    if (state.isInactiveLinkShow) R.string.inactive_link else R.string.invitation_link_page
                )
                (imageLoader as GlideImageLoader)
                    .load(state.iconUrl)
                    .placeholder(R.drawable.ico_group)
                    .useViewTransform(true)
                    .circleCrop(true)
                    .into(binding.invitationLinkRoomIcon)
                // If the user has not joined the room, the description gets a top padding of 12
                // units, converted to pixels.
                if (!state.isJoinedRoom) {
                    binding.roomDescriptionLayout.setPadding(0, CommonUtils.dimensionToPixels(12.0f, 1), 0, 0)
                }
            }.launchIn(lifecycleScope)

        viewModel.effectFlow.onEach { effect ->
            when (effect) {
                is InvitationLinkViewModel.Effect.ShowToast -> {
                    toast(effect.message, effect.isLong)
                }
                is InvitationLinkViewModel.Effect.ExitScreen -> {
                    // This goes through the overridden finish(), so it may open TopActivity
                    // instead of closing the screen.
                    finish()
                }
                is InvitationLinkViewModel.Effect.NavigateToScreen -> {
                    // Set before the timeline starts, so a later finish() closes this screen
                    // instead of opening TopActivity.
                    navigatedAway = true
                    when (effect.screenType) {
                        is InvitationLinkViewModel.ScreenType.Timeline -> {
                            startActivity(
                                TimelineActivity.createIntent(
                                    this,
                                    (effect.screenType as InvitationLinkViewModel.ScreenType.Timeline).roomId
                                )
                            )
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // The code is submitted only on a fresh start, not on recreation; a missing extra becomes
        // an empty string.
        if (savedInstanceState == null) {
            val code = intent?.getStringExtra("LINK_CODE") ?: ""
            viewModel.onLinkCodeUpdate(code)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Submit the new intent so that #getIntent returns the correct object.
        setIntent(intent)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = ""
        }

        initializeClicks()

        // A missing extra is submitted as an empty string here as well.
        val code = intent.getStringExtra("LINK_CODE") ?: ""
        viewModel.onLinkCodeUpdate(code)
    }

    /**
     * Up navigation also goes through finish(), so the same TopActivity rule applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Logs "invitation_link_open" with the ViewModel's roomId on every resume, including returns
     * from other screens.
     */
    override fun onResume() {
        super.onResume()
        (viewModel.tracker as TrackerImpl).sendLog(viewModel.roomId, "invitation_link_open")
    }

    /**
     * Each call starts another collector of button clicks in lifecycleScope.
     */
    private fun initializeClicks() {
        binding.invitationLinkButton.clicks()
            .onEach {
                viewModel.onClickInvitationLinkButtonAction()
            }
            .launchIn(lifecycleScope)
    }
}
