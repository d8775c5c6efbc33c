/*
 * Shows the contact list by reading the ContactFragmentViewModel that belongs to the
 * ContactFragment and passing its UI state to a RecyclerView adapter. A Compose empty view and the
 * invite row both emit a GoToContactAdd effect, and the view turns that effect into an activity
 * start. All work runs in one main-dispatcher scope. The first fetch is launched at construction,
 * the collectors start on attach, and every child job is cancelled on detach. Deleting a contact
 * checks the group, asks for confirmation in a dialog, then calls deleteContactAndNotify.
 */
package com.pelnorel.android.shard.view

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.domain.usecase.GetGroupIdUseCase
import com.pelnorel.android.domain.usecase.GetGroupIdUseCaseImpl
import com.pelnorel.android.domain.usecase.GetUserByIdUseCase
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.ContactAddActivity
import com.pelnorel.android.shard.adapter.ContactListAdapter
import com.pelnorel.android.shard.data.repository.AccountRepositoryImpl
import com.pelnorel.android.shard.ext.findFragmentByTag
import com.pelnorel.android.shard.fragment.ContactFragment
import com.pelnorel.android.shard.legacy.databinding.ViewContactListBinding
import com.pelnorel.android.shard.log.ContactListTrack
import com.pelnorel.android.shard.model.ContactListEffect
import com.pelnorel.android.shard.model.ContactListItem
import com.pelnorel.android.shard.model.ContactListUiState
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.updater.UpdateEventReceiver
import com.pelnorel.android.shard.view.composable.contact.list.ContactListEmptyView
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel
import com.pelnorel.android.tracker.generated.ContactListTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ContactListView(
    context: Context,
) : Hilt_ContactListView(context, null, 0), ContactListAdapter.ContactListListener {

    @Inject
    lateinit var updateEventReceiver: UpdateEventReceiver
    @Inject
    lateinit var trackingService: TrackingService
    @Inject
    lateinit var userService: UserService
    @Inject
    lateinit var getGroupIdUseCase: GetGroupIdUseCase
    @Inject
    lateinit var getUserByIdUseCase: GetUserByIdUseCase
    @Inject
    lateinit var tracker: Tracker

    /**
     * The constructor context must be a FragmentActivity that is also a LifecycleOwner, because
     * both casts here and below depend on it; any other context throws ClassCastException during
     * construction.
     */
    private val activity: FragmentActivity = context as FragmentActivity
    /**
     * SupervisorJob stops one failing child from cancelling its siblings. On detach only the
     * children are cancelled, so the scope can still launch collectors when the view is attached
     * again.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val contactListTracker: ContactListTracker by lazy {
        ContactListTracker(trackingService)
    }

    lateinit var lifecycleOwner: LifecycleOwner
    internal lateinit var viewModel: ContactFragmentViewModel
    private lateinit var adapter: ContactListAdapter

    init {
        val binding: ViewContactListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_contact_list,
            this,
            true,
        )
        lifecycleOwner = context as LifecycleOwner
        // The view model is scoped to the ContactFragment found by tag, so this view and that
        // fragment share one instance. If no fragment has that tag, construction fails with
        // IllegalStateException.
        viewModel = (
            activity.findFragmentByTag(ContactFragment.TAG) as? ContactFragment
                ?: error("Parent fragment have not ContactFragmentViewModel")
            ).let { ViewModelProvider(it)[ContactFragmentViewModel::class] }
        binding.viewModel = viewModel
        // after the view model: a started owner runs the pending bindings at once, which read it
        binding.lifecycleOwner = lifecycleOwner
        binding.recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = ContactListAdapter(
                lifecycleOwner,
                this@ContactListView.context,
                this@ContactListView,
                userService,
            ).also {
                it.initialize()
                // The adapter is kept in a field so that the state collector started in
                // onAttachedToWindow can submit lists to it. That collector depends on this
                // assignment having run first.
                this@ContactListView.adapter = it
            }
        }

        binding.composeView.run {
            // The composition is disposed when the lifecycle of the view tree is destroyed, not
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContactListEmptyView(
                    onClick = {
                        contactListTracker.sendTapInviteBtnEvent(
                            ContactListTrack.InviteSource.ContactNotExisted,
                        )
                        scope.launch {
                            // events.emit suspends, so it runs in a launched coroutine instead of
                            // the click callback.
                            viewModel.events.emit(
                                ContactListEffect.GoToContactAdd(
                                    ContactAddActivity.DisplaySource.CONTACT_LIST_EMPTY_VIEW,
                                ),
                            )
                        }
                    },
                )
            }
        }

        // This fetch starts at construction, before any collector is attached. If the view
        // detaches while the fetch is still running, cancelChildren stops it.
        scope.launch {
            viewModel.fetchContactUsers()
        }
    }

    override fun onInviteItemClick() {
        contactListTracker.sendTapInviteBtnEvent(
            ContactListTrack.InviteSource.ContactExisted,
        )
        scope.launch {
            viewModel.events.emit(
                ContactListEffect.GoToContactAdd(ContactAddActivity.DisplaySource.CONTACT_LIST_ROW),
            )
        }
    }

    override fun showDeleteConfirmDialog(member: ContactListItem.ConnectedUser) {
        // Both casts are needed to reach the own group id. If a different implementation of either
        // type is injected, a ClassCastException is thrown here.
        val accountRepository = (getGroupIdUseCase as GetGroupIdUseCaseImpl).accountRepository
        val groupId = (accountRepository as AccountRepositoryImpl).groupId
        val user = member.user
        // Contacts belonging to the own group cannot be deleted
        if (user.groupId == groupId) {
            context.showNotice(false, R.string.can_not_delete_internal_contact)
            return
        }

        val roomMemberId = user.userId
        scope.launch {
            // The User is loaded by id before the dialog is built, so the dialog appears only
            // after this call returns. The loaded User, not the list item, is what gets deleted.
            val member = getUserByIdUseCase.execute(roomMemberId)
            AlertDialog.Builder(activity)
                .setTitle(R.string.contact_delete_ask)
                .setMessage(R.string.contact_delete_attention)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(
                    context.getString(R.string.delete),
                ) { _, _ ->
                    scope.launch { deleteContactAndNotify(this@ContactListView, member) }
                }
                .show()
        }
    }

    @Suppress("Deprecation")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The collectors are started again on every attach. Detach cancels them, so repeated
        // attach and detach cycles do not pile up collectors. Only events flagged memberChanged
        // cause a refetch.
        updateEventReceiver.events.onEach { event ->
            if (event.memberChanged) {
                scope.launch { viewModel.fetchContactUsers() }
            }
        }.launchIn(scope)

        // Both found states pass their contacts to the adapter, and both empty states submit an
        // empty list. The empty state itself is shown by the Compose view, which reads the view
        // model through the binding.
        viewModel.uiStateFlow.onEach { contactListUiState ->
            when (val viewState = contactListUiState.viewState) {
                is ContactListUiState.ViewState.ContactsExisted -> {
                    adapter.submitList(viewState.contacts)
                }

                is ContactListUiState.ViewState.SearchContactsFound -> {
                    adapter.submitList(viewState.contacts)
                }

                is ContactListUiState.ViewState.SearchContactsNotFound,
                is ContactListUiState.ViewState.ContactsNotExisted,
                -> {
                    adapter.submitList(emptyList())
                }

                // Nothing is loaded yet, so the list is left as it is.
                is ContactListUiState.ViewState.Init -> Unit
            }
        }.launchIn(scope)

        // Each GoToContactAdd effect starts ContactAddActivity with the source carried by that
        // effect, which is either the empty view or the list row.
        viewModel.eventFlow.onEach { effect ->
            when (effect) {
                is ContactListEffect.GoToContactAdd -> {
                    context.startActivity(
                        ContactAddActivity.createIntent(
                            context,
                            effect.source,
                        ),
                    )
                }
            }
        }.launchIn(scope)
    }

    override fun onDetachedFromWindow() {
        // Cancels the collectors and any pending launch, including a delete in progress, while
        // leaving the scope able to launch again.
        scope.coroutineContext.cancelChildren()
        super.onDetachedFromWindow()
    }

    companion object
}
