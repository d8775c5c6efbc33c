/*
 * Handles incoming deep links. If the network is down it shows a notice and finishes. Otherwise it
 * parses the intent into a DeepLink, records a tracking event for that kind of link, and forwards
 * the parsed link to the next screen before finishing. The account count decides the route: with
 * at least one account it goes to MainActivity, and with none it goes to WelcomeActivity.
 * Everything after the network check runs inside the block given to launchActivityWhenStarted. The
 * view model comes from this activity's own store, factory and extras.
 */
package com.pelnorel.android.shard.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.MainActivity
import com.pelnorel.android.shard.application.ApplicationLifecycleState
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.ui.deeplink.DeepLink
import com.pelnorel.android.shard.viewmodel.DeepLinkViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import javax.inject.Inject

@AndroidEntryPoint
internal class DeepLinkActivity : Hilt_DeepLinkActivity() {

    /**
     * ViewModelLazy builds the view model on the first read of viewModel and returns the same
     * instance on every later read.
     */
    private val viewModelLazy = ViewModelLazy(
        DeepLinkViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras },
    )
    private val viewModel: DeepLinkViewModel get() = viewModelLazy.value

    @Inject
    lateinit var multiAccountUseCase: MultiAccountUseCase

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var applicationLifecycleState: ApplicationLifecycleState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_deep_link)

        // The offline check runs before any parsing or tracking. finish plus return end the
        // activity without forwarding the link.
        if (!networkAvailabilityChecker.isAvailable) {
            showNotice(false, R.string.connection_offline)
            finish()
            return
        }

        launchActivityWhenStarted {
            // This is true once one or more accounts exist; a count of 1 already gives true. It
            // controls both profile tracking and the choice of the next activity.
            val hasMultipleAccounts = multiAccountUseCase.getAccountCount() > 0
            val deepLink = DeepLink.parse(intent)
            when (deepLink) {
                is DeepLink.Invitation -> {
                    val tracker = viewModel.deepLinkTracker
                    // Invitation links send 0 as the event value, while room and message links
                    // send their roomId.
                    tracker.trackingService.trackEventWithValue("deep_link_tap_invitation_link_show_page", 0L, LinkedHashMap())
                }

                is DeepLink.Room -> {
                    val tracker = viewModel.deepLinkTracker
                    tracker.trackingService.trackEventWithValue("deep_link_tap_room_link_show_page", deepLink.roomId, LinkedHashMap())
                }

                is DeepLink.Message -> {
                    val tracker = viewModel.deepLinkTracker
                    tracker.trackingService.trackEventWithValue("deep_link_tap_message_link_show_page", deepLink.roomId, LinkedHashMap())
                }

                is DeepLink.Profile -> {
                    // Profile links are tracked only when an account exists. With zero accounts
                    // nothing is recorded for them.
                    if (hasMultipleAccounts) {
                        viewModel.trackProfileLink(deepLink.pelnorelId)
                    }
                }

                is DeepLink.MobileLaunch, is DeepLink.Unsupported -> {
                    // MobileLaunch and Unsupported links share one launch event. Any other kind
                    // records nothing.
                    viewModel.deepLinkTracker.trackLaunch()
                }

                else -> {
                    // NOP
                }
            }

            val flags = defaultFlags
            val (cls, intentExtras) = when {
                hasMultipleAccounts -> {
                    // With accounts, the task flags are set only if the app reports itself
                    // unlocked. Otherwise MainActivity starts with the intent's default flags.
                    val isUnlocked = applicationLifecycleState.isUnlocked()
                    val extras: Intent.() -> Unit = {
                        if (isUnlocked) setFlags(flags)
                    }
                    MainActivity::class to extras
                }

                else -> {
                    // Without accounts, WelcomeActivity always receives the task flags.
                    val extras: Intent.() -> Unit = {
                        setFlags(flags)
                    }
                    WelcomeActivity::class to extras
                }
            }
            // The chosen flag block runs first. The parsed DeepLink is then attached under the
            // DEEP_LINK extra for the target activity.
            val nextIntent = Intent(this@DeepLinkActivity, cls.java).apply {
                intentExtras(this)
                putExtra("DEEP_LINK", deepLink)
            }
            startActivity(nextIntent)
            // Finishing right after starting the target keeps this screen out of the back stack.
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Creates the view model if it does not exist yet
        viewModel
    }

    companion object {
        /**
         * CLEAR_TASK together with NEW_TASK makes the target the root of its task and clears any
         * activities already in that task.
         */
        private const val defaultFlags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
}
