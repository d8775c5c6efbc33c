/*
 * Shows the results of a contact search as a list of users, a not-found message or an invite view,
 * driven by the view model's uiState, and turns its one-shot effects into notices or toasts.
 * onViewCreated builds the adapter and recycler view, registers result listeners for the two child
 * dialogs, then starts two coroutines in the view lifecycle scope: one collects uiState and one
 * collects effects. A tap on a row's add button reaches onClickRequestAdd, which logs a tracking
 * event and opens either the limit dialog or the request confirm dialog, based on the view model's
 * contactLimitReached flag. The confirm dialog's result sends the request through the view model.
 * adapter and targetActivity are set only in onViewCreated, so every method that touches them
 * assumes that has run.
 */
package com.pelnorel.android.shard.fragment

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.feature.contact.tracker.ContactRequestEventTrack
import com.pelnorel.android.shard.adapter.ContactSearchListAdapter
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.fragment.dialog.ContactAddSearchRequestConfirmDialog
import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncher
import com.pelnorel.android.shard.legacy.databinding.FragmentContactSearchListBinding
import com.pelnorel.android.shard.model.ContactAddSearchEffect
import com.pelnorel.android.shard.model.ContactAddSearchUiState
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.view.composable.contact.invite.ContactSearchInviteView
import com.pelnorel.android.shard.viewmodel.ContactAddSearchViewModel
import com.pelnorel.android.tracker.generated.ContactAddSearchTracker
import com.pelnorel.android.tracker.generated.ContactRequestEventTracker
import com.google.accompanist.themeadapter.appcompat.AppCompatTheme
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import javax.inject.Inject

/**
 * Implements the adapter's listener, so the adapter created in onViewCreated calls
 * onClickRequestAdd on this fragment.
 */
@AndroidEntryPoint
class ContactSearchListFragment : Hilt_ContactSearchListFragment(),
    ContactSearchListAdapter.ContactSearchListListener, SearchContactListener {

    companion object {
        /**
         * Serves as both the dialog's fragment tag and the fragment result key, so a result from
         * the limit dialog reaches the listener registered in onViewCreated.
         */
        private const val TAG_DIALOG_REQUEST_CONTACT_LIMITATION_CANNOT_BE_SENT =
            "request_dialog_cannot_be_sent_by_limit"
    }

    /**
     * Assigned at the start of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var targetActivity: FragmentActivity

    /**
     * Its items list is edited in place by the state handlers, and each edit is followed by
     * notifyDataSetChanged.
     */
    lateinit var adapter: ContactSearchListAdapter

    @Inject
    lateinit var contactLimitHelpLauncher: ContactLimitHelpLauncher

    @Inject
    lateinit var trackingService: TrackingService

    /**
     * Scoped to this fragment by viewModels(), so the same instance and its state survive
     * configuration changes.
     */
    internal val addSearchViewModel: ContactAddSearchViewModel by viewModels()

    /**
     * Lazy, so the tracker is built on first use, after Hilt has injected trackingService;
     * building it at construction would read an uninitialized lateinit.
     */
    internal val contactAddSearchTracker: ContactAddSearchTracker by lazy {
        ContactAddSearchTracker(trackingService)
    }

    private val contactRequestTracker: ContactRequestEventTracker by lazy {
        ContactRequestEventTracker(trackingService)
    }

    private val _binding by dataBinding<FragmentContactSearchListBinding>()

    /**
     * Throws IllegalStateException when _binding is null, instead of exposing a nullable binding
     * to callers.
     */
    private val binding: FragmentContactSearchListBinding
        get() = checkNotNull(_binding)

    /**
     * Shows the limit dialog and then logs the confirm event with my_external_contact_limited
     * fixed to true; the confirm path below logs the same event name with false. The dialog's
     * result is handled by the listener that opens the limit help page.
     */
    private suspend fun showContactRequestCannotBeSentDialog() {
        // Display the dialog for when the contact list to be invited by email has exceeded the contact limit.
        SimpleMessageDialog.newInstance(
            TAG_DIALOG_REQUEST_CONTACT_LIMITATION_CANNOT_BE_SENT,
            R.string.contact_request_cannot_be_sent,
            R.string.contact_limit_mail_invitation_unavailable_description,
            R.string.learn_more,
            R.string.cancel
        ).show(
            childFragmentManager,
            TAG_DIALOG_REQUEST_CONTACT_LIMITATION_CANNOT_BE_SENT
        )

        // Track the confirm event with the external contact count.
        val tracker = contactAddSearchTracker
        // The cast below requires the injected TrackingService to be a TDTrackingService; any
        // other type throws ClassCastException.
        val externalContactCount = addSearchViewModel.getExternalContactCount()
        // LinkedHashMap keeps the keys in insertion order. For example, a count of 12 yields
        // {external_contact_count=12, my_external_contact_limited=true}, sent with value 0.
        val params = LinkedHashMap<String, Any>()
        params["external_contact_count"] = externalContactCount
        params["my_external_contact_limited"] = true
        (tracker.trackingService as TDTrackingService).trackEventWithValue("contact_add_user_search_confirm", 0L, params)
    }

    /**
     * Asks the view model whether the partner has reached their limit before building the dialog,
     * so the answer travels in the dialog's arguments and is also reused in the tracking params.
     */
    private suspend fun showContactRequestConfirmDialog(user: ContactSearchUser) {
        // Whether the partner's external contact limit has been reached.
        val isContactLimitReached =
            addSearchViewModel.isContactLimitReached(user.accountId)
        // The block receives the tag and runs with the receiver that show needs as a
        // FragmentManager. Both the dialog and its tracking event are inside the block, so the
        // event is logged only when the block runs.
        childFragmentManager.notExists("ContactAddSearchRequestConfirmDialog") { tag ->
            ContactAddSearchRequestConfirmDialog().apply {
                // Inside apply, arguments is the new dialog's own property, and it is null on a
                // fresh instance, so a new Bundle is created.
                arguments = (arguments ?: Bundle()).apply {
                    putParcelable("contact_search_user", user)
                    putBoolean("contact_is_limit_reached", isContactLimitReached)
                }
            }.show(this, tag)
            // Track the confirm event with the external contact count.
            viewLifecycleOwner.lifecycleScope.launch {
                val tracker = contactAddSearchTracker
                val externalContactCount = addSearchViewModel.getExternalContactCount()
                val params = LinkedHashMap<String, Any>()
                params["external_contact_count"] = externalContactCount
                params["my_external_contact_limited"] = false
                // Reuses the value fetched before the dialog was shown rather than asking the view
                // model again.
                params["partner_external_contact_limited"] = isContactLimitReached
                (tracker.trackingService as TDTrackingService).trackEventWithValue("contact_add_user_search_confirm", 0L, params)
            }
        }
    }

    /**
     * Returns without doing anything once the fragment is detached or has no activity, since the
     * child fragment manager cannot take a transaction then.
     */
    private fun showProgressDialog(message: String) {
        if (isDetached || activity == null) {
            return
        }
        childFragmentManager.notExists("CwProgressDialog") {
            val newDialog = CwProgressDialog.newInstance(message, false)
            // Added with container id 0, so the dialog fragment is not placed in any view of this
            // layout.
            childFragmentManager.beginTransaction()
                .add(0, newDialog, it)
                .commit()
        }
    }

    /**
     * Shared by the not-found and not-invitable states: it empties the list and shows the message
     * formatted with the given text. The invite view is INVISIBLE rather than GONE, so it keeps
     * its layout space.
     */
    private fun showSearchNotFound(searchText: String) {
        if (isDetached || activity == null) {
            return
        }
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        binding.emptySearchBinding.emptyMessage.text =
            getString(R.string.search_not_found, searchText)
        binding.emptySearchBinding.emptyMessage.visibility = View.VISIBLE
        binding.emptySearchBinding.emptyImage.visibility = View.VISIBLE
        binding.contactSearchListInviteView.visibility = View.INVISIBLE
    }

    /**
     * The order of setup matters: the adapter exists before any state is collected, and the result
     * listeners are registered before a dialog can deliver a result.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        targetActivity = requireActivity()

        with(binding) {

            // Setup adapter and recycler-view
            adapter = ContactSearchListAdapter(targetActivity, this@ContactSearchListFragment)
            adapter.setup()
            // The RecyclerView's own size does not change when the items change, so an item update
            // does not trigger a layout pass of the whole list.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)
            // With no animator, notifyDataSetChanged redraws rows at once without change
            // animations.
            recyclerView.itemAnimator = null
            recyclerView.adapter = adapter

            // Dialog results
            childFragmentManager.setFragmentResultListener(
                ContactAddSearchRequestConfirmDialog.REQUEST_KEY,
                this@ContactSearchListFragment
            ) { _, result ->
                @Suppress("DEPRECATION")
                result.getParcelable<ContactSearchUser>(
                    ContactAddSearchRequestConfirmDialog.RESULT_CONTACT_SEARCH_USER
                )?.let { user ->
                    addSearchViewModel.onRequestContactAction(user)
                }
            }
            // Any result under this key opens the help page, whatever the bundle holds. The
            // confirm dialog's listener above, by contrast, acts only when its result carries a
            // ContactSearchUser.
            childFragmentManager.setFragmentResultListener(
                TAG_DIALOG_REQUEST_CONTACT_LIMITATION_CANNOT_BE_SENT,
                this@ContactSearchListFragment
            ) { _, _ ->
                contactLimitHelpLauncher.openContactLimitHelp()
            }

            // Collect ui state and update ui on screen
            viewLifecycleOwner.lifecycleScope.launch {
                // Each emission is handled in two passes, progress first and then view, and the
                // collection runs until the view lifecycle scope is cancelled.
                addSearchViewModel.uiState.collect { uiState ->
                    when (uiState.progressState) {
                        // Show progress dialog that searching contact
                        ContactAddSearchUiState.ProgressState.SEARCHING -> {
                            showProgressDialog(getString(R.string.loading))
                        }
                        // Show progress dialog for contact inviting or contact requesting
                        ContactAddSearchUiState.ProgressState.INVITING,
                        ContactAddSearchUiState.ProgressState.REQUESTING -> {
                            showProgressDialog(getString(R.string.sending))
                        }

                        else -> {
                            // NONE dismisses a progress dialog shown for Loading,
                            // Invite or Request.
                            if (!isDetached && activity != null) {
                                // NONE only dismisses a dialog; if no progress dialog is showing,
                                // nothing changes.
                                FragmentUtils.ifProgressDialogShown(childFragmentManager) {
                                    // Hide progress dialog from fragment
                                    CwProgressDialog.dismissProgressDialog(childFragmentManager)
                                }
                            }
                        }
                    }
                    when (val viewState = uiState.viewState) {
                        // Update ui for contact search screen
                        is ContactAddSearchUiState.ViewState.Init -> {
                            if (isDetached || activity == null) {
                                // Leaves only this emission's handling; the collector keeps
                                // receiving later states.
                                return@collect
                            }

                            adapter.items.clear()
                            adapter.notifyDataSetChanged()
                            // Init shows the empty image with no message and no invite view.
                            emptySearchBinding.emptyImage.visibility = View.VISIBLE
                            emptySearchBinding.emptyMessage.visibility = View.INVISIBLE
                            contactSearchListInviteView.visibility = View.INVISIBLE
                        }
                        is ContactAddSearchUiState.ViewState.SearchContactNotFound -> {
                            showSearchNotFound(viewState.query)
                        }
                        is ContactAddSearchUiState.ViewState.SearchContactInvitable -> {
                            // Captured by value into the composable callbacks below, so onConfirm
                            // invites the address from this emission.
                            val searchText = viewState.emailAddress
                            // This is an exhaustive when over DialogState. A new state fails
                            // to compile until it is mapped here.
                            val showConfirmDialog = when (uiState.dialogState) {
                                ContactAddSearchUiState.DialogState.CLOSE -> false
                                ContactAddSearchUiState.DialogState.OPEN -> true
                            }
                            if (isDetached || activity == null) {
                                return@collect
                            }

                            adapter.items.clear()
                            adapter.notifyDataSetChanged()

                            contactSearchListInviteView.apply {
                                // The composition is disposed when the view's lifecycle is
                                // destroyed. setContent runs again on each invitable emission and
                                // replaces the previous content.
                                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                setContent {
                                    AppCompatTheme {
                                        // The confirm dialog inside the invite view follows
                                        // dialogState, so opening and closing it is driven by new
                                        // states from the view model.
                                        ContactSearchInviteView(
                                            onInvite = {
                                                addSearchViewModel.onClickInviteButtonAction()
                                            },
                                            name = searchText,
                                            showConfirmDialog = showConfirmDialog,
                                            onConfirm = {
                                                addSearchViewModel.onInviteContactAction(searchText)
                                            },
                                            onDismiss = {
                                                addSearchViewModel.onDismissInviteDialogAction()
                                            },
                                            onCancel = {
                                                addSearchViewModel.onCancelInviteDialogAction()
                                            },
                                        )
                                    }
                                }
                            }

                            emptySearchBinding.emptyImage.visibility = View.INVISIBLE
                            emptySearchBinding.emptyMessage.visibility = View.INVISIBLE
                            contactSearchListInviteView.visibility = View.VISIBLE
                        }
                        is ContactAddSearchUiState.ViewState.SearchContactNotInvitable -> {
                            // A found but non-invitable address is shown exactly like a not-found
                            // query, using the email as the text.
                            showSearchNotFound(viewState.emailAddress)
                        }
                        is ContactAddSearchUiState.ViewState.SearchContactExisted -> {
                            // Use contactSearchUserList as new Data
                            val contactSearchUserList = viewState.contactSearchUsers
                            if (isDetached || activity == null) {
                                return@collect
                            }

                            adapter.items.clear()
                            // Replaces the whole list with this emission's users; nothing from an
                            // earlier search is kept.
                            adapter.items.addAll(contactSearchUserList)
                            adapter.notifyDataSetChanged()

                            emptySearchBinding.emptyImage.visibility = View.INVISIBLE
                            emptySearchBinding.emptyMessage.visibility = View.INVISIBLE
                            contactSearchListInviteView.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            // Collected with launchIn in the view lifecycle scope, alongside the uiState
            // coroutine, and cancelled with the view.
            addSearchViewModel.effects
                .onEach { effect ->
                    when (effect) {
                        is ContactAddSearchEffect.RequestContactSuccess -> {
                            // Tracked before the detached check, so a successful request is
                            // recorded even when no notice can be shown.
                            contactRequestTracker.trackContactRequest(
                                ContactRequestEventTrack.EventScreen.CONTACT_ADD_SEARCH,
                                effect.accountId,
                                effect.targetUserId
                            )

                            if (isDetached) {
                                return@onEach
                            }
                            activity?.showNotice(false, R.string.send_contact_request)
                        }

                        is ContactAddSearchEffect.RequestContactFailure -> {
                            val errorMessage = effect.message
                            // A blank server message is dropped without showing anything.
                            if (isDetached || errorMessage.isBlank()) {
                                return@onEach
                            }
                            activity?.showToast(errorMessage, false)
                        }

                        is ContactAddSearchEffect.RequestContactUnknownError -> {
                            if (isDetached) {
                                return@onEach
                            }
                            activity?.showNotice(false, R.string.contact_request_error)
                        }

                        ContactAddSearchEffect.InviteSuccess -> {
                            if (isDetached) {
                                return@onEach
                            }
                            activity?.showNotice(false, R.string.contact_invite_success)
                        }

                        ContactAddSearchEffect.ApiError -> {
                            if (isDetached) {
                                return@onEach
                            }
                            activity?.showNotice(false, R.string.raise_error)
                        }

                        ContactAddSearchEffect.NetworkError -> {
                            if (isDetached) {
                                return@onEach
                            }
                            activity?.showNotice(false, R.string.connection_offline)
                        }

                        ContactAddSearchEffect.NavigateToContactLimitHelp -> {
                            // Runs without the detached check that the other effects use.
                            contactLimitHelpLauncher.openContactLimitHelp()
                        }
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    /**
     * Starts two separate coroutines. The tracking one suspends while fetching the count, so the
     * dialog choice does not wait for it.
     */
    override fun onClickRequestAdd(user: ContactSearchUser) {
        if (isDetached || activity == null) {
            return
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Track the add button tap with the selected account and the external contact count.
            val tracker = contactAddSearchTracker
            val selectedAccountId = user.accountId
            val externalContactCount = addSearchViewModel.getExternalContactCount()
            val params = LinkedHashMap<String, Any>()
            params["selected_account_id"] = selectedAccountId
            // For example, account 42 with 12 external contacts gives {selected_account_id=42,
            // external_contact_count=12}, logged with value 0.
            params["external_contact_count"] = externalContactCount
            (tracker.trackingService as TDTrackingService).trackEventWithValue("contact_add_user_search_tap_add_button", 0L, params)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Reads the current value without suspending. When the user's own limit is reached,
            // the limit dialog is shown; otherwise the confirm dialog is shown, which also checks
            // the partner's limit.
            if (addSearchViewModel.contactLimitReached.value) {
                showContactRequestCannotBeSentDialog()
            } else {
                showContactRequestConfirmDialog(user)
            }
        }
    }
}
