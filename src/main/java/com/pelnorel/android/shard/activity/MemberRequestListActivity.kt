/*
 * Shows the pending member requests and lets the user check some, then accept them with a chosen
 * role or reject them after a confirmation dialog. The view model's filtered request flow fills
 * the adapter's requests list. Accepting goes through SelectRoleDialog, whose channel hands the
 * picked role back to a collector in this activity. Accept and reject both call the view model,
 * remove the handled user ids from the adapter, and finish once no requests remain. finish always
 * reports whether the list ended up empty.
 */
package com.pelnorel.android.shard.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.adapter.MemberRequestListAdapter
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.ext.launchActivityWhenStarted
import com.pelnorel.android.shard.legacy.databinding.ActivityMemberRequestListBinding
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.shard.viewmodel.MemberRequestListViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import ru.ldralighieri.corbind.view.clicks
import com.pelnorel.android.shard.ext.dataBinding

@AndroidEntryPoint
class MemberRequestListActivity : Hilt_MemberRequestListActivity() {
  private val viewModel: MemberRequestListViewModel by viewModels()
  private val bindingDelegate = dataBinding<ActivityMemberRequestListBinding>()
  internal val binding by bindingDelegate
  /**
   * The callback gets a count from the adapter and hides the accept/reject button group when it is
   * 0; any other count, for example 3, shows the group.
   */
  private val adapterLazy = lazy {
    MemberRequestListAdapter(this) { count ->
      binding.memberRequestButtonGroup.visibility = if (count == 0){ View.GONE } else { View.VISIBLE }
    }
  }
  internal val adapter by adapterLazy

  /**
   * Sets the result extra IS_MEMBER_REQUEST_EMPTY to true only when the adapter holds no requests.
   * This path runs for the Up button and after the last request is accepted or rejected.
   */
  override fun finish() {
    val intent = Intent()
        .putExtra("IS_MEMBER_REQUEST_EMPTY", adapter.requests.isEmpty())
    setResult(Activity.RESULT_OK, intent)
    super.finish()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)


    setContentView(R.layout.activity_member_request_list)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      title = getString(R.string.room_request_list)
      setDisplayHomeAsUpEnabled(true)
    }

    val recyclerView = binding.memberRequestListRecyclerView
    recyclerView.apply {
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(this@MemberRequestListActivity)
      // With no item animator, notifyDataSetChanged and removals redraw without item animations.
      itemAnimator = null
    }

    adapter.initialize()
    viewModel.filteredRequestListFlow
        .onEach { requestList ->
          if (requestList.isEmpty()) {
            binding.emptyContactLayout.root.visibility = View.VISIBLE
            binding.emptyContactLayout.emptyMessage.text = getString(R.string.no_room_request)
            binding.memberRequestListDescription.visibility = View.GONE
            recyclerView.visibility = View.GONE
            binding.memberRequestListReject.visibility = View.GONE
            binding.memberRequestListAccept.visibility = View.GONE
          } else {
            // Each non-empty emission is appended to the adapter's existing list. The adapter is
            // attached to the RecyclerView only here, so an empty emission leaves the RecyclerView
            // with no adapter.
            adapter.requests.addAll(requestList)
            adapter.notifyDataSetChanged()
            binding.memberRequestListRecyclerView.adapter = adapter
          }
        }
        .launchIn(lifecycleScope)
    viewModel.createMemberRequestList()

    binding.memberRequestListAccept.clicks()
        .onEach {
          showSelectRoleDialog()
        }
        .launchIn(lifecycleScope)
    binding.memberRequestListReject.clicks()
        .onEach {
          val trackingId = viewModel.trackingId()
          (viewModel.tracker.trackingService as TDTrackingService)
              .trackEventWithValue("member_request_tap_reject", trackingId, LinkedHashMap())
          AlertDialog.Builder(this)
              .apply {
                setMessage(R.string.confirm_member_request_reject)
                // The checked user ids are read when the user confirms, not when the reject button
                // is tapped.
                setPositiveButton(R.string.yes) { _, _ ->
                  val userIds = adapter.requests
                      .filter { it.checked }
                      .map { it.userId }
                  launchActivityWhenStarted { rejectRequest(userIds) }
                }
                setNegativeButton(R.string.no, null)
              }
              .show()
        }.launchIn(lifecycleScope)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_member_request_list, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when(item.itemId) {
      android.R.id.home -> {
        finish()
        true
      }
      // These menu items change the checked state of every row at once. That state is what accept
      // and reject read.
      R.id.action_deselection_all -> {
        adapter.setAllChecked(false)
        true
      }
      R.id.action_select_all -> {
        adapter.setAllChecked(true)
        true
      }
      else -> super.onOptionsItemSelected(item)
    }
  }

  /**
   * Dismisses a role dialog that is still showing before the pause. The next accept tap builds a
   * new dialog.
   */
  override fun onPause() {
    (supportFragmentManager.findFragmentByTag(SelectRoleDialog.TAG) as? SelectRoleDialog)?.dismiss()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    val trackingId = viewModel.trackingId()
    (viewModel.tracker.trackingService as TDTrackingService)
        .trackEventWithValue("member_request_list_open", trackingId, LinkedHashMap())
  }

  private fun showSelectRoleDialog() {
    // The lambda builds and adds a dialog under SelectRoleDialog.TAG. The accept-tap tracking
    // event is sent only from inside the lambda.
    FragmentUtils.showIfAbsent(supportFragmentManager, SelectRoleDialog.TAG) { fragmentManager, tag ->
      val trackingId = viewModel.trackingId()
      (viewModel.tracker.trackingService as TDTrackingService)
          .trackEventWithValue("member_request_tap_accept", trackingId, LinkedHashMap())
      SelectRoleDialog().apply {
        try {
          // selectedRole stays blank when the user presses accept without picking a role. In that
          // case a notice asks for a role and nothing is sent to the view model.
          channel.receiveAsFlow()
                  .onEach { role ->
                    if (role.isBlank()) {
                      showNotice(false, R.string.please_select_role)
                    } else {
                      val userIds = adapter.requests
                              .filter { it.checked }
                              .map { it.userId }
                      // The order is: accept on the server, drop those rows locally, notify, then
                      // finish when nothing is left. Any throwable along the way shows the generic
                      // error notice.
                      launchActivityWhenStarted {
                        try {
                          viewModel.acceptRequest(role, userIds)
                          adapter.removeByUserIds(userIds)
                          showNotice(false, R.string.approved)
                          if (adapter.requests.isEmpty()) {
                            finish()
                          }
                        } catch (e: Throwable) {
                          showNotice(false, R.string.raise_error)
                        }
                      }
                    }
                  }
                  // Collected in the activity's scope, not the dialog's.
                  .launchIn(this@MemberRequestListActivity.lifecycleScope)
          fragmentManager.beginTransaction().run {
            add(this@apply, tag)
            commit()
          }
        } catch (e: Throwable) {
          // Failures while setting up the collector or committing the dialog are logged and not
          // shown to the user.
          logger.logWithError(TAG, e)
        }
      }
    }
  }

  /**
   * Works like the accept path without a role. On success it removes the rejected ids from the
   * adapter, shows the refused notice, and finishes when the list is empty. On any throwable it
   * only shows the error notice.
   */
  internal suspend fun rejectRequest(userIds: List<Long>) {
    try {
      viewModel.rejectRequest(userIds)
      adapter.removeByUserIds(userIds)
      showNotice(false, R.string.refused)
      if (adapter.requests.isEmpty()) {
        finish()
      }
    } catch (e: Throwable) {
      showNotice(false, R.string.raise_error)
    }
  }

  class SelectRoleDialog : DialogFragment() {
    val channel = Channel<String>()
    /**
     * The indexes line up with roleText in onCreateDialog. For example, choosing the second item
     * (which = 1) stores "member".
     */
    internal val roles = arrayOf("admin", "member", "readonly")
    internal var selectedRole: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
      val context = requireActivity()
      val roleText = arrayOf(
              context.getString(R.string.admin),
              context.getString(R.string.member),
              context.getString(R.string.readonly)
      )
      return AlertDialog.Builder(context).apply {
        setTitle(R.string.please_select_role)
        // A checked index of -1 starts with no item selected.
        setSingleChoiceItems(roleText, -1) { _, which ->
          selectedRole = roles[which]
        }
        // trySend does not suspend. On this default rendezvous channel it delivers only if the
        // activity's collector is waiting to receive.
        setPositiveButton(R.string.button_accept_long) { _, _ ->
          channel.trySend(selectedRole)
        }
        // Cancel sends nothing, so the activity's collector receives no role.
        setNegativeButton(R.string.cancel, null)
      }
              .create()
    }

    companion object {
      /**
       * Used both to show the dialog only once and to find it again in onPause.
       */
      const val TAG = "SelectRoleDialog"
    }
  }

  companion object {
    const val TAG = "MemberRequestListActivity"
  }
}
