/*
 * Renders bookmarked chat messages in a RecyclerView, one row per BookmarkListItem, showing the
 * message body built from PelnorelSyntax tokens, the room name, a locale-aware talk time, the user
 * name, edited and mention markers and the room icon. Binding a row near the end of the list asks
 * the listener to load more, guarded by the shared isLoadingMore flag that the owner must reset. A
 * row tap is mapped back to a position through the RecyclerView captured on attach, then either
 * offers a dialog for a deleted message or opens TimelineActivity at that message. setBookmarks
 * replaces the whole list and rebinds every row.
 */
package com.pelnorel.android.shard.adapter

import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.LocaleProviderImpl
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.application.datetime.DateTimeFormatterProviderImpl
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.domain.service.chat.ChatServiceImpl
import com.pelnorel.android.shard.fragment.BookmarkItemClickListener
import com.pelnorel.android.shard.fragment.BookmarkLoadMoreListener
import com.pelnorel.android.shard.legacy.databinding.CwViewTextBinding
import com.pelnorel.android.shard.legacy.databinding.FragmentBookmarkListItemBinding
import com.pelnorel.android.shard.syntax.PelnorelSyntax
import com.pelnorel.android.shard.syntax.widget.InflationContext
import com.pelnorel.android.shard.syntax.widget.buildTokens
import com.pelnorel.android.shard.syntax.widget.inflateTokens
import com.pelnorel.android.shard.ui.bookmark.model.BookmarkListItem
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R
import java.io.IOException
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class BookmarkListAdapter(
    private val context: FragmentActivity,
    private val listener: BookmarkListListener,
    chatService: ChatServiceImpl
) : RecyclerView.Adapter<BookmarkListAdapter.BookmarkItemHolder>(), View.OnClickListener {
    /**
     * Declares no members; the adapter casts listener to BookmarkLoadMoreListener for load-more
     * and taps, so any other listener throws ClassCastException on the first bind near the list
     * end or the first row tap.
     */
    interface BookmarkListListener

    private val chatService: ChatService = chatService
    /**
     * Bind and click positions index this list directly, so it must match what the RecyclerView
     * was last notified of.
     */
    internal val bookmarks: MutableList<BookmarkListItem> = ArrayList()

    private var recyclerView: RecyclerView? = null
    private val inflater = LayoutInflater.from(context)
    /**
     * Set to true here when a load is requested, and nothing in this adapter clears it, so the
     * owner must set it back to false after loading or no further loads are requested.
     */
    var isLoadingMore = false

    override fun getItemCount(): Int = bookmarks.size

    /**
     * Uses the chat's message id as the row id and returns NO_ID for an empty list.
     */
    override fun getItemId(position: Int): Long {
        return if (bookmarks.isEmpty() || position > bookmarks.count() + 1) {
            RecyclerView.NO_ID
        } else {
            bookmarks[position].chat.messageId.toLong()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept so onClick can turn a tapped view into a list position; cleared again on detach.
        this.recyclerView = recyclerView
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: BookmarkItemHolder, position: Int) {
        val item = bookmarks[position]
        // Load more when less bookmarks is left.
        if (bookmarks.size - position <= 5) {
            if (!isLoadingMore) {
                isLoadingMore = true
                (listener as BookmarkLoadMoreListener).onLoadMore()
            }
        }
        holder.binding.run {
            val chat = item.chat
            // 一度ViewGroupの子を全削除する
            nameLayout.removeAllViews()
            // Tokens come back null when the chat has nothing to tokenize, in which case only the
            // plain text is shown.
            val syntax = PelnorelSyntax(context, chat, emptyList())
            nameLayout.removeAllViews()
            val tokens = syntax.tokens
            if (tokens == null) {
                // No tokens: show the plain text
                val textBinding = CwViewTextBinding.inflate(syntax.inflater)
                textBinding.textView.text = syntax.text
                nameLayout.addView(textBinding.root)
            } else {
                val syntaxChat = syntax.chat
                // A deleted chat shows the chat_deleted string in brackets instead of its tokens.
                if (syntaxChat != null && syntaxChat.deleted) {
                    val textBinding = CwViewTextBinding.inflate(syntax.inflater)
                    val deleted = syntax.context.getString(R.string.chat_deleted)
                    textBinding.textView.text = "[$deleted]"
                    nameLayout.addView(textBinding.root)
                } else {
                    val inflationContext = InflationContext(
                        syntax.context,
                        syntax.messageId,
                        syntax.messageType,
                        syntax.roomId,
                        emptyList(),
                        syntax.cwDateUtils,
                        syntax.localeProvider
                    )
                    // With attachToRoot true, inflate returns the root it was given, so parent is
                    // nameLayout itself. If inflation throws IOException, the tokens
                    // are shown as a single text view instead.
                    try {
                        val parent = inflationContext.layoutInflater.inflate(
                            R.layout.cw_view_parent_merge,
                            nameLayout,
                            true
                        ) as ViewGroup
                        inflateTokens(tokens.tokens, parent, inflationContext)
                    } catch (e: IOException) {
                        nameLayout.addView(tokens.buildTokens(syntax.context).textView)
                    }
                }
            }
            dateText.text = item.roomName

            // The constructor only accepts ChatServiceImpl, so this cast holds; the locale and
            // formatter providers must be the Impl classes or the casts below throw.
            val service = chatService as ChatServiceImpl
            val locale = (service.localeProvider as LocaleProviderImpl).locale
            // talkTime is taken as epoch seconds and both it and now are placed in the device's
            // current zone.
            val time = ZonedDateTime.ofInstant(Instant.ofEpochSecond(chat.talkTime), ZoneId.systemDefault())
            val now = ZonedDateTime.now(ZoneId.systemDefault())
            val formatterProvider = service.dateTimeFormatterProvider as DateTimeFormatterProviderImpl
            // Compares calendar years, not elapsed time: a message from one day ago but across New
            // Year falls into the full formatter branch.
            val formatter: DateTimeFormatter = if (time.year == now.year) {
                // Same year: month, day and time only, falling back to FB_LOCALE on failure
                try {
                    val pattern = if (DateFormat.is24HourFormat(formatterProvider.context)) {
                        // The skeleton is reordered into the locale's own month/day/time pattern;
                        // 24-hour or 12-hour is picked from the device setting read through
                        // formatterProvider.context.
                        DateFormat.getBestDateTimePattern(locale, "MMMd HHHmmm")
                    } else {
                        DateFormat.getBestDateTimePattern(locale, "MMMd hhhmmm")
                    }
                    DateTimeFormatter.ofPattern(pattern, locale)
                } catch (e: Throwable) {
                    val fallbackLocale = DateTimeFormatterProviderImpl.FB_LOCALE
                    val pattern = if (DateFormat.is24HourFormat(formatterProvider.context)) {
                        DateFormat.getBestDateTimePattern(fallbackLocale, "MMMd HHHmmm")
                    } else {
                        DateFormat.getBestDateTimePattern(fallbackLocale, "MMMd hhhmmm")
                    }
                    DateTimeFormatter.ofPattern(pattern, fallbackLocale)
                }
            } else {
                formatterProvider.createDateTimeFormatter(locale)
            }
            // Despite its name, titleText gets the formatted time, while dateText above gets the
            // room name.
            titleText.text = time.format(formatter)

            messageText.text = item.userName
            // Both branches set visibility because holders are recycled and would otherwise keep
            // the previous row's state.
            editedIcon.visibility = if (chat.isUpdatedSinceTalk()) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Background and border are reset in the else branch so a recycled mention row does
            // not leak its highlight.
            if (chat.mention) {
                root.setBackgroundColor(context.getColor(R.color.hummingbird))
                mentionBorderView.visibility = View.VISIBLE
            } else {
                root.setBackgroundColor(Color.TRANSPARENT)
                mentionBorderView.visibility = View.GONE
            }

            (Glide.with(context) as GlideRequests)
                .load(item.roomIconUrl)
                .placeholder(R.drawable.ico_group)
                .error(R.drawable.ico_group)
                .run {
                    // Both the placeholder and error fall back to ico_group, so a missing or
                    // failing room icon still shows the group icon.
                    ViewUtils.withCrossFade(this)
                }
                .into(avatarImage)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookmarkItemHolder {
        val view = FragmentBookmarkListItemBinding.inflate(inflater, parent, false)
        // The adapter itself is every row's click listener; onClick works out which row was
        // tapped.
        view.root.setOnClickListener(this)
        return BookmarkItemHolder(view.root)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // After detach onClick ignores taps, since there is no RecyclerView to resolve positions
        // against.
        this.recyclerView = null
    }

    override fun onClick(v: View?) {
        if (v != null && recyclerView != null) {
            // Returns -1 (NO_POSITION) for a view not yet laid out, which the next check skips.
            val pos = recyclerView!!.getChildLayoutPosition(v)
            if (pos > -1) {
                val item = bookmarks[pos]
                (listener as BookmarkLoadMoreListener).run {
                    val bookmark = item.chat
                    val roomId = bookmark.roomId
                    val messageId = bookmark.messageId
                    // A deleted message cannot be opened directly: the dialog's positive button is
                    // handled by BookmarkItemClickListener, and cancel only dismisses.
                    if (bookmark.deleted) {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage(R.string.bookmark_message_deleted_dialog_message)
                        builder.setNegativeButton(R.string.cancel, null)
                        builder.setPositiveButton(
                            R.string.bookmark_message_deleted_dialog_positive,
                            BookmarkItemClickListener(fragment, bookmark, messageId, roomId)
                        )
                        builder.show()
                    } else {
                        // When offline, a notice is shown only if the fragment still has an
                        // activity, and the return skips both tracking and navigation.
                        if (!fragment.networkAvailabilityChecker.isAvailable) {
                            if (!fragment.isDetached && fragment.activity != null) {
                                fragment.activity!!.showNotice(false, R.string.connection_offline)
                            }
                            return
                        }
                        // The boolean records whether the bookmark belongs to the account
                        // currently shown by the fragment's view model.
                        fragment.tdUtils.trackMessageEvent(
                            "bookmark_message_jump",
                            bookmark.accountId == fragment.viewModel.accountId,
                            bookmark.talkTime,
                            messageId,
                            roomId,
                            null
                        )
                        fragment.startActivity(
                            TimelineActivity.createIntent(
                                context,
                                roomId,
                                messageId
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Set new bookmarks
     *
     * @param newBookmarks New bookmarks
     */
    fun setBookmarks(newBookmarks: List<BookmarkListItem>) {
        // Clears before adding so the list is replaced rather than appended to;
        // notifyDataSetChanged then rebinds every visible row.
        this.bookmarks.clear()
        if (!newBookmarks.isEmpty()) {
            this.bookmarks.addAll(newBookmarks)
        }
        notifyDataSetChanged()
    }

    class BookmarkItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws if the view was not inflated from the bookmark list item layout, since bind then
         * returns null.
         */
        val binding: FragmentBookmarkListItemBinding = DataBindingUtil.bind(view)
            ?: throw IllegalStateException("Can not binding: ${FragmentBookmarkListItemBinding::class.java.simpleName}")
    }

    companion object
}
