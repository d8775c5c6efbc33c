/*
 * Shows who reacted to a chat message as a fully expanded bottom sheet, with one pager page and
 * one tab per non-empty reaction type; each tab has an animated icon, the reaction's name and its
 * count. onCreateDialog looks the message up from the chat id argument. setupDialog inflates the
 * layout and registers a global layout listener, which leads to setBottomSheetHeight; that method
 * configures the sheet and, once the dialog is started, loads the users and builds the pager and
 * tabs. A configuration change reinflates the layout and runs setBottomSheetHeight again,
 * returning to the page in selectedTabPosition. Swipes and tab taps are tracked as separate
 * events, and skipTabTracking, shared by the pager and tab listeners, keeps a swipe from also
 * counting as a tap.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import app.dispatch.GlobalLayoutListener
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.chat.reaction.GetReactionWithUserUseCase
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.repository.ChatRepository
import com.pelnorel.android.domain.service.reaction.ReactionService
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.shard.adapter.ReactionUserListPagerAdapter
import com.pelnorel.android.shard.ext.launchDialogWhenStarted
import com.pelnorel.android.shard.legacy.databinding.DialogReactionUserListBinding
import com.pelnorel.android.shard.legacy.databinding.ReactionUserListTabItemBinding
import com.pelnorel.android.tracker.generated.ReactionTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import pl.droidsonroids.gif.GifDrawable

@AndroidEntryPoint
class ReactionUserListDialog : Hilt_ReactionUserListDialog() {

  companion object {

    /**
     * Argument key for the message's id, which onCreateDialog uses to look up the message.
     */
    private const val KEY_CHAT_ID = "chat_id"

    /**
     * Argument key read in setBottomSheetHeight and passed to the pager adapter; an absent value
     * reads as false.
     */
    private const val KEY_HAS_EXTERNAL_MEMBERS = "has_external_members"
  }

  @Inject lateinit var reactionService: ReactionService
  @Inject lateinit var trackingService: TrackingService

  /**
   * Built on first use, after injection has set trackingService; both tracking calls below go
   * through its trackingService.
   */
  private val reactionTracker by lazy {
    ReactionTracker(trackingService)
  }

  internal lateinit var listener: ViewTreeObserver.OnGlobalLayoutListener
  internal lateinit var binding: DialogReactionUserListBinding
  /**
   * Assigned in onCreateDialog only when the chat id argument and the chat are both found;
   * getReactionTypes and both trackers read it.
   */
  private lateinit var message: Chat

  /**
   * True while a drag is under way, so the tab selection that follows a swiped page isn't also
   * tracked as a tap.
   */
  private var skipTabTracking: Boolean = false

  /**
   * チャットにリアクションした人たち取得ユースケース
   */
  @Inject lateinit var getReactionWithUserUseCase: GetReactionWithUserUseCase

  /**
   * UserService
   */
  @Inject lateinit var userService: UserService

  /**
   * 選択中のタブの位置
   */
  private var selectedTabPosition = 0

  /**
   * ChatRepository
   */
  @Inject lateinit var chatRepository: ChatRepository

  /**
   * Position of the first non-empty reaction type the current account has used, or -1 if there is
   * none; with types [A, B, C] and the account on B and C, it returns 1.
   */
  private fun findSelectedReactionIndex(): Int {
    return getReactionTypes().indexOfFirst {
      reactionService.hasAccountReacted(it)
    }
  }

  /**
   * Positions in this list match the pager pages and the tabs, so an index from either one can be
   * used here.
   */
  private fun getReactionTypes(): ArrayList<ReactionType> {
    return message.getReactions(nonEmptyOnly = true)
  }

  /**
   * Runs on the first global layout of the root (see setupDialog) and again after a configuration
   * change.
   */
  internal fun setBottomSheetHeight() {
    val view = binding.root.parent as? View
    view?.let {
      val behavior = BottomSheetBehavior.from(it)
      behavior.state = BottomSheetBehavior.STATE_EXPANDED
      behavior.peekHeight = 0

      // Any move toward settling or hiding, such as a downward drag, dismisses the dialog instead
      // of leaving the sheet at another height.
      BottomSheetBehavior.from(it).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
          if (newState == BottomSheetBehavior.STATE_SETTLING || newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss()
          }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
          // no op.
        }
      })

      it.background = null

      launchDialogWhenStarted {
        val viewPager = binding.viewPager
        // Keeps every reaction page alive, so swiping between pages doesn't rebuild their lists.
        viewPager.offscreenPageLimit = message.getReactions(nonEmptyOnly = true).size

        val reactions = getReactionWithUserUseCase.fetchReactionsWithUsers(getReactionTypes())
        viewPager.adapter =
          ReactionUserListPagerAdapter(
            requireActivity(),
            requireArguments().getBoolean(KEY_HAS_EXTERNAL_MEMBERS),
            reactions,
            userService as UserServiceImpl
          )
        // Restores the last selected tab after onConfigurationChanged rebuilds the pager; this
        // runs before the listeners are added, so it isn't tracked.
        viewPager.currentItem = selectedTabPosition

        // Registered before setupWithViewPager adds TabLayout's own pager listener, so
        // onPageSelected here runs first, and onTabSelected then sees skipTabTracking still true.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

          // Latched on the first DRAGGING state and cleared in onPageSelected, or on IDLE when the
          // drag ends without a page change, so SETTLING doesn't drop it before the page changes.
          var swipePending: Boolean = false

          override fun onPageScrollStateChanged(state: Int) {
            // Only a drag starts a swipe; a SETTLING or IDLE state seen while nothing is pending
            // writes false to both flags, which also clears the true left behind by a tab tap.
            if (!swipePending) {
              swipePending = state == ViewPager.SCROLL_STATE_DRAGGING
              skipTabTracking = swipePending
            } else if (state == ViewPager.SCROLL_STATE_IDLE) {
              swipePending = false
              skipTabTracking = false
            }
          }

          override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
          }

          // A swipe logs one event and clears swipePending, but skipTabTracking stays true until
          // onTabSelected flips it.
          override fun onPageSelected(position: Int) {
            if (swipePending) {
              val type = getReactionTypes()[position].type
              val messageId = message.messageId
              val authorId = message.accountId
              val properties = LinkedHashMap<String, Any>()
              properties["reaction_type"] = type
              properties["message_id"] = messageId
              properties["message_author_id"] = authorId
              reactionTracker.trackingService.track("timeline_swipe_reaction_user_list", 0L, properties)
              swipePending = false
            }
          }
        })

        val tabLayout = binding.tabLayout
        // The indicator starts black only when the restored tab is the account's own reaction;
        // when the account has used none (-1), it stays gray.
        val selectedIndex = findSelectedReactionIndex()
        tabLayout.setSelectedTabIndicatorColor(
          if (selectedIndex != -1 && selectedTabPosition == selectedIndex) {
            ContextCompat.getColor(tabLayout.context, R.color.black_white)
          } else {
            ContextCompat.getColor(tabLayout.context, R.color.gray_025_white_alpha_25)
          }
        )
        tabLayout.setupWithViewPager(binding.viewPager, false)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
          override fun onTabSelected(tab: TabLayout.Tab?) {
            // Saved so the pager can return to this tab after a configuration change; a null tab
            // falls back to 0.
            selectedTabPosition = tab?.position ?: 0
            if (!skipTabTracking) {
              val type = getReactionTypes()[selectedTabPosition].type
              val messageId = message.messageId
              val authorId = message.accountId
              val properties = LinkedHashMap<String, Any>()
              properties["reaction_type"] = type
              properties["message_id"] = messageId
              properties["message_author_id"] = authorId
              reactionTracker.trackingService.track("timeline_tap_reaction_user_list", 0L, properties)
            }
            // After a tap this becomes true until the pager's next scroll-state change rewrites
            // it; after a swipe it goes from true back to false.
            skipTabTracking = ! skipTabTracking
            val selectedIndex = findSelectedReactionIndex()
            // onTabUnselected has already set the indicator to gray, so only the account's own
            // reaction tab turns it black.
            if (selectedIndex != -1 && selectedTabPosition == selectedIndex) {
              tabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(tabLayout.context, R.color.black_white)
              )
            }
          }

          override fun onTabUnselected(tab: TabLayout.Tab?) {
            tabLayout.setSelectedTabIndicatorColor(
              ContextCompat.getColor(tabLayout.context, R.color.gray_025_white_alpha_25)
            )
          }

          override fun onTabReselected(tab: TabLayout.Tab?) {
          }
        })

        val context = requireActivity()
        // Tabにアイコンを埋め込む
        getReactionTypes().forEachIndexed { index, type ->
          val customView = layoutInflater.inflate(R.layout.reaction_user_list_tab_item, null)
          val itemBinding = ReactionUserListTabItemBinding.bind(customView)

          val gifDrawable = GifDrawable(context.resources, type.getDrawable(context))
          Glide.with(context)
            .asDrawable()
            .load(gifDrawable)
            .into(itemBinding.timelineReactionIcon)

          // Reactions the account has used get the strong text color; all others are dimmed.
          val textColor = if (reactionService.hasAccountReacted(type)) {
            ContextCompat.getColor(context, R.color.black_white)
          } else {
            ContextCompat.getColor(context, R.color.gray_055_white_alpha_55)
          }
          itemBinding.timelineReactionText.setTextColor(textColor)
          // The reaction's name, then its count; a null account list shows "0".
          itemBinding.timelineReactionText.text = "${type.getName(context)} ${type.accountIds?.size ?: 0}"

          // The tabs come from setupWithViewPager; if no tab exists at this index, getTabAt
          // returns null and this custom view goes unused.
          binding.tabLayout.getTabAt(index)?.setCustomView(customView)
        }
      }
    }
  }

  /**
   * Reinflates the layout under the new configuration, replaces the content view, and calls
   * setBottomSheetHeight directly to rebuild the pager and tabs at selectedTabPosition.
   */
  override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)

    // データバインディングを再生成
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_reaction_user_list, null, false)
    dialog?.setContentView(binding.root)
    setBottomSheetHeight()
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    // Every path returns the default dialog; the early returns only skip assigning message when
    // the argument or the chat is missing.
    val chatId = requireArguments().getString(KEY_CHAT_ID) ?: return super.onCreateDialog(savedInstanceState)
    message = chatRepository.findChat(chatId) ?: return super.onCreateDialog(savedInstanceState)
    return super.onCreateDialog(savedInstanceState)
  }

  override fun setupDialog(dialog: Dialog, style: Int) {
    // Dialogのレイアウトを指定する
    binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_reaction_user_list, null, false)
    dialog.setContentView(binding.root)

    // Registered on the newly inflated root, so the sheet is set up from this listener rather than
    // from here.
    listener = GlobalLayoutListener(this, 2)
    binding.root.viewTreeObserver.addOnGlobalLayoutListener(listener)
  }
}
