/*
 * Hosts a Compose screen for inviting a contact by email address, sending every screen event to
 * the view model and reacting to its state and one-off effects. State emissions show or dismiss a
 * sending progress dialog and report a Success invitation result as a toast or an alert. Effects
 * request the contacts permission, open the system contact picker, show notices, or run a dialog
 * chain that picks one address and asks for confirmation. The picker result is read through the
 * content resolver into a list of addresses, sent back as OnContactTargetSelected. mailLauncher is
 * assigned in onViewCreated before the effect collector starts, so NavigateToAddressBook never
 * finds it uninitialized.
 */
package com.pelnorel.android.shard.fragment

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.contact.invite.address.ui.ContactInviteAddressScreen
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressUiAction
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressUiEffect
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressUiState
import com.pelnorel.android.feature.contact.invite.address.viewmodel.ContactInviteByAddressViewModel
import com.pelnorel.android.feature.contact.invite.contentresolver.EmailAddressContentResolver
import com.pelnorel.android.feature.contact.invite.messagebuilder.InviteContactResultMessageBuilder
import com.pelnorel.android.shard.log.ContactInviteByAddressTrack
import com.pelnorel.android.shard.ext.registerStartActivityForResultFragment
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncher
import com.pelnorel.android.shard.util.PassCodeUtils
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.tracker.generated.ContactInviteByAddressTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * メールアドレスから友達追加
 */
@AndroidEntryPoint(Fragment::class)
class ContactInviteByAddressFragment : Hilt_ContactInviteByAddressFragment() {

    /**
     * Injected by Hilt. Every tracking event in this fragment is sent through
     * tracker.trackingService, which is this same instance.
     */
    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes and is
     * shared by the Compose screen and both collectors below.
     */
    internal val viewModel: ContactInviteByAddressViewModel by viewModels()

    /**
     * Lazy, so it is built on first use, after Hilt has injected trackingService. Building it at
     * construction would read the lateinit too early.
     */
    internal val tracker by lazy { ContactInviteByAddressTracker(trackingService) }

    /**
     * Used only to call setPreventPassCodeEnabled(true) just before the contact picker is opened.
     */
    @Inject
    lateinit var passCodeUtils: PassCodeUtils

    /**
     * Opened when the view model emits NavigateToContactLimitHelp.
     */
    @Inject
    lateinit var contactLimitHelpLauncher: ContactLimitHelpLauncher

    /**
     * Builds the toast or alert text from a Success invitation result.
     */
    @Inject
    lateinit var inviteContactResultMessageBuilder: InviteContactResultMessageBuilder

    /**
     * Only its context is used here, to get the content resolver that queries the picked contact.
     */
    @Inject
    lateinit var emailAddressContentResolver: EmailAddressContentResolver

    /**
     * Assigned in onViewCreated. Launching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mailLauncher: ActivityResultLauncher<Intent>

    /**
     * Registered as a field initializer, during construction, which meets the AndroidX rule that
     * result launchers be registered before the fragment is created. The grant result goes back to
     * the view model as an action and is not handled here.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                viewModel.handleAction(ContactInviteByAddressUiAction.OnPermissionGranted)
            } else {
                viewModel.handleAction(ContactInviteByAddressUiAction.OnPermissionDenied)
            }
        }

    /**
     * Returns a ComposeView instead of inflating a layout. All UI events go back to the view model
     * through onAction.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Ties the composition to the fragment's view lifecycle, so it is disposed when
                // the view is destroyed and the fragment can keep living on the back stack.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                // initialValue is shown until the first emission arrives. Collection pauses while
                // the view lifecycle is below STARTED.
                val uiState = viewModel.uiState.collectAsStateWithLifecycle(
                    initialValue = ContactInviteByAddressUiState()
                )
                ContactInviteAddressScreen(onAction = { viewModel.handleAction(it) }, uiState = uiState)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sent each time a view is created, including when the fragment comes back from the back
        // stack.
        viewModel.handleAction(ContactInviteByAddressUiAction.OnEntered)

        // A result with no data intent sends no action at all. Otherwise exactly one
        // OnContactTargetSelected is sent, even if the list is empty.
        mailLauncher = registerStartActivityForResultFragment { result ->
            result.data?.let { intent ->
                tracker.trackingService.trackEventWithValue("contact_add_address_tap_user", 0L, LinkedHashMap())
                // Collects the distinct email addresses of the picked contact
                val emails = ArrayList<String>()
                val contentResolver = emailAddressContentResolver.context.contentResolver
                // If the picker returns no URI, the query is skipped and an empty list is still
                // sent below.
                intent.data?.let { uri ->
                    contentResolver.query(uri, null, null, null, null)?.use { contactCursor ->
                        if (contactCursor.moveToFirst()) {
                            // Only the first row of the picked contact is read. Its _id is the key
                            // used to find that contact's email rows.
                            val contactId =
                                contactCursor.getString(contactCursor.getColumnIndexOrThrow("_id"))
                            // A null id leaves the list empty.
                            if (contactId != null) {
                                // The selection argument binds the contact id, and each matching
                                // Email row is one stored address.
                                contentResolver.query(
                                    ContactsContract.CommonDataKinds.Email.CONTENT_URI,
                                    null,
                                    "contact_id = ?",
                                    arrayOf(contactId),
                                    null,
                                )?.use { emailCursor ->
                                    if (emailCursor.moveToFirst()) {
                                        // do-while, because moveToFirst already placed the cursor
                                        // on the first row. A plain while would skip it.
                                        do {
                                            // On the Email table, data1 is the address column
                                            // (Email.ADDRESS).
                                            val email = emailCursor.getString(
                                                emailCursor.getColumnIndexOrThrow("data1")
                                            )
                                            // Null rows are dropped, and duplicates are kept out
                                            // with exact string matching in first-seen order. For
                                            // example, rows a@x, a@x, b@x give [a@x, b@x], while
                                            // A@x and a@x both stay.
                                            if (email != null && !emails.contains(email)) {
                                                emails.add(email)
                                            }
                                        } while (emailCursor.moveToNext())
                                    }
                                }
                            }
                        }
                    }
                }
                viewModel.handleAction(
                    ContactInviteByAddressUiAction.OnContactTargetSelected(
                        emailAddresses = emails
                    )
                )
            }
        }

        // Runs on every state emission. It is launched in the view lifecycle scope, so it is
        // cancelled when the view is destroyed.
        viewModel.uiState.onEach { uiState ->
            if (uiState.isSending) {
                // The dialog is added under the tag handed to the block as it, so it can later be
                // found by tag.
                childFragmentManager.notExists("CwProgressDialog") {
                    val dialog = CwProgressDialog.newInstance(getString(R.string.sending))
                    childFragmentManager.beginTransaction()
                        .add(dialog, it)
                        .commit()
                }
                tracker.trackingService.trackEventWithValue("contact_add_send_invite", 0L, LinkedHashMap())
            } else {
                // Dismisses the dialog only if it is showing, so emissions where isSending is
                // false and no dialog is up do nothing.
                FragmentUtils.ifProgressDialogShown(childFragmentManager) {
                    CwProgressDialog.dismissProgressDialog(childFragmentManager)
                }
            }

            // Only Success is handled here. Any other result leaves the screen unchanged.
            when (val result = uiState.invitationResult) {
                is ContactInviteByAddressUiState.InvitationResult.Success -> {
                    // The first matching branch wins. With both lists non-empty, the type is
                    // SENT_INVITATIONS. With both empty, it is UNKNOWN.
                    val completeType = when {
                        result.result.sentInvitationsEmailAddresses.isNotEmpty() -> {
                            ContactInviteByAddressTrack.CompleteType.COMPLETE_TYPE_SENT_INVITATIONS
                        }

                        result.result.sentContactResultsEmailAddresses.isNotEmpty() -> {
                            ContactInviteByAddressTrack.CompleteType.COMPLETE_TYPE_SENT_CONTACT_REQUESTS
                        }

                        else -> {
                            ContactInviteByAddressTrack.CompleteType.UNKNOWN
                        }
                    }
                    val completeParams = LinkedHashMap<String, Any>()
                    completeParams["type"] = completeType
                    tracker.trackingService.trackEventWithValue("contact_add_invite_complete", 0L, completeParams)

                    // If anything was sent, a toast is shown. If nothing was sent, the built
                    // message is shown in an alert that needs an OK.
                    if (result.result.sentInvitationsEmailAddresses.isNotEmpty() ||
                        result.result.sentContactResultsEmailAddresses.isNotEmpty()
                    ) {
                        val message =
                            inviteContactResultMessageBuilder.buildMessage(result.result)
                        // A blank message shows no toast.
                        if (isDetached.not() && message.isNotBlank()) {
                            activity?.showToast(message, false)
                        }
                    } else {
                        val message =
                            inviteContactResultMessageBuilder.buildMessage(result.result)
                        AlertDialog.Builder(requireActivity())
                            .setMessage(message)
                            .setPositiveButton(R.string.ok, null)
                            .show()
                    }
                }

                else -> {
                    // nothing to do
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Effects are handled one at a time in arrival order. A suspended handler, such as the
        // multi-address dialog, holds back the effects that come after it.
        viewModel.effects.onEach { effect ->
            when (effect) {
                is ContactInviteByAddressUiEffect.NavigateToRequestPermission -> {
                    // The user's answer comes back through permissionLauncher's callback.
                    permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
                }

                is ContactInviteByAddressUiEffect.NavigateToContactLimitHelp -> {
                    contactLimitHelpLauncher.openContactLimitHelp()
                }

                is ContactInviteByAddressUiEffect.NavigateToAddressBook -> {
                    // ACTION_PICK on Contacts.CONTENT_URI returns the picked contact's URI as the
                    // result data, which mailLauncher's callback queries.
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.Contacts.CONTENT_URI
                    )
                    passCodeUtils.setPreventPassCodeEnabled(true)
                    // launch throws ActivityNotFoundException when no app can handle the pick. The
                    // fetch event is tracked only after a launch succeeds.
                    try {
                        mailLauncher.launch(intent)
                        tracker.trackingService.trackEventWithValue(
                            "contact_add_address_fetch_contacts",
                            0L,
                            LinkedHashMap()
                        )
                    } catch (e: ActivityNotFoundException) {
                        // Shows the notice only while the fragment is still attached.
                        if (isDetached.not()) {
                            activity?.showNotice(false, R.string.not_found_app_to_open_with)
                        }
                    }
                }

                is ContactInviteByAddressUiEffect.NetworkError -> {
                    if (isDetached.not()) {
                        activity?.showNotice(false, R.string.connection_offline)
                    }
                }

                is ContactInviteByAddressUiEffect.EmailAddressNotSet -> {
                    if (isDetached.not()) {
                        activity?.showNotice(false, R.string.not_set_email_address)
                    }
                }

                is ContactInviteByAddressUiEffect.EmailAddressOneSet -> {
                    // With a single address, the selection dialog is skipped and the confirm
                    // dialog opens at once.
                    showConfirmDialog(emailAddress = effect.emailAddress, isMultiple = false)
                }

                is ContactInviteByAddressUiEffect.EmailAddressMultipleSet -> {
                    // items[0] below requires at least one address. Index 0 is also the
                    // preselected radio item, so pressing Done without tapping sends the first
                    // address.
                    val items = effect.emailAddresses
                    // A rendezvous channel. Each send suspends until the receive below takes the
                    // value.
                    val selectedEmailChannel = Channel<String>()
                    // Updated on each radio tap, so Done sends the last address tapped.
                    var selectedEmailAddress = items[0]
                    tracker.trackingService.trackEventWithValue(
                        "contact_add_address_select_dialog_show",
                        0L,
                        LinkedHashMap()
                    )
                    AlertDialog.Builder(requireActivity())
                        .setSingleChoiceItems(items.toTypedArray(), 0) { _, which ->
                            selectedEmailAddress = items[which]
                        }
                        .setPositiveButton(R.string.done) { _, _ ->
                            lifecycleScope.launch {
                                // Launched in a coroutine because click listeners cannot suspend.
                                selectedEmailChannel.send(selectedEmailAddress)
                            }
                        }
                        .setNegativeButton(R.string.cancel) { _, _ ->
                            lifecycleScope.launch {
                                // An empty string means no choice. showConfirmDialog ignores it.
                                selectedEmailChannel.send("")
                            }
                        }
                        .setOnCancelListener {
                            // Back press or an outside tap reports the cancel to the view model
                            // and also sends an empty string.
                            viewModel.handleAction(ContactInviteByAddressUiAction.OnSelectDialogCanceled)
                            lifecycleScope.launch {
                                selectedEmailChannel.send("")
                            }
                        }
                        .show()

                    // receive() suspends this effects collector until Done or Cancel sends a
                    // value, so later effects wait until then. Dismissing with back or outside
                    // touch sends an empty value and also reports OnSelectDialogCanceled.
                    showConfirmDialog(
                        emailAddress = selectedEmailChannel.receive(),
                        isMultiple = true
                    )
                }

                else -> {
                    // nothing to do
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Asks the user to confirm the invite to one address. OK sends OnInviteConfirmed, while Cancel
     * or dismissal sends OnInviteCanceled, both carrying whether the address came from a single
     * address or from the multi-address picker.
     */
    private fun showConfirmDialog(emailAddress: String, isMultiple: Boolean) {
        // An empty address, as sent by the selection dialog's Cancel, shows nothing and tracks
        // nothing. A missing activity is skipped too, because requireActivity below would throw.
        if (isDetached.not() && activity != null && emailAddress.isNotEmpty()) {
            // The same type is sent with the shown event and with whichever action the user then
            // takes.
            val selectMailType = when (isMultiple) {
                true -> ContactInviteByAddressTrack.SelectMailType.MULTIPLE
                false -> ContactInviteByAddressTrack.SelectMailType.SINGLE
            }
            val confirmParams = LinkedHashMap<String, Any>()
            confirmParams["select_mail"] = selectMailType
            tracker.trackingService.trackEventWithValue(
                "contact_add_address_confirm_dialog_show",
                0L,
                confirmParams
            )
            // The address is formatted into the confirm message string.
            AlertDialog.Builder(requireActivity())
                .setMessage(
                    getString(
                        R.string.contact_invite_mail_confirm_send, emailAddress
                    )
                )
                .setPositiveButton(R.string.ok) { _, _ ->
                    viewModel.handleAction(
                        ContactInviteByAddressUiAction.OnInviteConfirmed(emailAddress, selectMailType)
                    )
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    viewModel.handleAction(
                        ContactInviteByAddressUiAction.OnInviteCanceled(selectMailType)
                    )
                }
                .setOnCancelListener {
                    // A dismissal by back press or an outside tap counts the same as pressing
                    // Cancel.
                    viewModel.handleAction(
                        ContactInviteByAddressUiAction.OnInviteCanceled(selectMailType)
                    )
                }
                .show()
        }
    }

    companion object
}
