/*
 * Shows the received contact requests in a RecyclerView, backed by a view model taken from the
 * ContactFragment's ViewModel scope. Construction inflates the binding, wires the adapter, builds
 * a cold effect-handling flow and registers fragment result listeners for two dialogs. Attaching
 * to the window starts collecting effects and contact update events and loads the list. Detaching
 * cancels every child coroutine of the shared scope and drops the adapter. Adapter callbacks
 * forward accept and reject taps to the view model, and a profile tap logs an event and opens the
 * profile with a shared-element transition.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.domain.contact.request.ContactRequest
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.ui.SimpleMessageDialog
import com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel.ContactRequestReceivedEffect
import com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel.ContactRequestReceivedViewModel
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.adapter.ContactRequestReceivedListAdapter
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.findFragmentByTag
import com.pelnorel.android.shard.fragment.ContactFragment
import com.pelnorel.android.shard.fragment.dialog.ContactRequestReceivedCancelConfirmDialog
import com.pelnorel.android.shard.helper.ContactLimitHelpLauncher
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestReceivedListBinding
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.updater.UpdateEventService
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.tracker.generated.ContactRequestReceivedListTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactRequestReceivedListView(context: Context) :
    Hilt_ContactRequestReceivedListView(
        context,
        null,
        0
    ),
    ContactRequestReceivedListAdapter.ContactRequestReceivedListener {

    /**
     * The cast throws ClassCastException unless the view is built with a FragmentActivity context,
     * not an application context or a wrapper.
     */
    private val activity = context as FragmentActivity

    /**
     * Lives as long as the view. SupervisorJob keeps one failed child from cancelling its siblings
     * or the scope. Main dispatcher keeps every adapter mutation below on the UI thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Lazy, so the lateinit trackingService is read on first use rather than while the object is
     * being constructed.
     */
    private val contactRequestReceivedListTracker by lazy {
        ContactRequestReceivedListTracker(trackingService)
    }

    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver

    @Inject
    lateinit var contactLimitHelpLauncher: ContactLimitHelpLauncher

    @Inject
    lateinit var trackingService: TrackingService

    private val binding: ViewContactRequestReceivedListBinding
    private val viewModel: ContactRequestReceivedViewModel
    private val adapter: ContactRequestReceivedListAdapter
    /**
     * A cold flow: nothing runs until onAttachedToWindow launches it into scope, so effects are
     * handled only while the view is attached.
     */
    private val effectHandling: Flow<ContactRequestReceivedEffect>

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_contact_request_received_list, this, true
            )
        // Throws unless a fragment with ContactFragment.TAG is in the activity's fragment manager
        // and really is a ContactFragment.
        val fragment = activity.findFragmentByTag(ContactFragment.TAG) as? ContactFragment
            ?: throw IllegalStateException("Parent fragment have not ContactFragmentViewModel")
        // Scoped to that fragment, so a recreated view gets the same view model instance while the
        // fragment lives.
        val viewModel =
            ViewModelProvider(fragment).get(ContactRequestReceivedViewModel::class)
        this.viewModel = viewModel
        binding.viewModel = viewModel
        // The binding observes with the activity's lifecycle, so bound view-model data updates
        // while it is active. Set after the view model: a started owner runs the pending bindings
        // at once, which read it.
        binding.lifecycleOwner = activity

        binding.recyclerView.setHasFixedSize(true)
        // With a null animator, the full notifyDataSetChanged rebinds below happen without item
        // animations.
        binding.recyclerView.itemAnimator = null

        adapter = ContactRequestReceivedListAdapter(context, this)
        adapter.initialize()
        this.binding.recyclerView.adapter = adapter

        // Error and NetworkError show a notice, refresh reloads the list, and the dialog cases
        // show a dialog under a fixed tag through notExists.
        effectHandling = viewModel.effects.onEach {
            when (it) {
                is ContactRequestReceivedEffect.Error -> context.showNotice(false, R.string.raise_error)
                is ContactRequestReceivedEffect.NetworkError -> context.showNotice(
                    false,
                    R.string.connection_offline
                )
                is ContactRequestReceivedEffect.RefreshReceivedContacts -> {
                    // Clearing at once removes stale rows while the fetch runs. The clear after
                    // the fetch discards anything added in between, so the list ends up holding
                    // exactly the fetched data.
                    adapter.contacts.clear()
                    adapter.notifyDataSetChanged()
                    // Runs in scope, so it is cancelled if the view detaches before the fetch
                    // returns.
                    scope.launch {
                        val data = viewModel.getContactReceivedUsers()

                        adapter.contacts.clear()
                        adapter.contacts.addAll(data)
                        adapter.notifyDataSetChanged()
                        adapter.notifyDataSetChanged()
                    }
                }
                is ContactRequestReceivedEffect.ShowCancelConfirmView -> activity.supportFragmentManager.notExists(
                    TAG_DIALOG_CANCEL_CONFIRM,
                ) { tag ->
                    val dialog = ContactRequestReceivedCancelConfirmDialog()
                    dialog.arguments = (dialog.arguments ?: Bundle()).apply {
                        // Here it is still the ShowCancelConfirmView effect, because the inner
                        // lambda names its own parameter tag.
                        putParcelable("CONTACT_REQUEST", it.contactRequest)
                    }
                    dialog.show(this, tag)
                }
                // No is check, because NavigateToContactLimitHelp is matched as an object.
                ContactRequestReceivedEffect.NavigateToContactLimitHelp ->
                    contactLimitHelpLauncher.openContactLimitHelp()
                is ContactRequestReceivedEffect.NotifyCannotAcceptByMyContactLimitReached -> activity.supportFragmentManager.notExists(
                    TAG_DIALOG_CANNOT_ACCEPT_CONTACT_REQUEST
                ) { tag ->
                    SimpleMessageDialog
                        .newInstance(
                            REQUEST_KEY_DIALOG_CANNOT_ACCEPT_CONTACT_REQUEST,
                            R.string.contact_unable_to_approve,
                            R.string.contact_limit_mail_invitation_unavailable_description,
                            R.string.learn_more,
                            R.string.cancel
                        )
                        .show(this, tag)
                }
            }
        }

        // Tied to the activity's lifecycle: results are delivered only while it is at least
        // started, and the listener is removed on destroy. Registering again with the same key
        // replaces an earlier view's listener.
        activity.supportFragmentManager.setFragmentResultListener(
            ContactRequestReceivedCancelConfirmDialog.REQUEST_KEY,
            activity
        ) { _, bundle ->

            @Suppress("DEPRECATION")
            val contactRequest =
                bundle.getParcelable<ContactRequest>(ContactRequestReceivedCancelConfirmDialog.RESULT_CONTACT_KEY)

            // A result with no contact request is ignored.
            if (contactRequest != null) {
                // Detaching cancels only the scope's children, not the scope, so this still
                // launches if the result arrives while the view is detached.
                scope.launch {
                    viewModel.onRequestRejectConfirmed(contactRequest)
                }
            }
        }

        // The bundle is not read, so any result under this key opens the contact limit help.
        activity.supportFragmentManager.setFragmentResultListener(
            REQUEST_KEY_DIALOG_CANNOT_ACCEPT_CONTACT_REQUEST,
            activity
        ) { _, _ ->
            contactLimitHelpLauncher.openContactLimitHelp()
        }
    }

    /**
     * The suspend call runs in a coroutine on scope, so the click callback returns at once.
     */
    override fun onClickRequestAccept(requestId: Long) {
        scope.launch {
            viewModel.onRequestAccept(requestId)
        }
    }

    override fun onClickRequestReject(requestId: Long) {
        scope.launch {
            viewModel.onRequestReject(requestId)
        }
    }

    override fun openContactProfile(member: ContactListUser, view: View?) {
        // Without the tapped row there is no avatar to animate from, so nothing is tracked or
        // opened.
        view ?: return

        val message = member.request?.message
        // A null, empty or whitespace-only message counts as no message.
        val hasMessage = if (message.isNullOrBlank()) {
            false
        } else {
            true
        }

        val properties = LinkedHashMap<String, Any>()
        // The cast throws ClassCastException if the injected tracking service is not a
        // TDTrackingService.
        properties["exist_message"] = hasMessage
        (contactRequestReceivedListTracker.trackingService as TDTrackingService).trackEventWithValue(
            "contact_request_received_list_tap_user",
            0L,
            properties
        )

        ContactProfileActivity.newIntent(
            context,
            member.user.name,
            member.user.userId,
            member.user.avatarUrl,
            "contact_request_received_list"
        )
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .let { intent ->
                val avatarView: View =
                    view.findViewById(R.id.contact_request_received_list_avatar)

                // The avatar's transitionName is the shared-element name for the transition into
                // the profile screen.
                val option = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    avatarView,
                    avatarView.transitionName
                )
                // Passing the options bundle lets the avatar animate into the new activity.
                context.startActivity(intent, option.toBundle())
            }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restores the adapter that onDetachedFromWindow set to null.
        binding.recyclerView.adapter = adapter
        // Each attach starts a new collector. The previous one was cancelled at detach, so effects
        // are never handled twice.
        effectHandling.launchIn(scope)

        (updateEventReceiver as UpdateEventService).events
            .filter { it.contactChanged }
            .onEach {
                // Only events flagged contactChanged reach here, and they use the same
                // clear-then-refetch steps as the RefreshReceivedContacts effect.
                adapter.contacts.clear()
                adapter.notifyDataSetChanged()
                scope.launch {
                    val data = viewModel.getContactReceivedUsers()

                    adapter.contacts.clear()
                    adapter.contacts.addAll(data)
                    adapter.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                }
            }.launchIn(scope)

        // Reloads the list on every attach, so a reattached view shows fresh data even if no event
        // fired while it was detached.
        scope.launch {
            val data = viewModel.getContactReceivedUsers()

            adapter.contacts.clear()
            adapter.contacts.addAll(data)
            adapter.notifyDataSetChanged()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancels only the children and leaves the SupervisorJob active. If the scope itself were
        // cancelled, the launches on the next attach would never run.
        scope.coroutineContext.cancelChildren()

        // Detaching the adapter lets the RecyclerView release its view holders while off screen.
        binding.recyclerView.adapter = null

        super.onDetachedFromWindow()
    }

    companion object {
        /**
         * Fixed tags let notExists find a dialog that is already shown.
         */
        private const val TAG_DIALOG_CANCEL_CONFIRM = "ContactRequestReceivedCancelConfirmDialog"

        private const val TAG_DIALOG_CANNOT_ACCEPT_CONTACT_REQUEST =
            "dialog_cannot_accept_by_my_contact_limit_tag"
        /**
         * Must match the key given to SimpleMessageDialog.newInstance and the key of the listener
         * registered in init.
         */
        private const val REQUEST_KEY_DIALOG_CANNOT_ACCEPT_CONTACT_REQUEST =
            "request_dialog_cannot_accept_by_my_contact_limit"
    }
}
