/*
 * Shows message search results in a RecyclerView, turning each id in messageIds into a row looked
 * up in chatMap. getItemViewType picks one of three rows: a full timeline row, a blank row for
 * deleted messages that are hidden, or a message-limit notice. onCreateViewHolder inflates the
 * matching data-binding layout for each type. onBindViewHolder fills a timeline row with a date
 * header, sender, rendered body, time, highlight borders, room name and link previews that load
 * asynchronously, resetting every view it touches because holders are reused. Callers fill
 * chatMap, messageIds, rooms and mentionedAccounts directly, and the date header expects
 * messageIds to follow the order of chatMap's values.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.linkpreview.LinkPreview
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.Link
import com.pelnorel.android.domain.model.MessageMap
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.repository.datasource.user.UserDao
import com.pelnorel.android.repository.datasource.user.UserDaoImpl
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.di.BrowserLauncherEntryPoint
import com.pelnorel.android.shard.domain.service.chat.ChatServiceImpl
import com.pelnorel.android.shard.legacy.databinding.CwViewDeletedChatBinding
import com.pelnorel.android.shard.legacy.databinding.TimelineBlankItemBinding
import com.pelnorel.android.shard.legacy.databinding.TimelineItemBinding
import com.pelnorel.android.shard.legacy.databinding.TimelineMessageLimitationItemBinding
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.android.shard.tracker.MessageLimitTracker
import com.pelnorel.android.shard.tracker.MessageLimitTrackerImpl
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.view.CwReactionView
import com.pelnorel.android.shard.view.LinkPreviewView
import com.pelnorel.android.shard.view.messagelimitation.MessageLimitationView
import com.pelnorel.android.tracker.generated.TimelineTracker
import app.dispatch.CommonUtils
import dagger.hilt.android.EntryPointAccessors
import jp.ecstudio.chatworkandroid.R
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Adapter that also serves as the click listener for every timeline row root, so onClick maps a
 * tapped view back to its Chat. chatService and userDao are cast to ChatServiceImpl and
 * UserDaoImpl while binding, so passing any other implementation throws ClassCastException at bind
 * time.
 */
class MessageSearchAdapter(
    private val context: Context,
    private val showDeletedChat: Boolean,
    private val onChatClick: (chat: Chat) -> Unit,
    internal val onClickUserIcon: (imageView: ImageView, user: User) -> Unit,
    private val linkPreviewLoader: (List<Link>, onComplete: (pos: Int, linkPreview: LinkPreview) -> Unit) -> Unit,
    private val chatService: ChatService,
    private val userDao: UserDao,
    private val isLinkPreviewEnabled: Boolean,
    private val timelineTracker: TimelineTracker,
    private val messageLimitTracker: MessageLimitTracker,
    private val logger: Logger,
    private val buildConfigProvider: BuildConfigProvider,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    companion object {
        /**
         * Hour without a leading zero and minutes with one, so a talk time of 9:05 in the device
         * zone shows as "9:05" and 14:07 as "14:07".
         */
        private val TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
    }

    /**
     * Set to true just before the matching load callback fires in onBindViewHolder and never reset
     * here. Code outside the class has to clear it before another load can be triggered.
     */
    internal var isLoadingPrevious = false
    internal var isLoadingNext = false
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView. onClick needs
     * it to turn a view into an adapter position.
     */
    private var recyclerView: RecyclerView? = null

    private val myAccountId = ""
    private val roomId = 0L
    private val onLoadPrevious: () -> Unit = {}
    private val onLoadNext: () -> Unit = {}
    @Suppress("Unused")
    private val onEmptyClick: (url: String) -> Unit = {}

    /**
     * Fetched from the Hilt application entry point on the first link tap in the message-limit
     * row, not when the adapter is built.
     */
    private val browserLauncher by lazy {
        EntryPointAccessors.fromApplication(
            context,
            BrowserLauncherEntryPoint::class.java
        ).getBrowserLauncher()
    }

    private val layoutInflater = LayoutInflater.from(context)
    private val mentionColor = ContextCompat.getColor(context, R.color.hummingbird)
    private val deletedChatText = context.getString(R.string.chat_deleted)
    /**
     * 14dp converted to pixels with the display density, so a density of 2.0 gives 28.
     * Construction throws IllegalStateException if resources or display metrics are missing.
     */
    private val textSize: Int = run {
        val res = context.resources ?: throw IllegalStateException("Can not get resources")
        val dm = res.displayMetrics ?: throw IllegalStateException("Can not get displayMetrics")
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, dm).toInt()
    }
    private val minItemHeight = CommonUtils.dimensionToPixels(72f, 1)
    private val paddingSmall = CommonUtils.dimensionToPixels(4f, 1)
    private val paddingMedium = CommonUtils.dimensionToPixels(10f, 1)
    private val marginLarge = CommonUtils.dimensionToPixels(12f, 1)
    private val paddingLarge = CommonUtils.dimensionToPixels(14f, 1)

    /**
     * Chats keyed by message id string. messageIds gives the row order, and getItemCount takes its
     * size from this map.
     */
    internal val chatMap = MessageMap()
    internal val rooms = ArrayList<Room>()
    internal var messageIds: Array<String> = arrayOf()
    /**
     * Passed to each PelnorelSyntax renderer, which receives the list along with the chat when a
     * row is bound.
     */
    internal var mentionedAccounts = emptyList<String>()

    override fun getItemCount(): Int {
        return chatMap.size
    }

    /**
     * Positions past the end of messageIds yield -1. Ids are parsed as decimal longs, so a
     * non-numeric id throws NumberFormatException.
     */
    override fun getItemId(position: Int): Long {
        return if (messageIds.size <= position) {
            -1
        } else {
            messageIds[position].toLong()
        }
    }

    /**
     * Type 1 is a hidden deleted message, 3 is the Chat.OTHER_CHAT entry and 0 is everything else.
     * These numbers must match the cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val chat = chatMap[messageIds[position]]
        return if (chat?.deleted == true && !showDeletedChat) {
            1
        } else {
            val otherChat = chatMap[messageIds[position]]
            if (otherChat?.equals(Chat.OTHER_CHAT) == true) 3 else 0
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView

        // With no item animator, data changes redraw rows in place without animating them.
        recyclerView.itemAnimator = null

        val defaultItemAnimator = recyclerView.itemAnimator as? DefaultItemAnimator
        defaultItemAnimator?.supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guards against positions that chatMap.size allows but messageIds does not cover.
        if (messageIds.size <= position) {
            return
        }

        val chat = chatMap[messageIds[position]] ?: return

        // Paging trigger near the top: binding any of positions 0 to 5 requests earlier messages,
        // at most once until isLoadingPrevious is cleared.
        if (position <= 5 && !isLoadingPrevious) {
            isLoadingPrevious = true
            onLoadPrevious()
        }

        // Paging trigger near the bottom: with 20 chats, binding positions 16 to 19 (position >
        // 15) requests later messages.
        if (position > chatMap.size - 5 && !isLoadingNext) {
            isLoadingNext = true
            onLoadNext()
        }

        when (holder) {
            is TimelineViewHolder -> {
                with(holder) {
                    // A recycled holder may still show the unread markers, so they are hidden
                    // before anything else is set.
                    binding.timelineItemUnreadLine.visibility = View.GONE
                    binding.timelineItemUnreadPill.visibility = View.GONE
                    binding.timelineItemPillSpace.visibility = View.GONE

                    with(binding.timelineItemDate) {
                        // Flagged chats always show the weekday date header and also show the pill
                        // spacer, whatever the neighbouring message is.
                        if (chat.flagged) {
                            visibility = View.VISIBLE
                            text = (chatService as ChatServiceImpl).formatDateWithWeekday(chat)
                            binding.timelineItemPillSpace.visibility = View.VISIBLE
                        } else {
                            // The index comes from chatMap.values but is then used on messageIds,
                            // so the neighbour is only correct when both share the same order. For
                            // the last row nextIndex equals messageIds.size, and the header is
                            // shown.
                            val nextIndex = chatMap.values.indexOf(chat) + 1
                            // The date is shown only when the following message is on another day
                            val isSameDate = if (messageIds.size == nextIndex) {
                                false
                            } else {
                                val next = chatMap[messageIds[nextIndex]]
                                // A missing neighbour counts as the same date, which hides the
                                // header. Otherwise the two formatted date-times are compared as
                                // strings.
                                next == null || (chatService as ChatServiceImpl).formatDateTime(next) ==
                                    (chatService as ChatServiceImpl).formatDateTime(chat)
                            }
                            if (isSameDate) {
                                visibility = View.GONE
                            } else {
                                visibility = View.VISIBLE
                                text = (chatService as ChatServiceImpl).formatDateWithWeekday(chat)
                            }
                        }
                    }

                    // Looks up the sender each bind. The name and the circular avatar below come
                    // from this user, with a fallback drawable when the image fails to load.
                    val user = (userDao as UserDaoImpl).findUserById(chat.accountId)

                    binding.timelineItemName.text = user.name
                    (Glide.with(context.applicationContext) as GlideRequests)
                        .load(user.avatarUrl)
                        .circleCrop()
                        .error(R.drawable.ico_avatar_not_found)
                        .transition(ViewUtils.createCrossFadeOptions())
                        .into(binding.timelineItemAvatar)
                    // A listener here makes the avatar take the tap, so tapping it opens the
                    // sender's profile instead of reaching the row's click listener.
                    binding.timelineItemAvatar.setOnClickListener { onClickUserIcon(binding.timelineItemAvatar, user) }

                    // A new renderer is built per bind, holding this chat and the current
                    // mentionedAccounts.
                    val renderer = PelnorelSyntax(context, chat, mentionedAccounts)

                    when {
                        // A deleted chat only reaches this holder when showDeletedChat is true,
                        // since getItemViewType otherwise gives it the blank row type. The inner
                        // check keeps that rule.
                        chat.deleted -> {
                            if (showDeletedChat) {
                                // Inflated with attachToParent false so it can be added only after
                                // the wrapper has been emptied.
                                val deletedChatViewBinding = CwViewDeletedChatBinding.inflate(
                                    layoutInflater,
                                    binding.timelineItemViewWrapper,
                                    false
                                )
                                deletedChatViewBinding.deletedChatMessage.text = deletedChatText

                                binding.timelineItemAvatar.visibility = View.VISIBLE
                                binding.timelineItemName.visibility = View.VISIBLE
                                binding.timelineItemEdited.visibility = View.VISIBLE
                                binding.timelineItemTime.visibility = View.VISIBLE
                                binding.timelineItemContainer.minimumHeight = minItemHeight
                                ViewUtils.setTopAndRightMargins(
                                    binding.timelineItemViewWrapper,
                                    paddingSmall,
                                    marginLarge
                                )
                                binding.timelineItemViewWrapper.setPadding(0, 0, 0, paddingLarge)

                                // Clears the previous message's body from the reused wrapper
                                // before adding the placeholder.
                                binding.timelineItemViewWrapper.removeAllViews()
                                binding.timelineItemViewWrapper.addView(deletedChatViewBinding.root)

                                // Empties the chat's own reactionTypes list, so the link preview
                                // step below finds no links and leaves the cleared wrapper empty.
                                chat.reactionTypes.clear()
                                binding.timelineItemViewLinkPreviewWrapper.removeAllViews()
                            }
                        }
                        // Auto-created system messages get a compact, headerless layout: no
                        // avatar, name, time or mention border, no minimum height and inner
                        // padding instead of margins.
                        chat.isSystemMessage && chat.isAutoCreatedMessage -> {
                            binding.timelineItemViewWrapper.removeAllViews()
                            renderer.render(binding.timelineItemViewWrapper)

                            binding.timelineItemMentionBorder.visibility = View.GONE
                            binding.timelineItemAvatar.visibility = View.GONE
                            binding.timelineItemName.visibility = View.GONE
                            binding.timelineItemEdited.visibility = View.GONE
                            binding.timelineItemTime.visibility = View.GONE

                            binding.timelineItemContainer.minimumHeight = 0
                            ViewUtils.setTopAndRightMargins(binding.timelineItemViewWrapper, 0, 0)
                            binding.timelineItemViewWrapper.setPadding(
                                paddingLarge,
                                paddingMedium,
                                paddingMedium,
                                paddingLarge
                            )
                        }
                        else -> {
                            binding.timelineItemViewWrapper.removeAllViews()
                            renderer.render(binding.timelineItemViewWrapper)

                            // Every branch sets the header visibility, minimum height, margins and
                            // padding, because a reused holder may keep the values of a
                            // system-message layout.
                            binding.timelineItemAvatar.visibility = View.VISIBLE
                            binding.timelineItemName.visibility = View.VISIBLE
                            binding.timelineItemEdited.visibility = View.VISIBLE
                            binding.timelineItemTime.visibility = View.VISIBLE
                            binding.timelineItemContainer.minimumHeight = minItemHeight
                            ViewUtils.setTopAndRightMargins(
                                binding.timelineItemViewWrapper,
                                paddingSmall,
                                marginLarge
                            )
                            binding.timelineItemViewWrapper.setPadding(0, 0, 0, paddingLarge)
                        }
                    }

                    // talkTime is read as epoch seconds and shown in the device's current time
                    // zone.
                    binding.timelineItemTime.text = ZonedDateTime
                        .ofInstant(Instant.ofEpochSecond(chat.talkTime), ZoneId.systemDefault())
                        .format(TIME_FORMATTER)

                    // Runs after the branches above, so this decides the edited label even where a
                    // branch hid it.
                    binding.timelineItemEdited.visibility =
                        if (chat.isUpdatedSinceTalk()) View.VISIBLE else View.GONE

                    // A mention wins over the own-account match. The block returns whether the
                    // mention border should show, and clears the background when neither case
                    // applies.
                    val mentionBorderVisible = binding.timelineItemBackground.run {
                        val isMention = chat.mention
                        val isSeller = chat.accountId.toString() == myAccountId
                        when {
                            isMention -> {
                                setBackgroundColor(mentionColor)
                                true
                            }
                            isSeller -> {
                                setBackgroundColor(ContextCompat.getColor(context, R.color.white_alice_040))
                                false
                            }
                            else -> {
                                background = null
                                false
                            }
                        }
                    }

                    binding.timelineItemMentionBorder.visibility =
                        if (mentionBorderVisible) View.VISIBLE else View.GONE

                    // The four borders and the move arrow all follow one test: the sender's
                    // account id, as a string, equal to myAccountId.
                    val isSellerVisible = chat.accountId.toString() == myAccountId
                    binding.timelineItemTopBorder.visibility = if (isSellerVisible) View.VISIBLE else View.GONE
                    binding.timelineItemBottomBorder.visibility =
                        if (isSellerVisible) View.VISIBLE else View.GONE
                    binding.timelineItemLeftBorder.visibility = if (isSellerVisible) View.VISIBLE else View.GONE
                    binding.timelineItemRightBorder.visibility = if (isSellerVisible) View.VISIBLE else View.GONE
                    binding.timelineItemMessageMoveArrow.visibility =
                        if (isSellerVisible) View.VISIBLE else View.GONE

                    if (isLinkPreviewEnabled) {
                        // The wrapper's children are LinkPreviewViews from an earlier bind, and
                        // the check below casts them to read their URLs.
                        val linkCount = binding.timelineItemViewLinkPreviewWrapper.childCount

                        // Rebuild the previews only when the shown URLs differ from the chat's links
                        if ((linkCount != 0 || chat.reactionTypes.isNotEmpty()) && (linkCount != chat.reactionTypes.size || (0 until linkCount).any { pos ->
                                (binding.timelineItemViewLinkPreviewWrapper.getChildAt(pos) as LinkPreviewView).url != chat.reactionTypes[pos].url
                            })
                        ) {

                            binding.timelineItemViewLinkPreviewWrapper.removeAllViews()

                            // Previews load only for one to four links. With five or more, the
                            // wrapper stays empty after the removal above.
                            if (chat.reactionTypes.isNotEmpty() && chat.reactionTypes.size <= 4) {
                                linkPreviewLoader(chat.reactionTypes) { pos, linkPreview ->
                                    // The holder may have been recycled for another message meanwhile.
                                    if (messageIds.getOrNull(holder.adapterPosition) != chat.messageId) {
                                        return@linkPreviewLoader
                                    }
                                    val view = LinkPreviewView(context)
                                    // The tag holds the link's index so that results arriving out
                                    // of order can be placed in link order.
                                    view.tag = pos
                                    view.link = chat.reactionTypes[pos]
                                    view.linkPreview = linkPreview
                                    view._timestamp = chat.roomId

                                    val group = holder.binding.timelineItemViewLinkPreviewWrapper
                                    val count = group.childCount
                                    // Insertion keeps children sorted by tag. With tags [0, 2] and
                                    // pos 1, the view goes in at index 1. A pos already present is
                                    // dropped, so a repeated callback adds nothing.
                                    for (i in 0 until count) {
                                        val current = group.getChildAt(i).tag as Int
                                        when {
                                            pos == current -> return@linkPreviewLoader
                                            current > pos -> {
                                                group.addView(view, i)
                                                return@linkPreviewLoader
                                            }
                                        }
                                    }
                                    // Reached when pos is larger than every existing tag, or when
                                    // the wrapper is empty.
                                    group.addView(view)
                                }
                            }
                        }
                    }

                    // The room row is always shown in search results, with an empty name when no
                    // room in rooms matches the chat's roomId.
                    binding.timelineItemRoomWrapper.visibility = View.VISIBLE

                    val room = rooms.firstOrNull { it.roomId == chat.roomId }
                    binding.timelineItemRoomName.text = room?.roomName ?: ""

                    // Reactions are not shown here: the flexbox is hidden and its CwReactionView
                    // children are removed, while other children of the flexbox stay.
                    binding.timelineItemViewReaction.reactionFlexbox.apply {
                        visibility = View.GONE
                        children
                            .filter { it is CwReactionView }
                            .toList()
                            .forEach { removeView(it) }
                    }
                }
            }
            is MessageLimitationViewHolder -> {
                // The compose content is set again on each bind. The three callbacks open a link
                // in the browser, log a tap through the tracker cast to MessageLimitTrackerImpl,
                // and track a help tap with roomId.
                holder.binding.limitationView.setContent {
                    MessageLimitationView(
                        onLinkClick = {
                            browserLauncher.openWebBrowser(
                                context,
                                Uri.parse(it)
                            )
                        },
                        onTextTapped = {
                            (messageLimitTracker as MessageLimitTrackerImpl).tracker.sendRoomLog(
                                "MessageLimitTracker",
                                "free_plan_limit_notification_view_tap_free_plan_limited_notification"
                            )
                        },
                        onHelpClick = {
                            timelineTracker.trackTimelineTapHelpPageOnLimitMessageCell(roomId)
                        }
                    )
                }
            }
            is BlankChatViewHolder -> {
                holder.binding.timelineItemUnreadLine.visibility = View.GONE
                holder.binding.timelineItemUnreadPill.visibility = View.GONE
            }
            else -> {
                // Reached only by holder types this adapter never creates. The error is logged and
                // the row stays unbound.
                logger.logWithError(
                    "MessageSearchAdapter",
                    IllegalStateException("Unexpected holder type"),
                    true
                )
            }
        }
    }

    /**
     * Every type other than 0 and 3 falls back to the blank row, so an unknown type still gets a
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = TimelineItemBinding.inflate(layoutInflater, parent, false)
                with(binding) {
                    // Only timeline rows get the shared click listener, so blank rows and limit
                    // rows never reach onClick.
                    ViewUtils.setViewSize(textSize, timelineItemEdited)
                    root.setOnClickListener(this@MessageSearchAdapter)
                    TimelineViewHolder(root)
                }
            }
            1 -> BlankChatViewHolder(
                TimelineBlankItemBinding.inflate(layoutInflater, parent, false).root
            )
            3 -> MessageLimitationViewHolder(
                TimelineMessageLimitationItemBinding.inflate(layoutInflater, parent, false).root
            )
            else -> {
                BlankChatViewHolder(
                    TimelineBlankItemBinding.inflate(layoutInflater, parent, false).root
                )
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Ignores the tap when the adapter is detached, when the view no longer has a position, or
     * when no chat exists at that position. Otherwise the chat goes to onChatClick.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        if (recyclerView != null) {
            val pos = recyclerView!!.getChildAdapterPosition(view)
            if (pos != RecyclerView.NO_POSITION) {
                if (messageIds.size <= pos) {
                    return
                }
                val chat = chatMap[messageIds[pos]] ?: return
                onChatClick(chat)
            }
        }
    }

    /**
     * Never throws for a bad position. NO_POSITION, an index past messageIds, or an id missing
     * from chatMap all return Chat.EMPTY.
     */
    fun getChat(position: Int): Chat {
        if (position == RecyclerView.NO_POSITION) {
            return Chat.EMPTY
        }
        return if (messageIds.size <= position) {
            Chat.EMPTY
        } else {
            chatMap[messageIds[position]] ?: Chat.EMPTY
        }
    }

    class TimelineViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * getBinding works only because onCreateViewHolder inflates through the binding class. A
         * view inflated any other way makes the constructor throw IllegalStateException.
         */
        val binding: TimelineItemBinding =
            DataBindingUtil.getBinding(itemView) ?: throw IllegalStateException("Can not binding: TimelineItemBinding")
    }

    class BlankChatViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TimelineBlankItemBinding =
            DataBindingUtil.getBinding(itemView) ?: throw IllegalStateException("Can not binding: TimelineBlankItemBinding")
    }

    class MessageLimitationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: TimelineMessageLimitationItemBinding =
            DataBindingUtil.getBinding(itemView) ?: throw IllegalStateException("Can not binding: TimelineMessageLimitationItemBinding")
    }
}
