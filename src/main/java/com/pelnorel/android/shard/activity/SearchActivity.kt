/*
 * Runs a two-tab search screen, with rooms on page 0 and messages on page 1, driven by a
 * SearchView in the action bar. The pager adapter builds each page view and tags it, and the
 * activity later finds the pages again by those tags. Typed text is debounced and sent to the room
 * page. The message page searches only when its tab is opened or when a new intent brings a query.
 * Each tab switch and each onStart turns on events only for the visible page, and onStop turns
 * them off for both.
 */
package com.pelnorel.android.shard.activity

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter

import com.pelnorel.android.shard.fragment.dialog.CwProgressDialog
import com.pelnorel.android.shard.legacy.databinding.ActivitySearchBinding
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.view.MessageSearchView
import com.pelnorel.android.shard.view.RoomSearchView
import com.pelnorel.android.shard.viewmodel.SearchViewModel
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import com.pelnorel.android.shard.ext.dataBinding

import jp.ecstudio.chatworkandroid.R

import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.ldralighieri.corbind.appcompat.queryTextChanges
import ru.ldralighieri.corbind.viewpager.pageSelections

import unnamed.applyTransition

@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity(), RoomSearchView.SearchViewConnector {
    private val binding: ActivitySearchBinding by dataBinding()
    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Stays null until onCreateOptionsMenu runs, so every use goes through a safe call. A query
     * arriving in onNewIntent before the menu exists is therefore dropped.
     */
    private var searchView: SearchView? = null

    /**
     * Gives RoomSearchView the toolbar SearchView through the connector interface; the result is
     * null before the menu is built.
     */
    override fun getSearchView(): SearchView? = searchView

    override fun finish() {
        super.finish()
        // Runs after super.finish() so the FastFade transition applies to this activity closing.
        applyTransition(ActivityTransitionAnimation.FastFade)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setDisplayShowTitleEnabled(false)
            show()
        }

        // Both pages are looked up with findViewWithTag using the tags set in
        // SearchAdapter.instantiateItem. A page that has not been created yet is skipped by the
        // safe casts.
        binding.searchViewPager.adapter = SearchAdapter(this)
        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
        binding.tabLayout.setupWithViewPager(binding.searchViewPager)

        // drop(1) ignores the first emitted selection, so only later tab changes toggle events and
        // start searches.
        binding.searchViewPager.pageSelections()
            .drop(1)
            .onEach { position ->
                val query = searchView?.query?.toString() ?: ""

                when (position) {
                    0 -> {
                        (binding.searchViewPager.findViewWithTag<View>("MessageSearchView") as? MessageSearchView)?.eventScope?.cancel()

                        (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)?.initializeEvent()
                    }
                    else -> {
                        (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)?.cancelScope()

                        (binding.searchViewPager.findViewWithTag<View>("MessageSearchView") as? MessageSearchView).let {
                            it?.initializeEvent()
                            // The message page's events are already on by this point, so returning
                            // early only skips repeating a search for the same text. For example,
                            // going back to the message tab with the query unchanged starts no new
                            // search.
                            if (viewModel.query == query) return@onEach

                            viewModel.query = query
                            // The query is stored before searching, so a second switch with the
                            // same text stops at the check above.
                            searchView?.clearFocus()

                            it?.run {
                                when {
                                    // A blank query shows the empty state instead of searching
                                    // with no text.
                                    viewModel.query.isBlank() -> {
                                        showEmptyState()
                                        hideEmptyMessage()
                                    }
                                    else -> search(viewModel.query)
                                }

                                viewModel.tracker.sendLogMessage("search_tap_message_search")
                            }
                        }
                    }
                }
            }.launchIn(lifecycleScope)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchItem = menu.findItem(R.id.action_search_in_search_activity)
        // If the menu has no search item, nothing is wired up and searchView stays null.
        val searchMenuItem = searchItem ?: return super.onCreateOptionsMenu(menu)
        searchView = searchMenuItem.actionView as? SearchView
        searchView?.run {
            queryHint = getString(R.string.keyword)

            // Expanding the item and turning iconified off keeps the field open instead of
            // collapsed to an icon.
            searchMenuItem.expandActionView()
            setIconifiedByDefault(false)
            setIconified(false)

            SearchViewUtils.configureSearchText(this)
            SearchViewUtils.disableActionMode(this)
            SearchViewUtils.hideMagnifyIcon(this)

            val searchManager = getSystemService(Context.SEARCH_SERVICE) as? SearchManager
            searchManager?.let { manager ->
                setSearchableInfo(manager.getSearchableInfo(componentName))
            }

            // Puts back a query still held by the ViewModel, such as one kept across a
            // configuration change, and submits it again.
            if (viewModel.query.isNotBlank()) {
                viewModel.query.let { query ->
                    setQuery(query, true)
                }
            }

            // debounce(200L) waits for a 200 ms pause, so typing "abc" quickly sends one query,
            // "abc". Non-blank text always goes to the room page, whichever tab is showing.
            queryTextChanges()
                .drop(1).debounce(200L)
                .onEach {
                    val query = it.toString()
                    if (query.isBlank()) {
                        when (binding.searchViewPager.currentItem) {
                            //検索欄テキスト削除時に空ステートを非表示にする
                            0 -> (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)
                                ?.let { roomSearchView ->
                                    roomSearchView.binding.emptySearchBinding.emptyMessage.visibility = View.GONE
                                }
                            else -> (binding.searchViewPager.findViewWithTag<View>("MessageSearchView") as? MessageSearchView)?.hideEmptyMessage()
                        }
                    } else {
                        (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)?.submitQuery(query)
                    }
                }.launchIn(lifecycleScope)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A missing or blank "query" extra is ignored.
        intent.getStringExtra("query")?.takeIf { it.isNotBlank() }?.let { query ->
            searchView?.run {
                // The query is set without submitting, and both pages are then searched directly,
                // so neither relies on a submit listener.
                setQuery(query, false)

                (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)?.submitQuery(query)
                (binding.searchViewPager.findViewWithTag<View>("MessageSearchView") as? MessageSearchView)?.search(query)

                clearFocus()
                viewModel.query = query

                viewModel.tracker.sendLogMessage("search_start_search")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                // Consumes the up button; finish() also plays the FastFade transition.
                return true
            }
            R.id.action_search -> {
                // Consumes this item without doing anything.
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.tracker.sendLogMessage("search_open")
    }

    //表示中のタブのイベントのみ有効にする
    override fun onStart() {
        // Applies the same tab rule as the page-selection flow but starts no search: the hidden
        // page's scope is cancelled and the visible page's events are started.
        super.onStart()
        when (binding.searchViewPager.currentItem) {
            0 -> {
                (binding.searchViewPager.findViewWithTag<View>("MessageSearchView") as? MessageSearchView)?.eventScope?.cancel()
                (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)?.initializeEvent()
            }
            else -> {
                (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)?.cancelScope()
                (binding.searchViewPager.findViewWithTag<View>("MessageSearchView") as? MessageSearchView)?.initializeEvent()
            }
        }
    }

    //シグナル遮断
    override fun onStop() {
        (binding.searchViewPager.findViewWithTag<View>("RoomSearchView") as? RoomSearchView)?.cancelScope()
        (binding.searchViewPager.findViewWithTag<View>("MessageSearchView") as? MessageSearchView)?.eventScope?.cancel()
        // Both pages' scopes are cancelled before super.onStop(), so no search events run while
        // the activity is stopped.
        super.onStop()
    }

    companion object

    /**
     * Pages are the view objects themselves, not fragments, which is why isViewFromObject compares
     * by identity.
     */
    class SearchAdapter(val context: Context) : PagerAdapter() {
        override fun getCount(): Int {
            // Must match the positions handled in getPageTitle and instantiateItem; any other
            // position throws.
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {
            return when (position) {
                0 -> context.getString(R.string.chatroom_namehint)
                1 -> context.getString(R.string.message)
                else -> throw IllegalArgumentException("Invalid position = $position")
            }
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            return when (position) {
                0 -> RoomSearchView(context).also {
                    it.tag = "RoomSearchView"
                    container.addView(it)
                    // Fired when the room search starts. It shows a progress dialog on the UI
                    // thread, and the tag check stops a second dialog from stacking if another
                    // start arrives while one is shown.
                    it.onStartAction = {
                        (it.context as? SearchActivity)?.let { activity ->
                            activity.runOnUiThread {
                                val tag = "search_progress_dialog"
                                // 既に表示中でなければプログレスダイアログを表示する
                                if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                                    val dialog = CwProgressDialog.newInstance()
                                    val transaction = activity.supportFragmentManager.beginTransaction()
                                    transaction.add(dialog, tag)
                                    transaction.commit()
                                }
                            }
                        }
                    }
                    // Dismisses that dialog when the room search completes.
                    // dismissAllowingStateLoss still dismisses it after the activity state has
                    // been saved, and nothing happens if no dialog is shown.
                    it.onCompleteAction = {
                        (it.context as? SearchActivity)?.let { activity ->
                            activity.runOnUiThread {
                                (activity.supportFragmentManager.findFragmentByTag("search_progress_dialog") as? DialogFragment)
                                    ?.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
                1 -> MessageSearchView(context).also {
                    it.tag = "MessageSearchView"
                    container.addView(it)
                }
                else -> throw IllegalArgumentException("Invalid position = $position")
            }
        }
    }
}
