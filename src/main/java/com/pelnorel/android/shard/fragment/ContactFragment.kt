/*
 * Shows a three-page contact screen: a ViewPager with tabs for the contact list, received requests
 * and sent requests, plus search and add-contact actions added to the host activity's menu.
 * onViewCreated wires the pager and tabs, sends tracking events on opening and on tab selection,
 * and registers a MenuProvider tied to the view lifecycle. Whether the search item is visible
 * depends on the current page and on the view model's view state. Search text is debounced, stored
 * in the view model's savedStateHandle under "QUERY" and passed to searchContactUsers, and the
 * stored query re-expands the search view whenever the menu is prepared.
 */
package com.pelnorel.android.shard.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pelnorel.android.core.Logger
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.shard.activity.ContactAddActivity
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.launchFragmentWhenResumed
import com.pelnorel.android.shard.fragment.internal.ToolbarSettings
import com.pelnorel.android.shard.legacy.databinding.FragmentContactBinding
import com.pelnorel.android.shard.log.ContactTrack.ContactType
import com.pelnorel.android.shard.model.ContactListUiState
import com.pelnorel.android.shard.util.SearchViewUtils
import com.pelnorel.android.shard.view.ContactListView
import com.pelnorel.android.shard.view.ContactRequestReceivedListView
import com.pelnorel.android.shard.view.ContactRequestSentListView
import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel
import com.pelnorel.android.tracker.generated.ContactTracker
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.appcompat.queryTextChanges

@AndroidEntryPoint(Fragment::class)
class ContactFragment : Hilt_ContactFragment() {

    /**
     * The delegate can yield null when no view exists; binding turns that into an
     * IllegalStateException through checkNotNull, so it is only used from view callbacks, while
     * the search collector checks _binding itself.
     */
    private val _binding: FragmentContactBinding? by dataBinding()
    private val binding: FragmentContactBinding
        get() = checkNotNull(_binding)

    /**
     * Assigned at the start of onViewCreated and used by the adapter, the search hint and the
     * add-contact intent; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var targetActivity: FragmentActivity
    /**
     * Set only when onPrepareMenu finds the search item with a SearchView action view; while it is
     * null, every visibility update is skipped.
     */
    private var searchMenuItem: MenuItem? = null
    /**
     * Each onPrepareMenu call cancels the previous collector before starting a new one, so only
     * one search collector runs at a time.
     */
    private var searchQueryJob: Job? = null

    /**
     * Lazy, so the injected trackingService is read only on first use, after injection.
     */
    private val contactTracker: ContactTracker by lazy { ContactTracker(trackingService) }

    /**
     * Tab selected when the view is created; a value outside 0 to 2 makes getTabAt return null,
     * and no tab is selected.
     */
    internal var tabIndex: Int = 0

    @Inject lateinit var logger: Logger
    @Inject lateinit var trackingService: TrackingService
    @Inject lateinit var networkAvailabilityChecker: NetworkAvailabilityChecker

    private val viewModel: ContactFragmentViewModel by viewModels()

    companion object {
        internal const val TAG = "ContactFragment"
    }

    /**
     * Each page view is created on demand, added to the container and returned as its own key,
     * which is why isViewFromObject compares the view with that key. The count of 3 matches the
     * three branches here and in onPageSelected.
     */
    class ContactPagerAdapter(
        private val context: Context
    ) : PagerAdapter() {
        override fun getCount(): Int {
            return 3  // 項目数
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`  // objectがinstantiateItemで返したviewだったらtrue
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return when (position) {
                0 -> context.getString(R.string.contact_menu_list)
                1 -> context.getString(R.string.contact_menu_request)
                2 -> context.getString(R.string.contact_request_sent)
                else -> throw IllegalStateException("Invalid position = $position")
            }
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = when (position) {
                0 -> ContactListView(context).also {
                    // The tag names each page view after its type.
                    it.tag = "ContactListView"
                    container.addView(it)
                }
                1 -> ContactRequestReceivedListView(context).also {
                    it.tag = "ContactRequestReceivedListView"
                    container.addView(it)
                }
                2 -> ContactRequestSentListView(context).also {
                    it.tag = "ContactRequestSentListView"
                    container.addView(it)
                }
                else -> throw IllegalStateException("Invalid position = $position")
            }

            return view
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        targetActivity = requireActivity()
        // 所属Activityの検証
        (requireActivity() as? TopActivity)?.applyToolbarSettings(ToolbarSettings.CONTACT_LIST)

        // Converts 4 dp to pixels with the system display metrics; at density 2.0 the tabs get an
        // elevation of 8 px.
        binding.tabs.elevation =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                4f,
                Resources.getSystem().displayMetrics
            )
        val adapter = ContactPagerAdapter(targetActivity)
        binding.viewPager.adapter = adapter
        // With three pages, a limit of 3 keeps all of them instantiated whichever page is
        // selected.
        binding.viewPager.offscreenPageLimit = adapter.count
        // Tab titles come from getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Fires repeatedly while dragging and reports the left page. When swiping from page 0
            // to page 1, position stays 0 until page 1 is fully in view, so the page 0 rule
            // applies until then.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                updateMenuVisibility(position)
            }

            // Maps each page to its tracking type; the error branch cannot be reached while the
            // count is 3.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        contactTracker.trackTabSelected(ContactType.LIST)
                    }

                    1 -> {
                        contactTracker.trackTabSelected(ContactType.REQUEST_RECEIVED)
                    }

                    2 -> {
                        contactTracker.trackTabSelected(ContactType.REQUEST_SENT)
                    }

                    else -> {
                        throw IllegalStateException("Invalid position = $position")
                    }
                }
            }
        })

        // Selecting the tab also moves the pager, because the tabs were linked to it by
        // setupWithViewPager.
        val tab = binding.tabs.getTabAt(tabIndex)
        if (tab != null) {
            val tabLayout = tab.parent ?: throw IllegalArgumentException("Tab not attached to a TabLayout")
            tabLayout.selectTab(tab, true)
        }

        // Sends the open event with value 0 and no parameters, once each time the view is created.
        contactTracker.trackingService.trackEventWithValue("contact_open", 0L, LinkedHashMap())

        // Bound to viewLifecycleOwner at RESUMED, so the items appear only while the view is
        // resumed and the provider is removed when the view is destroyed.
        targetActivity.addMenuProvider(
            object : MenuProvider {
                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(com.pelnorel.android.shard.legacy.R.menu.menu_contact_list, menu)
                    launchFragmentWhenResumed {
                        // Wait briefly, then apply the search item's visibility for the current page
                        delay(100)
                        // searchMenuItem is assigned in onPrepareMenu, which follows onCreateMenu,
                        // so the update runs after the delay instead of immediately.
                        updateMenuVisibility(binding.viewPager.currentItem)
                    }
                }

                override fun onPrepareMenu(menu: Menu) {
                    val item = menu.findItem(R.id.action_contact_search)
                    // Clears the reference so a stale item from an earlier menu is not updated.
                    if (item == null) {
                        searchMenuItem = null
                        return
                    }

                    (item.actionView as? SearchView)?.let { searchView ->
                        searchView.queryHint = targetActivity.getString(R.string.contact_search)
                        searchView.isFocusable = true
                        SearchViewUtils.configureSearchText(searchView)
                        // Keeps the keyboard from switching to a full-screen extract editor, for
                        // example in landscape.
                        searchView.imeOptions = searchView.imeOptions or EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_FLAG_NO_FULLSCREEN
                        SearchViewUtils.disableActionMode(searchView)

                        // Does nothing for a null or blank query; otherwise expands the item, sets
                        // the text with submit set to true and leaves the view uncollapsed.
                        fun setExpandState(query: String?) {
                            if (query.isNullOrBlank()) {
                                return
                            }

                            item.expandActionView()
                            searchView.setQuery(query, true)
                            searchView.isIconified = false
                        }

                        // Restores the last query saved under "QUERY", so an open search survives
                        // the menu being prepared again.
                        setExpandState(viewModel.savedStateHandle.get<String>(key = "QUERY"))

                        // SearchViewの入力状況の監視
                        searchQueryJob?.cancel()
                        // drop(1) discards the first emitted text, and debounce(200) waits until
                        // the text has not changed for 200 ms, so typing "a" and then "ab" within
                        // that time gives one search, for "ab". Collection stops when the view's
                        // lifecycle scope ends.
                        searchQueryJob = searchView.queryTextChanges()
                            .drop(1)
                            .debounce(200)
                            .onEach { query: CharSequence ->
                                if (isDetached || activity == null) {
                                    return@onEach
                                }

                                if (_binding == null) {
                                    return@onEach
                                }

                                // The query is saved before the search, so it is kept even when
                                // the search throws.
                                viewModel.savedStateHandle["QUERY"] = query.toString()
                                // Catching here keeps the collector alive after a failed search;
                                // the error is only logged.
                                try {
                                    viewModel.searchContactUsers(query)
                                } catch (e: Throwable) {
                                    logger.logWithError(TAG, e)
                                }
                            }
                            .launchIn(viewLifecycleOwner.lifecycleScope)

                        // Assigned only when the action view is a SearchView.
                        searchMenuItem = item
                    }
                }

                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    if (isDetached || activity == null) {
                        return false
                    }

                    // While offline, every item returns false and shows the offline notice instead
                    // of acting.
                    if (!networkAvailabilityChecker.isAvailable) {
                        if (!isDetached) {
                            activity?.showNotice(false, com.pelnorel.android.shard.legacy.R.string.connection_offline)
                        }
                        return false
                    }
                    return when (menuItem.itemId) {
                        R.id.action_add_contact -> {
                            // Tracks the tap, then opens ContactAddActivity with CONTACT_MENU as
                            // the display source.
                            contactTracker.trackingService.trackEventWithValue("contact_tap_navigation_add_button", 0L, LinkedHashMap())
                            val intent = ContactAddActivity.createIntent(targetActivity, ContactAddActivity.DisplaySource.CONTACT_MENU)
                            startActivity(intent)
                            true
                        }

                        else -> false
                    }
                }
            },
            viewLifecycleOwner,
            Lifecycle.State.RESUMED
        )

        // Ignores the emitted value and reads the flow's current value instead. Like page 0 in
        // updateMenuVisibility, it shows search only when contacts exist or a search result is
        // shown, but it does not check the current page.
        viewModel.uiStateFlow.onEach {
            val viewState = viewModel.uiStateFlow.value.viewState
            searchMenuItem?.isVisible = viewState is ContactListUiState.ViewState.ContactsExisted ||
                    viewState is ContactListUiState.ViewState.SearchContactsFound ||
                    viewState is ContactListUiState.ViewState.SearchContactsNotFound
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Page 0 applies the view-state rule, pages 1 and 2 hide the item, and any other position
     * leaves it unchanged.
     */
    private fun updateMenuVisibility(selectedPosition: Int) {
        when (selectedPosition) {
            0 -> {
                searchMenuItem?.isVisible = viewModel.uiStateFlow.value.viewState.let { viewState ->
                    viewState is ContactListUiState.ViewState.ContactsExisted ||
                            viewState is ContactListUiState.ViewState.SearchContactsFound ||
                            viewState is ContactListUiState.ViewState.SearchContactsNotFound
                }
            }

            1 -> {
                searchMenuItem?.isVisible = false
            }

            2 -> {
                searchMenuItem?.isVisible = false
            }
        }
    }
}
