/*
 * Shows a dialog that lists rooms, lets the user filter them with a toolbar search box and returns
 * the picked room's id and title as a fragment result before closing. onCreateDialog builds the
 * binding, toolbar, adapter and list, then loads rooms for the view model's stored query. onStart
 * runs after that and wires the search view from the menu inflated there. Both the first load and
 * each search fetch rooms through the view model and hand them to updateRoomList.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.adapter.SelectRoomAdapter
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.legacy.databinding.DialogSelectRoomBinding
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize
import javax.inject.Inject

@AndroidEntryPoint
class SelectRoomDialog : Hilt_SelectRoomDialog() {
    @Parcelize
    data class SelectedRoom(val roomId: Long, val roomTitle: String) : Parcelable

    @Inject
    lateinit var logger: Logger

    companion object {
        private const val TAG = "SelectRoomDialog"

        /**
         * A caller listens on requestKey and reads the SelectedRoom from the result bundle under
         * resultKey.
         */
        val requestKey = TAG + "KEY_REQUEST"
        const val resultKey = TAG + "KEY_RESULT"

        fun newInstance(mode: SelectRoomDialogViewModel.Mode) =
            SelectRoomDialog().apply {
                arguments = Bundle().apply {
                    putParcelable("MODE", mode)
                }
            }
    }

    private val viewModel by viewModels<SelectRoomDialogViewModel>()
    private lateinit var binding: DialogSelectRoomBinding
    private lateinit var adapter: SelectRoomAdapter

    override fun onStart() {
        super.onStart()
        // If the menu item or its action view is missing, no search listener is set and the first
        // list stays unfiltered.
        val searchView =
            binding.toolbar.menu?.findItem(R.id.action_search_select_room)?.actionView as? SearchView
                ?: return

        searchView.queryHint = getString(R.string.search_chat_room)
        SearchViewUtils.configureSearchText(searchView)

        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Holds the latest trimmed query and is shared by the listener and every coroutine it
            // launches, so a waiting search can tell it has been superseded.
            var currentQuery = ""
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                val query = newText.toString().trim()
                // Text that trims to the same query, such as an added trailing space, starts no
                // new search.
                if (currentQuery == query) {
                    return false
                }
                currentQuery = query
                launchDialogWhenStarted {
                    // Debounce: typing "ab" then "abc" within 200 ms makes the "ab" coroutine see
                    // currentQuery "abc" and return, so only "abc" is searched.
                    delay(200)
                    // Skip the search if the query changed again while waiting
                    if (currentQuery != query) {
                        return@launchDialogWhenStarted
                    }
                    // A failed search is logged instead of thrown, so the previous list stays on
                    // screen.
                    try {
                        val rooms = viewModel.getMatchRooms(query)
                        updateRoomList(rooms)
                    } catch (e: Throwable) {
                        logger.logWithError(TAG, e, true)
                    }
                }
                return true
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireActivity()
        binding = DataBindingUtil.inflate<DialogSelectRoomBinding>(
            layoutInflater,
            R.layout.dialog_select_room, null, false
        )
            .apply {
                // The lifecycle owner lets bound observable values in the view model, such as
                // isEmpty, update the layout.
                lifecycleOwner = this@SelectRoomDialog
                viewModel = this@SelectRoomDialog.viewModel
            }

        binding.toolbar.apply {
            setTitle(R.string.select_chat)
            inflateMenu(R.menu.menu_select_room)
            menu.findItem(R.id.action_select_room_close).setOnMenuItemClickListener {
                dismiss()
                true
            }
        }
        binding.emptySearch.emptyMessage.apply {
            visibility = View.VISIBLE
        }

        // Tapping a room posts its id and name under requestKey and resultKey, then closes the
        // dialog.
        adapter = SelectRoomAdapter(requireActivity()) { room ->
            val result = SelectedRoom(room.id, room.name)
            setFragmentResult(requestKey, bundleOf(resultKey to result))
            dismiss()
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = this@SelectRoomDialog.adapter
        }

        launchDialogWhenStarted {
            // Uses the view model's stored query, so the list matches whatever query it already
            // holds.
            val rooms = viewModel.getMatchRooms(viewModel.query)
            updateRoomList(rooms)
        }

        return AlertDialog.Builder(context, R.style.AppTheme)
            .setView(binding.root)
            .create()
    }

    private fun updateRoomList(rooms: List<Room>) {
        // Sets the empty flag for the layout before the rows are replaced.
        viewModel.isEmpty.value = rooms.isEmpty()
        adapter.rooms.apply {
            clear()
            addAll(rooms)
        }
        // The whole list is swapped, so every row is redrawn rather than diffed.
        adapter.notifyDataSetChanged()
    }
}
