/*
 * Shows the contact invite screen in Compose, passes each UI callback to ContactInviteViewModel,
 * and logs a tracking event tagged with the "display_source" argument for each step. Inputs from
 * the screen go to the view model. Two streams come back from it: inviteState drives the sending
 * progress dialog, hides the keyboard and shows the result message, and inviteEffect turns
 * one-shot errors into notices or opens the contact limit help. Both collectors run on the view
 * lifecycle scope, so they start in onViewCreated and end when the view is destroyed. Tracking
 * calls cast the injected TrackingService to TDTrackingService each time.
 */
package com.pelnorel.android.shard.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.design.theme.PelnorelTheme
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.common.log.DialogCancelType
import com.pelnorel.android.feature.contact.invite.messagebuilder.InviteContactResultMessageBuilder
import com.pelnorel.android.feature.contact.invite.messagebuilder.InviteContactResultMessageBuilderImpl
import com.pelnorel.android.shard.log.ContactInviteByEmailTrack
import com.pelnorel.android.shard.activity.ContactInviteSmsActivity
import com.pelnorel.android.shard.activity.ProfileLinkShareActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncher
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncherImpl
import com.pelnorel.android.shard.model.ContactInviteByEmailState
import com.pelnorel.android.shard.model.ContactInviteEffect
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.view.composable.contact.invite.ContactInviteScreen
import com.pelnorel.android.shard.viewmodel.ContactInviteViewModel
import com.pelnorel.android.tracker.generated.ContactInviteByEmailTracker
import com.pelnorel.android.tracker.generated.ContactInviteTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ContactInviteFragment : Hilt_ContactInviteFragment() {

    /**
     * The view model is scoped to this fragment. The Compose callbacks and both collectors in
     * onViewCreated talk to the same instance, and it outlives view recreation.
     */
    private val viewModel: ContactInviteViewModel by viewModels()

    @Inject
    lateinit var inviteContactResultMessageBuilder: InviteContactResultMessageBuilder

    @Inject
    lateinit var contactLimitHelpLauncher: ContactLimitHelpLauncher

    /**
     * This is resolved only the first time the keyboard is hidden. A lookup that returns null or
     * another type throws instead of silently skipping the hide.
     */
    private val inputMethodManager by lazy {
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            ?: throw IllegalStateException("Can not get InputMethodManager")
    }

    /**
     * requireArguments throws if the fragment was created without a Bundle. A missing key gives an
     * empty string, and that empty string is then sent as "source" with every event and passed on
     * to the launched activities.
     */
    private val source: String by lazy {
        requireArguments().getString("display_source") ?: ""
    }

    @Inject
    lateinit var trackingService: TrackingService
    /**
     * Both trackers wrap the one injected TrackingService. Every event in this class casts that
     * service to TDTrackingService, so the injected implementation must be of that type.
     */
    private val contactInviteTracker by lazy { ContactInviteTracker(trackingService) }
    private val contactInviteByEmailTracker by lazy { ContactInviteByEmailTracker(trackingService) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the fragment's view lifecycle is destroyed, not
            // when the view leaves the window, which matches the fragment keeping its view across
            // detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PelnorelTheme(false) {
                    // collectAsStateWithLifecycle stops collecting while the view lifecycle is
                    // below STARTED. The State object itself is handed to the screen, so
                    // recomposition follows each new value.
                    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

                    // Each callback first logs its event with the current source and then acts.
                    // SMS and profile link open their activities directly. Email submit, confirm
                    // and both dialog exits go to the view model. Dismissing the dialog and
                    // pressing its cancel button both call cancelContactInvite and differ only in
                    // the logged CancelType, OTHER or BUTTON.
                    ContactInviteScreen(
                        uiState = uiState,
                        onAction = viewModel::onUiAction,
                        onEmailSubmit = {
                            (contactInviteByEmailTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "contact_invite_by_email_tap_send_invite_email_button",
                                0L,
                                linkedMapOf<String, Any>("source" to source),
                            )
                            viewModel.onClickContactInviteByEmail()
                        },
                        onSmsClick = {
                            (contactInviteTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "contact_add_invite_select_tap_sms",
                                0L,
                                linkedMapOf<String, Any>("source" to source),
                            )
                            val intent =
                                Intent(
                                    requireActivity(),
                                    ContactInviteSmsActivity::class.java,
                                ).apply {
                                    // The source is forwarded under the same "display_source" key
                                    // that this fragment reads from its own arguments.
                                    putExtra(
                                        "display_source",
                                        source,
                                    )
                                }
                            startActivity(intent)
                        },
                        onProfileLinkClick = {
                            (contactInviteTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "contact_add_invite_select_tap_profile_link_share",
                                0L,
                                linkedMapOf<String, Any>("source" to source),
                            )
                            val intent =
                                Intent(requireActivity(), ProfileLinkShareActivity::class.java).apply {
                                    putExtra(
                                        "display_source",
                                        source,
                                    )
                                }
                            startActivity(intent)
                        },
                        onEmailChange = viewModel::onContactInviteEmailAddressChanged,
                        onDismissDialog = {
                            contactInviteByEmailTracker.trackConfirmDialogCancel(
                                ContactInviteByEmailTrack.CancelType.OTHER,
                                source,
                            )
                            viewModel.cancelContactInvite()
                        },
                        onConfirmSend = {
                            (contactInviteByEmailTracker.trackingService as TDTrackingService).trackEventWithValue(
                                "contact_invite_by_email_confirm_dialog_tap_ok",
                                0L,
                                linkedMapOf<String, Any>("source" to source),
                            )
                            viewModel.inviteContact()
                        },
                        onCancelDialog = {
                            contactInviteByEmailTracker.trackConfirmDialogCancel(
                                ContactInviteByEmailTrack.CancelType.BUTTON,
                                source,
                            )
                            viewModel.cancelContactInvite()
                        },
                    )
                }
            }
        }
    }

    /**
     * The show-view event fires once per view creation, so returning from the back stack logs it
     * again.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (contactInviteTracker.trackingService as TDTrackingService).trackEventWithValue(
            "contact_invite_by_email_show_view",
            0L,
            linkedMapOf<String, Any>("source" to source),
        )
        // launch plus collect keeps running while the view is stopped, until the view is
        // destroyed. States that arrive in the background are therefore still handled, which is
        // why the dialog commit below tolerates state loss.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each emission goes through two separate steps: first the progress dialog is shown or
            // removed, then the when below runs side effects for the specific status.
            viewModel.inviteState.collect { state ->
                if (state.invitationStatus == ContactInviteByEmailState.InvitationStatus.Sending) {
                    FragmentUtils.showIfAbsent(
                        childFragmentManager,
                        "CwProgressDialog",
                    ) { _, tag ->
                        val dialog = CwProgressDialog.newInstance(getString(R.string.sending))
                        val transaction = childFragmentManager.beginTransaction()
                        transaction.add(dialog, tag)
                        // commitAllowingStateLoss lets the add go through even after
                        // onSaveInstanceState, which is possible because collection continues
                        // while stopped. A dialog added that way may not be restored.
                        transaction.commitAllowingStateLoss()
                    }
                    (contactInviteByEmailTracker.trackingService as TDTrackingService).trackEventWithValue(
                        "contact_invite_by_email_send_invite",
                        0L,
                        linkedMapOf<String, Any>("source" to source),
                    )
                } else {
                    // Any status other than Sending removes the progress dialog, including
                    // Invalid, Valid and Success, so the dialog disappears as soon as sending
                    // ends.
                    FragmentUtils.ifProgressDialogShown(childFragmentManager) {
                        CwProgressDialog.dismissProgressDialog(childFragmentManager)
                    }
                }

                // Sending and any unlisted status fall to the else branch. Sending's work was
                // already done in the block above.
                when (val status = state.invitationStatus) {
                    is ContactInviteByEmailState.InvitationStatus.Invalid ->
                        (contactInviteByEmailTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_invite_by_email_tap_send_invite_email_button_has_validation_error",
                            0L,
                            linkedMapOf<String, Any>("source" to source),
                        )

                    is ContactInviteByEmailState.InvitationStatus.Valid -> {
                        (contactInviteByEmailTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_invite_by_email_confirm_dialog_show",
                            0L,
                            linkedMapOf<String, Any>("source" to source),
                        )
                        // The keyboard is hidden before the confirm dialog appears. If no view has
                        // focus, or the focused view has no window token, nothing happens.
                        // HIDE_NOT_ALWAYS leaves a keyboard that was forced open with SHOW_FORCED.
                        requireActivity().window.currentFocus?.let { focusedView ->
                            focusedView.windowToken?.let { windowToken ->
                                inputMethodManager.hideSoftInputFromWindow(
                                    windowToken,
                                    InputMethodManager.HIDE_NOT_ALWAYS,
                                )
                            }
                        }
                    }

                    is ContactInviteByEmailState.InvitationStatus.Success -> {
                        val result = status.result

                        // Invitations take priority. For example, one invited address plus one
                        // contact request logs COMPLETE_TYPE_SENT_INVITATIONS, and only when both
                        // lists are empty does it log UNKNOWN.
                        val completeType =
                            when {
                                result.sentInvitationsEmailAddresses.isNotEmpty() ->
                                    ContactInviteByEmailTrack.CompleteType.COMPLETE_TYPE_SENT_INVITATIONS
                                result.sentContactResultsEmailAddresses.isNotEmpty() ->
                                    ContactInviteByEmailTrack.CompleteType.COMPLETE_TYPE_SENT_CONTACT_REQUESTS
                                else -> ContactInviteByEmailTrack.CompleteType.UNKNOWN
                            }
                        (contactInviteByEmailTracker.trackingService as TDTrackingService).trackEventWithValue(
                            "contact_invite_by_email_invite_complete",
                            0L,
                            linkedMapOf<String, Any>("type" to completeType, "source" to source),
                        )
                        // When nothing was sent at all, the message goes into a modal dialog the
                        // user must acknowledge. A partial or full success shows only a transient
                        // toast.
                        if (result.sentInvitationsEmailAddresses.isEmpty() &&
                            result.sentContactResultsEmailAddresses.isEmpty()
                        ) {
                            AlertDialog.Builder(requireActivity())
                                .apply {
                                    val message =
                                        (inviteContactResultMessageBuilder as InviteContactResultMessageBuilderImpl).buildMessage(
                                            result,
                                        )
                                    setMessage(message)
                                    // A null listener means OK simply closes the dialog, with no
                                    // further action.
                                    setPositiveButton(R.string.ok, null)
                                }
                                .show()
                        } else {
                            val message =
                                (inviteContactResultMessageBuilder as InviteContactResultMessageBuilderImpl).buildMessage(
                                    result,
                                )
                            // The toast is skipped if the fragment is detached or the activity is
                            // gone. A blank message from the builder also shows nothing.
                            if (!isDetached && message.isNotBlank()) {
                                activity?.also { it.showToast(message, false) }
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
        // Effects are one-shot events handled with launchIn on the view scope. The two error
        // notices check attachment, while NavigateToContactLimitHelp calls the launcher without
        // that check.
        viewModel.inviteEffect.onEach { effect ->
            when (effect) {
                is ContactInviteEffect.NetworkError -> {
                    if (!isDetached) {
                        // R.string.connection_offline is used for NetworkError, and
                        // R.string.unable_to_send is used for ApiError below. Neither notice
                        // changes the invite state.
                        activity?.also { it.showNotice(false, R.string.connection_offline) }
                    }
                }

                is ContactInviteEffect.ApiError -> {
                    if (!isDetached) {
                        activity?.also { it.showNotice(false, R.string.unable_to_send) }
                    }
                }

                is ContactInviteEffect.NavigateToContactLimitHelp -> {
                    (contactLimitHelpLauncher as ContactLimitHelpLauncherImpl).openContactLimitHelp()
                }
            }
        }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object
}
