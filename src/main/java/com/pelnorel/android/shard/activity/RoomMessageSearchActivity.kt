/*
 * Hosts a MessageSearchView in the layout container and drives it from a toolbar SearchView, so
 * that each submitted keyword searches within the room whose id came with the launching intent.
 * Keywords arrive either from the listener's submit callback or from a search intent handled in
 * onNewIntent; both paths run the same search, log the same tracker event and store the keyword in
 * the view model. The stored query is put back into the search box when the menu is rebuilt. The
 * view's event scope is started in onStart and cancelled in onStop.
 */
package com.pelnorel.android.shard.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import com.pelnorel.android.shard.legacy.databinding.ActivityRoomMessageSearchBinding
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.view.MessageSearchView
import com.pelnorel.android.shard.viewmodel.RoomMessageSearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import com.pelnorel.android.shard.ext.dataBinding
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.cancel

@AndroidEntryPoint
class RoomMessageSearchActivity : Hilt_RoomMessageSearchActivity() {

    private val binding: ActivityRoomMessageSearchBinding by dataBinding()

    private val viewModel by viewModels<RoomMessageSearchViewModel>()

    private lateinit var messageSearchView: MessageSearchView

    private lateinit var searchView: SearchView

    /**
     * Read once on first use and cached, with 0L when the extra is absent; later intents do not
     * change it.
     */
    private val roomIdLazy = lazy { intent.getLongExtra(ROOM_ID, 0L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_room_message_search)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            show()
        }

        messageSearchView = MessageSearchView(this).apply {
            roomMessageSearch = true
            // Inside apply the receiver is the MessageSearchView, so this binding is the search
            // view's own, while the one in also is the activity's.
            binding.emptySearch.emptyMessage.apply {
                setText(R.string.room_message_search_placeholder)
                visibility = View.VISIBLE
            }
        }.also { binding.container.addView(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        menu.findItem(R.id.action_search_in_search_activity)?.let { item ->
            val actionView = item.actionView
            if (actionView is SearchView) {
                searchView = actionView
                with(searchView) {
                    queryHint = getString(R.string.search_keyword)
                    // The item is expanded and de-iconified so the text field is open as soon as
                    // the menu appears.
                    item.expandActionView()
                    setIconifiedByDefault(false)
                    isIconified = false
                    SearchViewUtils.configureSearchText(this)
                    SearchViewUtils.hideMagnifyIcon(this)
                    SearchViewUtils.disableActionMode(this)
                    val searchManager =
                        getSystemService(Context.SEARCH_SERVICE) as? SearchManager
                    searchManager?.let {
                        setSearchableInfo(it.getSearchableInfo(componentName))
                    }
                    // submit=true reruns the search through onQueryTextSubmit, restoring results
                    // after the menu is rebuilt.
                    if (viewModel.query.isNotBlank()) {
                        setQuery(viewModel.query, true)
                    }
                    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        // Query text changed
                        override fun onQueryTextChange(keyword: String): Boolean {
                            // Only a cleared box reacts here, by showing the placeholder again;
                            // typing alone never searches.
                            keyword.takeIf { it.isBlank() }?.let {
                                messageSearchView.binding.emptySearch.emptyMessage.apply {
                                    setText(R.string.room_message_search_placeholder)
                                    visibility = View.VISIBLE
                                }
                            }
                            return true
                        }

                        // Query submitted
                        override fun onQueryTextSubmit(keyword: String): Boolean {
                            messageSearchView.search(keyword, roomId = roomIdLazy.value)
                            viewModel.tracker.sendLogMessage("room_message_search_tap_message_search")

                            clearFocus()
                            viewModel.query = keyword

                            // Returning true tells SearchView the submit is handled, so it skips
                            // its default action.
                            return true
                        }
                    })
                }
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Blank or missing queries are ignored; setQuery uses submit=false so the listener does
        // not run a second search.
        intent.getStringExtra(SearchManager.QUERY)?.takeIf { it.isNotBlank() }?.let { keyword ->
            searchView.setQuery(keyword, false)
            searchView.clearFocus()
            viewModel.query = keyword
            messageSearchView.search(keyword, roomId = roomIdLazy.value)
            viewModel.tracker.sendLogMessage("room_message_search_tap_message_search")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home closes the screen; action_search is consumed without action; other items go to the
        // superclass.
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_search -> Unit
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.tracker.sendLogMessage("room_message_search_open")
    }

    override fun onStart() {
        super.onStart()
        messageSearchView.initializeEvent()
    }

    override fun onStop() {
        // eventScope is nullable, so this does nothing when no scope exists; onStart creates
        // events again through initializeEvent.
        messageSearchView.eventScope?.cancel()
        super.onStop()
    }

    companion object {

        const val ROOM_ID = "ROOM_ID"
    }
}
