/*
 * Drives the account screen. Once the view exists, it binds the view model into the layout and
 * mirrors the current account user into the avatar, name and organization rows. It turns each
 * row's click stream into a call on a small action object built around this fragment.
 * Multi-account dialog results and view-model effects are routed the same way. All flows are
 * launched in the view lifecycle scope, so they stop when the view is destroyed and start again
 * when it is recreated. Calls to initialize happen once per view creation, while refresh runs on
 * every onStart.
 */
package com.pelnorel.android.shard.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.domain.usecase.GetMyChatIdUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.application.url.AccountSettingUrlProvider
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.loadAvatar
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.fragment.dialog.MultiAccountDialog
import com.pelnorel.android.shard.fragment.internal.ToolbarSettings
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.FragmentAccountBinding
import com.pelnorel.android.shard.viewmodel.AccountViewModel
import com.pelnorel.android.tracker.generated.SettingsTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.view.clicks

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {

    /**
     * Hilt fills these lateinit fields when the fragment attaches, so reading any of them earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var getMyChatIdUseCase: GetMyChatIdUseCase

    @Inject
    lateinit var accountSettingUrlProvider: AccountSettingUrlProvider

    @Inject
    lateinit var browserLauncher: BrowserLauncher

    @Inject
    lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes and
     * view recreation.
     */
    internal val viewModel by viewModels<AccountViewModel>()

    private val _binding: FragmentAccountBinding? by dataBinding()

    // Throws while no view binding is attached
    internal val binding: FragmentAccountBinding
        get() = checkNotNull(_binding)

    /**
     * Lazy, so trackingService is first read on first use rather than at construction, which is
     * before injection.
     */
    internal val settingsTracker: SettingsTracker by lazy { SettingsTracker(trackingService) }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including return from another screen, so account data is reloaded
        // each time the screen becomes visible.
        viewModel.refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before initialize and before any collection, so layout binding expressions see the
        // view model from the first frame.
        binding.viewModel = viewModel
        viewModel.initialize()
        (activity as? TopActivity)?.applyToolbarSettings(ToolbarSettings.ACCOUNT)

        // Null values are dropped, so the rows keep their previous content until a user is
        // available.
        viewModel.currentAccountUser
            .filterNotNull()
            .onEach { accountUser ->
                binding.accountAvatar.loadAvatar(accountUser.avatarUrl)
                binding.accountUserName.text = accountUser.name
                val organization = accountUser.organization
                binding.accountOrganization.text = organization
                // A blank organization, such as an empty or all-space string, hides the row and
                // removes its space from the layout.
                binding.accountOrganization.visibility = if (organization.isNotBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Each click builds a fresh action object. The action runs inside the collector, so a
        // suspending action must finish before the next click on the same row is handled.
        binding.accountAccountChange.clicks()
            .onEach { ChangeAccountFlow(this@AccountFragment)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountMyChat.clicks()
            .onEach { MyChatFlow(this@AccountFragment)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountProfile.clicks()
            .onEach { ProfileClickFlow(this@AccountFragment)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountSettings.clicks()
            .onEach { SettingsFlow(this@AccountFragment)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountAccountSettings.clicks()
            .onEach { AdminSettingsFlow(this@AccountFragment)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountHelp.clicks()
            .onEach { HelpFlow(this@AccountFragment)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountSupportFeedback.clicks()
            .onEach { FeedbackTapAction(this@AccountFragment).invokeSuspend(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountSupportLoginMailAddressCopy.clicks()
            .onEach { CopyLoginMailAction(this@AccountFragment).invokeSuspend(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountSupportAccountIdCopy.clicks()
            .onEach { AccountFragmentCopyAccountId(this@AccountFragment)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountPelnorelVersion.clicks()
            .onEach { AccountFragmentOpenMobileAnnounce(this@AccountFragment)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountPelnorelLicense.clicks()
            .onEach { AccountFragmentOpenLicenses(this@AccountFragment)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Read once at view creation. If the value is null or false now and becomes true later,
        // this row gets no listener until the view is recreated.
        if (viewModel.isInternalTestUser.value == true) {
            binding.accountInternalTestFlow.clicks()
                .onEach { AccountFragmentOpenInternalTestMenu(this@AccountFragment)(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        binding.accountPelnorelPrivacy.clicks()
            .onEach { AccountFragmentOpenPrivacyPolicy(this@AccountFragment)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountDeleteAccount.clicks()
            .onEach { AccountFragmentDeleteAccount(this@AccountFragment)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountOtherReload.clicks()
            .onEach { AccountFragmentReload(this@AccountFragment)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.accountOtherLogout.clicks()
            .onEach { LogoutFlow(this@AccountFragment)() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The dialog is shown as a child, so its result arrives on childFragmentManager. The
        // result is handed on to the host screen. Registering again for the same key replaces the earlier
        // listener, so view recreation does not stack handlers.
        childFragmentManager.setFragmentResultListener(
            MultiAccountDialog.requestKey,
            this
        ) { _, result ->
            onAccountResultComplete(this@AccountFragment, result)
        }

        // Effects are collected only while the view exists, so handlers can use binding without it
        // being null.
        viewModel.effects
            .onEach { AccountEffectHandler(this@AccountFragment)(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Copies text, which may be null, as plain text, then confirms with a notice. Nothing happens
     * when there is no context or no clipboard service.
     */
    internal fun copyToClipboard(text: CharSequence?) {
        (context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.let {
            val clipboardData = ClipData.newPlainText("clipText", text)
            it.setPrimaryClip(clipboardData)
            // The clip is already set; this skips only the notice, because requireActivity would
            // throw without a host activity.
            if (isDetached || activity == null) return@let
            requireActivity().showNotice(false, R.string.text_copied)
        }
    }

    internal fun dismissProgressDialog() {
        // Returns early when detached or without an activity, so childFragmentManager is used only
        // while the fragment is attached.
        if (isDetached || activity == null) return
        // with makes the FragmentManager extension declared in CwProgressDialog callable on
        // childFragmentManager.
        with(CwProgressDialog) { childFragmentManager.dismissProgressDialog() }
    }

    companion object {
        /**
         * Constant tag string for this fragment.
         */
        const val TAG = "AccountFragment"
    }
}
