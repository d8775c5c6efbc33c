/*
 * Shows the contact requests the user has sent, and lets them open a recipient's profile or cancel
 * a request. The constructor inflates the layout, borrows the view model of the ContactFragment
 * found in the activity, wires the adapter and registers for the cancel dialog's result. Attaching
 * to the window starts collecting update events and loads the list, and detaching stops that work.
 * A cancel goes from the row callback, through the confirmation dialog, to that result listener
 * and then to the view model, and a successful cancel reloads the list.
 */
package com.pelnorel.android.shard.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.domain.contact.search.ContactSearch
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.contact.tracker.ContactRequestEventTrack
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.adapter.ContactRequestSentListAdapter
import com.pelnorel.android.shard.event.UpdateEvent
import com.pelnorel.android.shard.ext.findFragmentByTag
import com.pelnorel.android.shard.fragment.ContactFragment
import com.pelnorel.android.shard.fragment.dialog.ContactRequestSentCancelConfirmDialog
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestSentListBinding
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel
import com.pelnorel.android.tracker.generated.ContactRequestEventTracker
import com.pelnorel.android.tracker.generated.ContactRequestSentListTracker
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Only a Context constructor exists, so the view is built in code; the lint check for the standard
 * view constructors is suppressed.
 */
@SuppressLint("ViewConstructor")
class ContactRequestSentListView(context: Context) :
    Hilt_ContactRequestSentListView(context, null, 0),
    ContactRequestSentListAdapter.ContactRequestSentListener {

    /**
     * When the tapped row is given, its avatar becomes a shared element for a scene transition;
     * without a row the profile opens with no transition.
     */
    override fun openProfile(member: ContactListUser, view: View?) {
        contactRequestSentListTracker.trackUserClicked()
        val userId = member .user.userId
        val name = member.user.name
        val imageUri = member.user.avatarUrl
        val intent = ContactProfileActivity.newIntent(
            context, name, userId, imageUri, "contact_request_sent_list"
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (view != null) {
            val avatar = view.findViewById<View>(R.id.contact_request_sent_list_avatar)
            val activityOptions: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, avatar, "profile_icon")
            context.startActivity(intent, activityOptions.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    @Inject lateinit var updateEventReceiver: UpdateEventReceiver
    @Inject lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker
    @Inject lateinit var trackingService: TrackingService

    /**
     * Built on first use, so trackingService is read only when a tracking call happens, not while
     * fields are set up.
     */
    private val contactRequestSentListTracker: ContactRequestSentListTracker
        by lazy { ContactRequestSentListTracker(trackingService) }

    private val contactRequestTracker: ContactRequestEventTracker
        by lazy { ContactRequestEventTracker(trackingService) }

    /**
     * The cast throws ClassCastException unless the view is created with a FragmentActivity
     * context.
     */
    private val activity: FragmentActivity = context as FragmentActivity
    /**
     * Coroutines run on the main thread because they touch the adapter. SupervisorJob keeps one
     * failed refresh from cancelling the others. Its coroutines are cancelled on detach.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val viewModel: ContactFragmentViewModel
    private val adapter: ContactRequestSentListAdapter

    companion object {}

    init {
        // attachToParent is true, so the inflated layout becomes this view's children.
        val binding: ViewContactRequestSentListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_contact_request_sent_list,
            this,
            true
        )

        // The view model belongs to ContactFragment, so that fragment must already be added under
        // its tag or construction throws.
        val owner = activity.findFragmentByTag(ContactFragment.TAG) as? ContactFragment
            ?: throw IllegalStateException("Parent fragment have not ContactFragmentViewModel")
        viewModel = ViewModelProvider(owner)[ContactFragmentViewModel::class]
        binding.viewModel = viewModel
        // after the view model: a started owner runs the pending bindings at once, which read it
        binding.lifecycleOwner = activity

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // No item animator, because every load replaces the whole list and calls
        // notifyDataSetChanged.
        binding.recyclerView.itemAnimator = null
        adapter = ContactRequestSentListAdapter(context, this)
        adapter.setup()
        binding.recyclerView.adapter = adapter

        // Result of the cancel confirmation dialog
        activity.supportFragmentManager.setFragmentResultListener(
            ContactRequestSentCancelConfirmDialog.REQUEST_KEY,
            activity
        ) { _, result ->
            @Suppress("DEPRECATION")
            result.getParcelable<ContactSearch>(ContactRequestSentCancelConfirmDialog.RESULT_CONTACT_KEY)?.let {
                // A result without a ContactSearch is ignored. The listener lives as long as the
                // activity, and a later registration for the same key replaces it.
                sendCancelRequest(it.contactId)
            }
        }
    }

    /**
     * The tap is tracked even when offline; only the dialog depends on the network.
     */
    override fun onClickRequestCancel(contactSearch: ContactSearch) {
        contactRequestSentListTracker.trackCancelButtonTapped()
        if (networkAvailabilityChecker.isAvailable) {
            activity.supportFragmentManager.notExists("ContactRequestSentCancelConfirmDialog") { tag ->
                val dialog = ContactRequestSentCancelConfirmDialog()
                dialog.arguments = (dialog.arguments ?: Bundle()).apply {
                    // The dialog reads the contact from this argument and sends it back under
                    // RESULT_CONTACT_KEY to the listener set in init.
                    putParcelable("contact", contactSearch)
                }
                // this is the lambda's FragmentManager receiver, and the dialog is shown under the
                // tag handed to the block.
                dialog.show(this, tag)
            }
        } else {
            context.showNotice(false, R.string.connection_offline)
        }
    }

    /**
     * Each attach starts a fresh event collection and a reload, so the list is current after the
     * view returns to the window.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateEventReceiver.events
            .onEach { onUpdateEvent(it) }
            .launchIn(scope)

        refreshList()
    }

    override fun onDetachedFromWindow() {
        // Only the children are cancelled, so the SupervisorJob stays active and launches after a
        // later reattach still run.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    /**
     * Only events whose status changed trigger a reload; all others are ignored.
     */
    private fun onUpdateEvent(event: UpdateEvent) {
        if (event.statusChanged) {
            refreshList(
                beforeRefresh = adapter::clear,
                afterRefresh = adapter::notifyDataSetChanged
            )
        }
    }

    /**
     * The fetch finishes before any hook runs, so old rows stay on screen while loading. The
     * adapter's own list is then refilled in place: with 3 rows shown and 2 fetched, it ends
     * holding exactly those 2. Refreshes run independently, and the last one to finish decides the
     * rows.
     */
    private fun refreshList(beforeRefresh: (() -> Unit)? = null, afterRefresh: (() -> Unit)? = null) {
        scope.launch {
            val items = viewModel.getContactSentUsers()
            beforeRefresh?.invoke()
            adapter.items
                .apply { clear() }
                .addAll(items)
            adapter.notifyDataSetChanged()
            afterRefresh?.invoke()
        }
    }

    private fun sendCancelRequest(contactId: Long) {
        scope.launch {
            // onSuccess returns the same Result, so the failure check below still applies after
            // the success branch.
            val result = viewModel.cancelContact(contactId).onSuccess {
                run {
                    contactRequestTracker.track(
                        ContactRequestEventTrack.EventScreen.CONTACT_REQUESTING_LIST,
                        viewModel.accountId,
                        contactId
                    )
                }
                // This reload is a separate coroutine, so the canceled notice appears only after
                // the new list is in place.
                refreshList(
                    beforeRefresh = adapter::clear,
                    afterRefresh = {
                        adapter.notifyDataSetChanged()
                        context.showNotice(false, R.string.contact_request_canceled)
                    }
                )
            }

            // Any failure from cancelContact shows the generic error notice, and the list is not
            // reloaded.
            if (result.isFailure) {
                context.showNotice(false, R.string.raise_error)
            }
        }
    }
}
