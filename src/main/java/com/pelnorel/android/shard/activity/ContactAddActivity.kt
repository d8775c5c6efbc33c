/*
 * Hosts a three-page contact-adding screen: a ViewPager2 with invite, user search and
 * invite-by-address pages, linked to tabs. Callers build the launching intent with createIntent,
 * which carries a display source string that is forwarded to the invite page, plus an initial tab
 * index. Page changes after the first emission are logged and toggle the shared search field: on
 * page 1 it is shown and focused with the keyboard, and on pages 0 and 2 it is hidden with the
 * keyboard closed. Leaving through the back key or the up button logs how the user left, then runs
 * finish, which closes the keyboard.
 */
package com.pelnorel.android.shard.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelnorel.android.shard.legacy.databinding.ActivityContactAddBinding
import com.pelnorel.android.shard.ext.dataBinding
import com.pelnorel.android.shard.ext.trackLogAction
import com.pelnorel.android.shard.fragment.ContactInviteByAddressFragment
import com.pelnorel.android.shard.fragment.ContactInviteFragment
import com.pelnorel.android.shard.fragment.ContactSearchListFragment
import com.pelnorel.android.shard.tracker.contact.add.ContactAddTracker
import com.pelnorel.android.shard.viewmodel.ContactAddViewModel
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.ldralighieri.corbind.viewpager2.pageSelections

@AndroidEntryPoint
class ContactAddActivity : Hilt_ContactAddActivity(), ContactTapListener {

  companion object {
    /**
     * EXTRA_SOURCE has the same text as the argument key that the pager adapter puts on the invite
     * page.
     */
    private const val EXTRA_SOURCE = "display_source"
    private const val EXTRA_TAB_INDEX = "tab_index"

    /**
     * For example, createIntent(ctx, DisplaySource.CONTACT_MENU, 1) opens on the search page with
     * the source "contact_menu".
     */
    fun createIntent(context: Context, source: DisplaySource, tabIndex: Int = 0): Intent {
      return Intent(context, ContactAddActivity::class.java).apply {
        putExtra(EXTRA_SOURCE, source.value)
        putExtra(EXTRA_TAB_INDEX, tabIndex)
      }
    }
  }

  /**
   * Only value is stored in the intent, so the receiving side sees a plain string, not the enum.
   */
  enum class DisplaySource(val value: String) {
    MYCHAT_TIMELINE_TOP_ONBOARDING("mychat_timeline_top_onboarding"),
    ROOM_LIST_MENU("room_list_menu"),
    CONTACT_MENU("contact_menu"),
    CONTACT_LIST_ROW("contact_list_row"),
    CONTACT_LIST_EMPTY_VIEW("contact_list_empty_view"),
    ACCOUNT_SECTION_INVITE_BY_EMAIL("account_section_invite_by_email"),
    ACCOUNT_SECTION_INVITE_BY_ADDRESS("account_section_invite_by_address"),
    ACCOUNT_SECTION_SEARCH_USERS("account_section_search_users")
  }

  /**
   * Pages are created on demand by position, and only the invite page receives the source.
   */
  class ContactAddPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val source: String
  ) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int {
      // Must agree with the positions handled in createFragment, in the tab titles and in the
      // page-selection handlers.
      return 3
    }

    override fun createFragment(position: Int): Fragment {
      return when (position) {
        0 -> ContactInviteFragment().apply {
          // Keeps any existing arguments and adds the source. If the extra was absent, an empty
          // string arrives because of orEmpty.
          arguments = (arguments ?: Bundle()).apply {
            putString("display_source", source)
          }
        }
        1 -> ContactSearchListFragment()
        2 -> ContactInviteByAddressFragment()
        else -> error("Invalid position = $position")
      }
    }
  }

  internal val binding by dataBinding<ActivityContactAddBinding>()

  // Only accessed so that the view model is created together with this screen.
  private val viewModel by viewModels<ContactAddViewModel>()

  /**
   * Bound to the main looper so the delayed focus runs on the UI thread.
   */
  private val mainHandler = Handler(Looper.getMainLooper())

  /**
   * Resolved on first use. If the service cannot be cast, error throws IllegalStateException.
   */
  private val inputMethodManager by lazy {
    getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
        ?: error("Can not get input method manager")
  }

  /**
   * A missing intent or extra yields an empty string.
   */
  private val source by lazy {
    intent?.getStringExtra(EXTRA_SOURCE).orEmpty()
  }

  private val pagerAdapter by lazy {
    ContactAddPagerAdapter(supportFragmentManager, lifecycle, source)
  }

  /**
   * Falls back to page 0 when the intent or extra is absent.
   */
  private val initialTabIndex by lazy {
    intent?.getIntExtra(EXTRA_TAB_INDEX, 0) ?: 0
  }

  /**
   * Called by the pages through ContactTapListener. It moves focus only and does not open the
   * keyboard itself.
   */
  override fun focusSearchInput() {
    binding.editText.requestFocus()
  }

  /**
   * Returns null when no view has focus; otherwise it returns the input method manager's result.
   */
  fun hideSoftKeyboard(): Boolean? {
    return currentFocus?.let { inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0) }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_contact_add)

    setSupportActionBar(binding.contactAddToolbar)
    supportActionBar?.apply {
      setTitle(R.string.contact_add)
      setDisplayHomeAsUpEnabled(true)
    }

    binding.contactAddViewpager.adapter = pagerAdapter
    // With only three pages, a limit of 3 lets all created pages stay attached instead of being
    // destroyed when off screen.
    binding.contactAddViewpager.offscreenPageLimit = 3
    // Position 0 shows the invite title, 1 the search title, and any other position the address
    // title.
    TabLayoutMediator(
        binding.contactAddTablayout,
        binding.contactAddViewpager
    ) { tab, position ->
      tab.text = getString(
          when (position) {
            0 -> R.string.contact_add_tab_invite
            1 -> R.string.contact_add_tab_search
            else -> R.string.contact_add_tab_address
          }
      )
    }.attach()

    // pageSelections emits the current page when collection starts, and drop(1) skips that value,
    // so only later selections are logged and change the search field.
    binding.contactAddViewpager.pageSelections()
        .drop(1)
        .onEach { position ->
          viewModel
          when (position) {
            0 -> ContactAddTracker.logSelectTab("invite")
            1 -> ContactAddTracker.logSelectTab("user_search")
            2 -> ContactAddTracker.logSelectTab("address")
            else -> error("Invalid position = $position")
          }
          when (position) {
            0, 2 -> {
              hideSoftKeyboard()
              binding.editText.isVisible = false
            }
            1 -> {
              binding.editText.isVisible = true
              // Focus and showSoftInput run 50 ms after the selection, posted to the main looper,
              // not immediately.
              mainHandler.postDelayed({
                binding.editText.requestFocus()
                inputMethodManager.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
              }, 50)
            }
            else -> error("Invalid position = $position")
          }
        }
        .launchIn(lifecycleScope)

    // Open the tab requested by the caller
    binding.contactAddViewpager.setCurrentItem(initialTabIndex, false)

    // The search action closes the keyboard and hands the query to the search page; other actions
    // fall through to the default handling.
    binding.editText.setOnEditorActionListener { _, actionId, _ ->
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        hideSoftKeyboard()
        // Only search pages currently held by supportFragmentManager receive the query; if none is
        // held, nothing is sent.
        supportFragmentManager.fragments.filterIsInstance<ContactSearchListFragment>()
            .forEach { it.addSearchViewModel.onSearchContactAction(binding.editText.text.toString()) }
        // Returning true consumes the action, so the default editor handling does not also run.
        true
      } else {
        false
      }
    }

    // ContextMenuを非表示にする
    binding.editText.customSelectionActionModeCallback = object : ActionMode.Callback {
      // Returning false here stops the selection action mode from starting, which is how the menu
      // stays hidden.
      override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
      }

      override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
      }

      override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return false
      }

      override fun onDestroyActionMode(mode: ActionMode?) {
      }
    }

    // The placeholder string is parsed as legacy-mode HTML, so markup in the resource shows as
    // styling.
    binding.editText.hint = Html.fromHtml(getString(R.string.contact_search_placeholder), Html.FROM_HTML_MODE_LEGACY)

    // Replaces default back handling: it logs "back_key", then calls finish, which closes the
    // keyboard.
    this.onBackPressedDispatcher.addCallback {
      viewModel
      ContactAddTracker.logTapBackAction("back_key")
      finish()
    }

    viewModel
    // Runs on every onCreate, so a recreated activity logs the open event again.
    trackLogAction(0L, "ContactAddTracker", "contact_add_open")
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // android.R.id.home is the up arrow enabled by setDisplayHomeAsUpEnabled above.
    return if (item.itemId == android.R.id.home) {
      viewModel
      ContactAddTracker.logTapBackAction("button")
      finish()
      true
    } else {
      super.onOptionsItemSelected(item)
    }
  }

  /**
   * Every exit through finish, whether from the back key, the up button or elsewhere, hides the
   * keyboard before the activity closes.
   */
  override fun finish() {
    hideSoftKeyboard()
    super.finish()
  }

}
