package com.pelnorel.android.shard.adapter

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.CommonUtils
import com.bumptech.glide.Glide
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.GroupChatOnboardingState
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.MyChatOnboardingState
import com.pelnorel.android.domain.model.ReactionType
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.domain.service.reaction.ReactionService
import com.pelnorel.android.domain.usecase.BookmarkUseCase
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.shard.activity.ContactAddActivity
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.di.BrowserLauncherEntryPoint
import com.pelnorel.android.shard.fragment.dialog.MessageCopyDialog
import com.pelnorel.android.shard.helper.BrowserLauncher
import com.pelnorel.android.shard.legacy.databinding.CwReactionListBinding
import com.pelnorel.android.shard.legacy.databinding.CwViewDeletedChatBinding
import com.pelnorel.android.shard.legacy.databinding.TimelineBlankItemBinding
import com.pelnorel.android.shard.legacy.databinding.TimelineItemBinding
import com.pelnorel.android.shard.legacy.databinding.TimelineMessageLimitationItemBinding
import com.pelnorel.android.shard.legacy.databinding.TimelineWelcomeItemBinding
import com.pelnorel.android.shard.log.MessageCopyDialogTrack
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.android.shard.tracker.MessageLimitTracker
import com.pelnorel.android.shard.tracker.MessageLimitTrackerImpl
import com.pelnorel.android.shard.tracker.Tracker
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.util.notExists
import com.pelnorel.android.shard.view.CwReactionView
import com.pelnorel.android.shard.view.LinkPreviewView
import com.pelnorel.android.shard.view.composable.onboarding.GroupChatOnboardingLayout
import com.pelnorel.android.shard.view.composable.onboarding.MyChatOnboardingLayout
import com.pelnorel.android.shard.view.messagelimitation.MessageLimitationView
import com.pelnorel.android.tracker.generated.GroupChatOnboardingTracker
import com.pelnorel.android.tracker.generated.MyChatOnboardingTracker
import com.pelnorel.android.tracker.generated.TimelineTracker
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.EntryPointAccessors
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.atomic.AtomicBoolean
import jp.ecstudio.chatworkandroid.R

class TimelineAdapter(
    val context: Context,
    val canViewDeleted: Boolean,
    private val highlightChatId: String,
    private val roomId: Long,
    private val isFirstTime: Boolean,
    private val onMessageClick: (Chat, Boolean) -> Unit, /* MessageItem, isBookmarked */
    private val onMessageLongClick: (String, Bundle) -> Unit,
    private val onLoadMoreTop: () -> Unit,
    private val onLoadMoreBottom: () -> Unit,
    internal val onUserClick: (View, User) -> Unit,
    private val onUrlClick: (String) -> Unit,
    internal val onChatAction: (Chat, String?) -> Unit,
    private val onGroupShare: () -> Unit,
    private val bookmarkUseCase: BookmarkUseCase,
    private val onLinkPreviewLoaded: (List<Link>, (Int, LinkPreview) -> Unit) -> Unit,
    private val reactionService: ReactionService,
    private val chatService: ChatService,
    private val userDao: UserDao,
    private val showLinkPreviews: Boolean,
    private val myChatTracker: MyChatOnboardingTracker,
    private val groupChatTracker: GroupChatOnboardingTracker,
    private val timelineTracker: TimelineTracker,
    private val messageLimitTracker: MessageLimitTracker,
    private val tracker: Tracker,
    private val logger: Logger,
    private val buildConfigProvider: BuildConfigProvider,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    View.OnClickListener,
    View.OnLongClickListener {

    /**
     * Resolved from the application's Hilt entry point on first use.
     */
    private val browserLauncher: BrowserLauncher by lazy {
        val hiltEntryPoint = EntryPointAccessors.fromApplication(
            context,
            BrowserLauncherEntryPoint::class.java
        )
        hiltEntryPoint.getBrowserLauncher()
    }

    /**
     * The message whose index equals unreadSeq gets the unread line and pill.
     */
    var unreadSeq: Long = 0
    var isLoadingTop: Boolean = false
    var isLoadingBottom: Boolean = false
    private var recyclerView: RecyclerView? = null
    var oldSize: Int = 0
    var newSize: Int = 0
    var lastSyncTime: Long = 0L
    var firstSeq: Long = 0L
    var lastReadSeq: Long = 0L
    var myChatOnboardingState = MyChatOnboardingState.HIDE
    var groupChatOnboardingState = GroupChatOnboardingState.HIDE
    private val inflater = LayoutInflater.from(context)
    private val mentionColor: Int = ContextCompat.getColor(
        context,
        R.color.hummingbird
    )
    private val deletedText: String = context.getString(R.string.chat_deleted)
    private val avatarSize: Int
    private val minItemHeight: Int = CommonUtils.dimensionToPixels(72f, 1)
    private val smallGap: Int = CommonUtils.dimensionToPixels(4f, 1)
    private val mediumGap: Int = CommonUtils.dimensionToPixels(10f, 1)
    private val largeGap: Int = CommonUtils.dimensionToPixels(12f, 1)
    private val bottomPadding: Int = CommonUtils.dimensionToPixels(14f, 1)
    private val reactionMarginVertical: Int = CommonUtils.dimensionToPixels(6f, 1)
    private val reactionMarginHorizontal: Int = CommonUtils.dimensionToPixels(8f, 1)
    val messageMap: MessageMap = MessageMap()
    var messageIds: Array<String> = emptyArray()
    internal val isReactionPending = AtomicBoolean(false)
    private var reactionTypeInProgress: String = ""

    private val emptyChatList = emptyList<String>()

    /**
     * The count comes from messageMap but positions index into messageIds. The two agree only
     * while messageIds is rebuilt after every key change, which replaceMessages does.
     */
    override fun getItemCount(): Int = messageMap.size

    /**
     * Message ids must be numeric strings, otherwise toLong throws. Positions past the end return
     * -1.
     */
    override fun getItemId(position: Int): Long {
        if (messageIds.size <= position) return -1
        return messageIds[position].toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The MY_CHAT entry becomes an onboarding row. The my-chat check runs first, so it wins
        // when both onboarding states are SHOW. When neither is SHOW, the entry falls through to
        // the checks below.
        if (messageMap[messageIds[position]] == Chat.MY_CHAT &&
            myChatOnboardingState == MyChatOnboardingState.SHOW
        ) {
            return ITEM_TYPE_MY_CHAT_ONBOARDING
        }
        if (messageMap[messageIds[position]] == Chat.MY_CHAT &&
            groupChatOnboardingState == GroupChatOnboardingState.SHOW
        ) {
            return ITEM_TYPE_GROUP_CHAT_ONBOARDING
        }

        // A deleted message that may not be shown becomes a blank row. This check comes before the
        // OTHER_CHAT test, so the deleted flag takes precedence.
        if (messageMap[messageIds[position]]?.deleted == true && !canViewDeleted) {
            return ITEM_TYPE_BLANK
        }
        if (messageMap[messageIds[position]] == Chat.OTHER_CHAT) {
            return ITEM_TYPE_MESSAGE_LIMITATION
        }
        return ITEM_TYPE_DEFAULT
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // With no item animator, inserts and changes are applied in place without animation.
        recyclerView.itemAnimator = null
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    init {
        val resources = context.resources ?: throw IllegalStateException("Can not get resources")
        val displayMetrics = resources.displayMetrics
            ?: throw IllegalStateException("Can not get displayMetrics")
        // Icon size is 14dp in pixels. At density 3.0 that is 42px.
        avatarSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            14f,
            displayMetrics,
        ).toInt()

        // The copy dialog's result goes to onMessageLongClick, scoped to the activity's lifecycle.
        // FragmentManager keeps one listener per key, so a later registration for the same key
        // replaces this one. Without a FragmentActivity no listener is registered.
        if (context is FragmentActivity) {
            context.supportFragmentManager.setFragmentResultListener(
                MessageCopyDialog.REQUEST_KEY,
                context,
            ) { requestKey, result ->
                onMessageLongClick(requestKey, result)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (messageIds.size <= position) return
        val message = messageMap[messageIds[position]] ?: return
        val isUnreadMessage: Boolean = message.index == unreadSeq
        val bookmarked: Boolean =
            bookmarkUseCase.isBookmarked(message.roomId, message.messageId)

        // Binding any of the first six positions (0..5) asks for older messages once. The caller
        // must reset isLoadingTop before another request can fire.
        if ((position <= 5) && !isLoadingTop) {
            isLoadingTop = true
            onLoadMoreTop()
        }

        // With 100 items, positions 96..99 ask for newer messages. The caller must reset
        // isLoadingBottom.
        if ((position > messageMap.size - 5) && !isLoadingBottom) {
            isLoadingBottom = true
            onLoadMoreBottom()
        }

        when (holder) {
            is TimelineViewHolder -> {
                holder.binding.apply {
                    timelineItemUnreadLine.isVisible = isUnreadMessage
                    timelineItemUnreadPill.isVisible = isUnreadMessage

                    val isUnreadPill = isUnreadMessage

                    // True when this message sits at or after the first unread message and every
                    // message from the first unread up to the one before this is deleted. If this
                    // message is the first unread, the range is empty, so the result is true.
                    // Positions in messageMap.values and indices in messageIds are used
                    // interchangeably, which relies on messageIds being built from the same key
                    // order.
                    val isAllDeletedUntilFirstUnread = {
                        if (canViewDeleted) false
                        else {
                            findFirstUnread()?.let { firstUnreadChat ->
                                val currentIndex: Int = messageMap.values.indexOf(message)
                                val lastUnreadIndex: Int =
                                    messageMap.values.indexOf(firstUnreadChat)

                                if (lastUnreadIndex == -1) false
                                else if (currentIndex < lastUnreadIndex) false
                                else {
                                    ((lastUnreadIndex..(currentIndex - 1)).firstOrNull { i ->
                                        messageMap[messageIds[i]]?.let { msg ->
                                            !msg.deleted
                                        } ?: false
                                    }) == null
                                }
                            } ?: false
                        }
                    }()

                    // <editor-fold desc="Date & Pill Space">
                    when {
                        message.flagged -> {
                            timelineItemDate.isVisible = true
                            timelineItemDate.text =
                                chatService.formatDateWithWeekday(message)

                            timelineItemPillSpace.isVisible = true
                        }

                        else -> {
                            // Walk back over hidden deleted messages of the same day
                            // until a shown message or another day is found
                            var diffDate = false
                            // At the first position the loop does not run and diffDate stays
                            // false, so the date is shown there only for flagged messages.
                            var index = messageMap.values.indexOf(message) - 1
                            while (index > -1) {
                                val previous = messageMap[messageIds[index]] ?: break
                                if (chatService.formatDateTime(previous) != chatService.formatDateTime(message)) {
                                    diffDate = true
                                    break
                                }
                                // When deleted messages are visible, the previous message is
                                // always shown, so the walk stops at the first step.
                                if (!previous.deleted || canViewDeleted) break
                                index--
                            }

                            when {
                                diffDate -> {
                                    timelineItemDate.isVisible = true
                                    timelineItemDate.text =
                                        chatService.formatDateWithWeekday(message)

                                    timelineItemPillSpace.isVisible = isUnreadPill
                                }

                                else -> {
                                    timelineItemDate.isVisible = false
                                    // With no date header, the pill space is still reserved when
                                    // the unread pill is shown, or when only hidden deleted
                                    // messages lie between the first unread and this message.
                                    timelineItemPillSpace.isVisible =
                                        isUnreadPill || isAllDeletedUntilFirstUnread
                                }
                            }
                        }
                    }
                    // </editor-fold>

                    val user = userDao.findUserById(message.accountId)
                    timelineItemName.text = user.name
                    (Glide.with(context.applicationContext) as GlideRequests)
                        .load(user.avatarUrl)
                        .circleCrop()
                        .error(R.drawable.ico_avatar_not_found)
                        .transition(ViewUtils.createCrossFadeOptions())
                        .into(timelineItemAvatar)

                    // The listener is reset on every bind, so a recycled holder opens the user it
                    // now shows.
                    timelineItemAvatar.setOnClickListener {
                        onUserClick(it, user)
                    }
                    val syntax =
                        PelnorelSyntax(context, message, emptyChatList)
                    val deleted = message.deleted
                    val links = message.links
                    val itemContainer = root
                    val linkPreviewWrapper = timelineItemViewLinkPreviewWrapper
                    val viewWrapper = timelineItemViewWrapper
                    // Deleted messages that may not be shown get the blank view type, so only
                    // these two cases reach this holder.
                    when {
                        !deleted -> {
                            itemContainer.isEnabled = true
                            viewWrapper.removeAllViews()
                            syntax.render(viewWrapper)
                            // The compact layout without avatar, name or time is used only when
                            // the message is both a system message and auto-created.
                            if (!message.isSystemMessage || !message.isAutoCreatedMessage) {
                                timelineItemAvatar.isVisible = true
                                timelineItemName.isVisible = true
                                timelineItemEdited.isVisible = true
                                timelineItemTime.isVisible = true
                                wrapper.minimumHeight = minItemHeight
                                ViewUtils.setTopAndRightMargins(viewWrapper, smallGap, largeGap)
                                viewWrapper.setPadding(0, 0, 0, bottomPadding)
                            } else {
                                timelineItemMentionBorder.isVisible = false
                                timelineItemAvatar.isVisible = false
                                timelineItemName.isVisible = false
                                timelineItemEdited.isVisible = false
                                timelineItemTime.isVisible = false
                                wrapper.minimumHeight = 0
                                ViewUtils.setTopAndRightMargins(viewWrapper, 0, 0)
                                viewWrapper.setPadding(
                                    bottomPadding,
                                    mediumGap,
                                    mediumGap,
                                    bottomPadding
                                )
                            }
                        }

                        canViewDeleted -> {
                            // A visible deleted message stays clickable only while it is
                            // bookmarked.
                            itemContainer.isEnabled =
                                bookmarked
                            val binder: CwViewDeletedChatBinding =
                                DataBindingUtil.inflate(
                                    inflater,
                                    R.layout.cw_view_deleted_chat,
                                    viewWrapper,
                                    false
                                )

                            binder.deletedChatMessage.text = deletedText
                            timelineItemAvatar.isVisible = true
                            timelineItemName.isVisible = true
                            timelineItemEdited.isVisible = true
                            timelineItemTime.isVisible = true
                            wrapper.minimumHeight = minItemHeight
                            ViewUtils.setTopAndRightMargins(viewWrapper, smallGap, largeGap)
                            viewWrapper.setPadding(0, 0, 0, bottomPadding)

                            viewWrapper.removeAllViews()
                            viewWrapper.addView(binder.root)

                            // Clearing links and existing previews keeps the preview step below
                            // from showing previews for a deleted message.
                            links.clear()
                            linkPreviewWrapper.removeAllViews()
                        }
                    }
                    timelineItemBookmark.isVisible = bookmarked
                    // talkTime is in epoch seconds and is shown in the device's time zone.
                    timelineItemTime.text = ZonedDateTime
                        .ofInstant(
                            Instant.ofEpochSecond(message.talkTime),
                            ZoneId.systemDefault()
                        )
                        .format(timeFormatter)

                    timelineItemEdited.isVisible = message.isUpdatedSinceTalk()
                    // The mention background takes precedence over the highlight background. The
                    // highlight borders below are applied either way.
                    when {
                        message.mention -> {
                            timelineItemBackground.setBackgroundColor(mentionColor)
                            timelineItemMentionBorder.isVisible = true
                        }

                        else -> {
                            if (message.messageId == highlightChatId) {
                                timelineItemBackground.setBackgroundColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.white_alice_040
                                    )
                                )
                            } else {
                                // Recycled holders may carry an earlier background, so it is
                                // cleared explicitly.
                                timelineItemBackground.background = null
                            }
                            timelineItemMentionBorder.isVisible = false
                        }
                    }
                    timelineItemTopBorder.isVisible = message.messageId == highlightChatId
                    timelineItemBottomBorder.isVisible = message.messageId == highlightChatId
                    timelineItemLeftBorder.isVisible = message.messageId == highlightChatId
                    timelineItemRightBorder.isVisible = message.messageId == highlightChatId
                    timelineItemMessageMoveArrow.isVisible = message.messageId == highlightChatId
                    run {
                        if (!showLinkPreviews) return@run
                        val childCount = linkPreviewWrapper.childCount
                        if (childCount == 0 && links.isEmpty()) return@run

                        // the shown previews still match the links, nothing to do
                        if (childCount == links.size &&
                            (0 until childCount).all { i ->
                                (linkPreviewWrapper.getChildAt(i) as LinkPreviewView).url == links[i].url
                            }
                        ) return@run

                        linkPreviewWrapper.removeAllViews()
                        // Previews are requested only for one to four links. With five or more
                        // links the wrapper stays empty.
                        if (links.isNotEmpty() && links.size <= 4) {
                            // Results may arrive one link at a time and in any order. Each preview
                            // is tagged with its link index and inserted in index order. With tags
                            // [0, 2] on screen, index 1 goes to child position 1, giving [0, 1,
                            // 2], and index 3 is appended. An index already on screen is dropped.
                            onLinkPreviewLoaded(links) { index, result ->
                                // The holder may have been recycled for another message meanwhile.
                                if (getChatAt(holder.adapterPosition).messageId != message.messageId) {
                                    return@onLinkPreviewLoaded
                                }
                                val view = LinkPreviewView(context)
                                view.tag = index
                                val link = links[index]
                                view.link = link
                                view.linkPreview = result
                                
                                val container =
                                    (holder as TimelineViewHolder).binding.timelineItemViewLinkPreviewWrapper
                                var shouldAddToEnd = true
                                for (i in 0 until container.childCount) {
                                    // Every child of the preview wrapper must carry an Int tag,
                                    // otherwise this cast throws.
                                    val childTag = container.getChildAt(i).tag as Int

                                    // a preview for this link is already shown
                                    if (childTag == index) {
                                        shouldAddToEnd = false
                                        break
                                    }

                                    if (container.getChildAt(i).tag as Int > index) {
                                        container.addView(view, i)
                                        shouldAddToEnd = false
                                        break
                                    }
                                }
                                if (shouldAddToEnd) {
                                    container.addView(view)
                                }
                            }
                        }
                    }
                    timelineItemRoomWrapper.isVisible = false

                    // reactionTypeInProgress is adapter-wide and is cleared right after this
                    // filter. The exclusion therefore applies to whichever item binds next,
                    // normally the rebind requested when the reaction animation finishes.
                    val filteredReactions: MutableList<ReactionType> = mutableListOf()
                    for (type in message.getReactions(false)) {
                        if (type.type != reactionTypeInProgress) {
                            filteredReactions.add(type)
                        }
                    }
                    reactionTypeInProgress = ""

                    val reactionView: CwReactionListBinding = timelineItemViewReaction
                    val reactionLayout: FlexboxLayout = reactionView.reactionFlexbox
                    reactionLayout.isVisible = false

                    when {
                        filteredReactions.isNotEmpty() && !message.deleted -> {
                            reactionLayout.isVisible = true
                            filteredReactions.forEachIndexed { index, reactionType ->
                                val rView = reactionLayout.children.find {
                                    it.tag == reactionType.type
                                } as? CwReactionView

                                val hasExistingChild = rView != null
                                val userCount = reactionType.accountIds?.size ?: 0

                                val newReactionView = rView ?: CwReactionView(context).apply {
                                    layoutParams = FlexboxLayout.LayoutParams(
                                        ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    ).apply {
                                        setMargins(
                                            0,
                                            reactionMarginVertical,
                                            reactionMarginHorizontal,
                                            reactionMarginVertical
                                        )
                                    }
                                }

                                newReactionView.reactionType = reactionType
                                newReactionView.tag = reactionType.type

                                val currentType = reactionType
                                val currentMessage = message
                                // When the animation ends, the pending flag is cleared. On
                                // completion the captured reactionsJson is copied onto whatever
                                // Chat is now stored under this id, which may be a newer object
                                // after addChat, and then the row is rebound.
                                newReactionView.onAnimationDone = { done ->
                                    isReactionPending.compareAndSet(true, false)
                                    if (done) {
                                        reactionTypeInProgress = currentType.type
                                        messageMap[currentMessage.messageId]?.let {
                                            it.reactionsJson = currentMessage.reactionsJson
                                        }
                                        notifyItemChanged(indexOfChat(currentMessage.messageId))
                                    }
                                }

                                // A new view is added at its position in the filtered list. A view
                                // whose reaction has no users is configured but never added.
                                if (!hasExistingChild && userCount > 0) {
                                    reactionLayout.addView(newReactionView, index)
                                }

                                // The add animation plays only for a newly created placeholder
                                // that the current account is alone in reacting with.
                                if (reactionService.hasAccountReacted(reactionType) && userCount == 1 && reactionType.isPlaceholder
                                    && !hasExistingChild
                                ) {
                                    newReactionView.playAddAnimation()
                                }

                                newReactionView.setOnClickListener {
                                    onChatAction(
                                        currentMessage,
                                        currentType.type
                                    )
                                }
                            }

                            val reactionIds = filteredReactions.map { it.type }

                            // Views for types no longer present are removed. Children that are not
                            // CwReactionView, such as the add button, are kept.
                            reactionLayout.children
                                .filter { it is CwReactionView && it.tag !in reactionIds }
                                .toList()
                                .forEach { reactionLayout.removeView(it) }

                            val binder = reactionView.userListItem
                            binder.root.setOnClickListener {
                                onChatAction(
                                    message,
                                    ""
                                )
                            }
                        }

                        else -> {
                            // No reactions to show, or the message is deleted: every reaction view
                            // is removed and the layout stays hidden.
                            reactionLayout.children
                                .filter { it is CwReactionView }
                                .toList()
                                .forEach { reactionLayout.removeView(it) }
                        }
                    }
                }
            }

            is WelcomeViewHolder -> {
                // The welcome title differs for a first-time visit.
                val title = if (isFirstTime) {
                    context.getString(R.string.mychat_onboarding_title_welcome)
                } else {
                    context.getString(R.string.mychat_onboarding_title)
                }
                holder.binding.welcomeView.setContent {
                    MyChatOnboardingLayout(
                        onInviteClick = {
                            myChatTracker.trackingService.trackEventWithValue(
                                "mychat_onboarding_click_invite_button",
                                roomId,
                                LinkedHashMap()
                            )

                            context.startActivity(
                                ContactAddActivity.createIntent(
                                    context,
                                    ContactAddActivity.DisplaySource.MYCHAT_TIMELINE_TOP_ONBOARDING
                                )
                            )
                        },
                        onHelpClick = {
                            myChatTracker.trackingService.trackEventWithValue(
                                "mychat_onboarding_click_help",
                                roomId,
                                LinkedHashMap()
                            )

                            val url =
                                context.getString(R.string.mychat_onboarding_help_url)
                            browserLauncher.openWebBrowser(
                                context = context,
                                uri = url.toUri(),
                            ) {
                                // A failed browser launch is logged and a notice is shown.
                                logger.logWithError(TAG_NAME, it)
                                context.showNotice(false, R.string.invalid_link)
                            }
                        },
                        headerTitle = title,
                    )
                }
            }

            is GroupChatOnboardingViewHolder -> {
                holder.binding.welcomeView.setContent {
                    GroupChatOnboardingLayout(
                        onClickOfShareContact = {
                            groupChatTracker.trackingService.trackEventWithValue(
                                "groupchat_onboarding_click_share_button",
                                roomId,
                                LinkedHashMap()
                            )

                            onGroupShare()
                        }
                    )
                }
            }

            is MessageLimitationViewHolder -> {
                holder.binding.limitationView.setContent {
                    MessageLimitationView(
                        onLinkClick = { url ->
                            browserLauncher.openWebBrowser(
                                context = context,
                                uri = url.toUri(),
                            )
                        },
                        onTextTapped = {
                            (messageLimitTracker as MessageLimitTrackerImpl).tracker.sendEvent(
                                "MessageLimitTracker",
                                "free_plan_limit_notification_view_tap_free_plan_limited_notification",
                                LinkedHashMap()
                            )
                        },
                        onHelpClick = {
                            timelineTracker.trackingService.trackEventWithValue(
                                "timeline_tap_help_page_on_limit_message_cell",
                                roomId,
                                LinkedHashMap()
                            )
                        }
                    )
                }
            }

            is BlankChatViewHolder -> {
                // On a blank row the unread marker is hidden when this message and all later ones
                // are deleted, because no visible message would follow it.
                val showUnreadLine = isUnreadMessage && !isAllDeletedFrom(position)
                holder.binding.timelineItemUnreadLine.isVisible = showUnreadLine
                holder.binding.timelineItemUnreadPill.isVisible = showUnreadLine
            }

            else -> logger.logWithError(
                TAG_NAME,
                IllegalStateException("Unexpected holder type"),
                true
            )
        }
    }

    /**
     * Onboarding show events are tracked whenever a holder of that type is created, not on each
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = inflater
        return when (viewType) {
            ITEM_TYPE_MY_CHAT_ONBOARDING -> {
                myChatTracker.trackingService.trackEventWithValue("mychat_onboarding_show_view", roomId, LinkedHashMap())

                val binding: TimelineWelcomeItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.timeline_welcome_item,
                    parent,
                    false
                )

                binding.root.let(::WelcomeViewHolder)
            }

            ITEM_TYPE_GROUP_CHAT_ONBOARDING -> {
                groupChatTracker.trackingService.trackEventWithValue("groupchat_onboarding_show_view", roomId, LinkedHashMap())

                val binding: TimelineWelcomeItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.timeline_welcome_item,
                    parent,
                    false
                )

                binding.root.let(::GroupChatOnboardingViewHolder)
            }

            ITEM_TYPE_MESSAGE_LIMITATION -> {
                val binding: TimelineMessageLimitationItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.timeline_message_limitation_item,
                    parent,
                    false
                )
                binding.root.let(::MessageLimitationViewHolder)
            }

            ITEM_TYPE_DEFAULT -> {
                val binding: TimelineItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.timeline_item,
                    parent,
                    false
                )

                // Edited and bookmark icons are sized to avatarSize.
                ViewUtils.setViewSize(avatarSize, binding.timelineItemEdited)
                ViewUtils.setViewSize(avatarSize, binding.timelineItemBookmark)

                binding.root.apply {
                    // The adapter handles every row's click and long click and works out the
                    // position at event time.
                    setOnClickListener(this@TimelineAdapter)
                    setOnLongClickListener(this@TimelineAdapter)
                }.let(::TimelineViewHolder)
            }

            else -> {
                // Covers ITEM_TYPE_BLANK and any unknown view type.
                val binding: TimelineBlankItemBinding = DataBindingUtil.inflate(
                    inflater,
                    R.layout.timeline_blank_item,
                    parent,
                    false
                )

                BlankChatViewHolder(binding.root)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Clicks are ignored after the adapter is detached or when the view has no adapter position.
     */
    override fun onClick(view: View?) {
        val v = view ?: return

        recyclerView?.let { recyclerView ->
            val position = recyclerView.getChildAdapterPosition(v)
            if (position == RecyclerView.NO_POSITION) return
            if (messageIds.size <= position) return

            val message = messageMap[messageIds[position]] ?: return
            val bookmarked = bookmarkUseCase.isBookmarked(message.roomId, message.messageId)
            onMessageClick(message, bookmarked)
        }
    }

    override fun onLongClick(view: View?): Boolean {
        val v = view ?: return false
        // Logged before any check, so it is sent even when no dialog opens.
        tracker.sendLogMessage("timeline_tap_copy")

        recyclerView?.let { recyclerView ->
            val position: Int = recyclerView.getChildAdapterPosition(v)
            if (position == RecyclerView.NO_POSITION) return false
            if (messageIds.size <= position) return false

            val message = messageMap[messageIds[position]] ?: return false
            // Only real chats that were not auto-created can be copied.
            if (!message.isRealChat() || message.isAutoCreatedMessage) return false

            if (context !is FragmentActivity) return false
            val supportFragmentManager = context.supportFragmentManager
            supportFragmentManager.notExists("MessageCopyDialog") { tag ->

                val text: String = if (message.deleted) {
                    // A deleted message offers the deleted placeholder text, not its body.
                    context.getString(R.string.chat_deleted)
                } else {
                    message.body
                }

                val dialog = MessageCopyDialog.newInstance(
                    text,
                    MessageCopyDialogTrack.Source.TIMELINE,
                    message.accountId,
                    message.talkTime,
                )
                supportFragmentManager.beginTransaction()
                    .add(dialog, tag)
                    .commit()
            }
            return true
        }

        return false
    }

    fun addChat(chat: Chat) {
        when {
            // The MY_CHAT entry always bumps unreadSeq and is announced as inserted at position 0.
            chat == Chat.MY_CHAT -> {
                unreadSeq++

                val map = MessageMap().apply { put(chat.messageId, chat) }
                replaceMessages(map)
                notifyItemInserted(0)
            }

            !messageMap.containsKey(chat.messageId) -> {
                // A new chat gets the highest existing index plus one, or 0 when the map is empty.
                // With indices 0..9 it gets 10.
                chat.index = messageMap.values.map { it.index }.maxOrNull()?.plus(1) ?: 0

                // If the new chat lands on the unread marker, the marker moves to the next index,
                // so the arriving chat is not drawn as unread.
                if (chat.index == unreadSeq) ++unreadSeq

                val map = MessageMap().apply { put(chat.messageId, chat) }
                replaceMessages(map)
                // The insert is announced at chat.index, which assumes indices run 0..n-1 in
                // position order.
                notifyItemInserted(chat.index.toInt())
            }

            else -> {
                val oldChat =
                    messageMap[chat.messageId] ?: throw IllegalStateException("Required value was null.")
                // A replacement keeps the old index, so the unread and first-unread checks stay
                // the same; its row is found by its id.
                chat.index = oldChat.index
                messageMap[chat.messageId] = chat
                notifyItemChanged(indexOfChat(chat.messageId))
            }
        }
    }

    /**
     * True when the chat's index is at most lastReadSeq, and false when no chat has this id. With
     * lastReadSeq 5, index 5 gives true and index 6 gives false. Every scanned messageId must
     * parse as Long.
     */
    fun isUnreadById(id: Long): Boolean =
        messageMap.values.find { chat -> chat.messageId.toLong() == id }
            ?.let { it.index < lastReadSeq + 1 }
            ?: false

    /**
     * Merges rather than replaces: entries with existing keys are overwritten and all others stay.
     * messageIds is rebuilt from the key order, so adapter positions follow MessageMap key order.
     * oldSize and newSize let the caller work out the growth; 40 then 60 means 20 entries were
     * added.
     */
    fun replaceMessages(map: MessageMap) {
        oldSize = messageMap.size
        messageMap.putAll(map)
        messageIds = messageMap.keys.toTypedArray()
        newSize = messageMap.size
    }

    fun isAllDeletedFrom(position: Int): Boolean {
        if (canViewDeleted) return false
        // drop(position) keeps the item at position itself in the check.
        return messageMap.keys.drop(position).all { messageMap[it]?.deleted ?: false }
    }

    /**
     * Returns Chat.EMPTY rather than null for NO_POSITION or out-of-range positions.
     */
    fun getChatAt(position: Int): Chat {
        if (position == RecyclerView.NO_POSITION) return Chat.EMPTY
        if (messageIds.size <= position) return Chat.EMPTY
        return messageMap[messageIds[position]] ?: Chat.EMPTY
    }

    /**
     * A blank id returns -1 without searching. An absent id also gives -1.
     */
    fun indexOfChat(chatId: String): Int = when {
        chatId.isBlank() -> -1
        else -> messageIds.indexOf(chatId)
    }

    /**
     * The first unread chat is the one whose index is exactly lastReadSeq + 1. It is null when no
     * chat has that index.
     */
    private fun findFirstUnread(): Chat? =
        messageMap.values.firstOrNull { it.index == lastReadSeq + 1 }

    /**
     * Item views must be inflated through DataBindingUtil, otherwise getBinding returns null and
     * the holder throws.
     */
    class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TimelineItemBinding =
            DataBindingUtil.getBinding(itemView)
                ?: throw IllegalStateException("Can not binding: TimelineItemBinding")
    }

    class WelcomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TimelineWelcomeItemBinding =
            DataBindingUtil.getBinding(itemView)
                ?: throw IllegalStateException("Can not binding: TimelineWelcomeItemBinding")
    }

    class GroupChatOnboardingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TimelineWelcomeItemBinding =
            DataBindingUtil.getBinding(itemView)
                ?: throw IllegalStateException("Can not binding: TimelineWelcomeItemBinding")
    }

    class BlankChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TimelineBlankItemBinding =
            DataBindingUtil.getBinding(itemView)
                ?: throw IllegalStateException("Can not binding: TimelineBlankItemBinding")
    }

    class MessageLimitationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TimelineMessageLimitationItemBinding =
            DataBindingUtil.getBinding(itemView)
                ?: throw IllegalStateException("Can not binding: TimelineMessageLimitationItemBinding")
    }

    /**
     * Both onboarding types share the welcome layout and differ only in their holder and content.
     */
    companion object {
        private const val ITEM_TYPE_DEFAULT = 0
        private const val ITEM_TYPE_BLANK = 1
        private const val ITEM_TYPE_MY_CHAT_ONBOARDING = 2
        private const val ITEM_TYPE_MESSAGE_LIMITATION = 3
        private const val ITEM_TYPE_GROUP_CHAT_ONBOARDING = 4
        /**
         * Hours have no leading zero, so 9:05 prints as "9:05" and 14:30 as "14:30".
         */
        private val timeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
        private const val TAG_NAME = "TimelineAdapter"
    }
}
