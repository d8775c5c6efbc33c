/*
 * Binds a mixed list of room rows and ad rows to a RecyclerView. Entries of items are mapped by
 * getItemViewType to RoomListItemViewType codes, and onCreateViewHolder maps those codes back to
 * room or ad-unit holders. onBindViewHolder fills in only room rows. Taps and long taps on room
 * rows resolve their adapter position through the RecyclerView held between
 * onAttachedToRecyclerView and onDetachedFromRecyclerView, then hand the room to RoomListListener.
 * The latest ad-unit binding is kept so that an ad is loaded only once per attachment, and its
 * coroutine scope is canceled on detach.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.application.infrastructure.GlideRequest
import com.pelnorel.android.shard.legacy.databinding.CwViewAdUnitBinding
import com.pelnorel.android.shard.legacy.databinding.FragmentRoomListItemBinding
import com.pelnorel.android.domain.model.AdRoomListItem
import com.pelnorel.android.domain.model.CwRoomListItem
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.RoomListItem
import com.pelnorel.android.shard.util.LogUtils
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.cancel

// ルームリストのアダプター
open class RoomListAdapter(
    activity: FragmentActivity,
    private val listener: RoomListListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, View.OnLongClickListener {

    /**
     * List item view type
     */
    enum class RoomListItemViewType(val viewType: Int) {
        /** A room */
        Room(0x001),
        /** An advertisement */
        Ad(0x002);

        companion object {
            /**
             * Reverse lookup of a view type code; unknown codes give null, which
             * onCreateViewHolder turns into an IllegalArgumentException.
             */
            fun fromViewType(viewType: Int): RoomListItemViewType?
                = values().find { e -> e.viewType == viewType }
        }
    }

    interface RoomListListener {
        /**
         * チャットリストのアイテムクリック処理を扱う。
         *
         * @param room タップされたチャット情報
         */
        fun onRoomClick(room: Room)

        /**
         * チャットリストのアイテムをロングタップした場合に呼び出す
         *
         * @param room タップされたチャット情報
         * @param imageView ピン用のアイコン
         */
        fun onPinLongClick(room: Room, imageView: ImageView)
    }

    class RoomListItemViewHolder(val binding: FragmentRoomListItemBinding) : RecyclerView.ViewHolder(binding.root)
    class AdUnitViewHolder(binding: CwViewAdUnitBinding) : RecyclerView.ViewHolder(binding.root)

    private val context: Context = activity
    private val inflater: LayoutInflater = LayoutInflater.from(activity)
    private var recyclerView: RecyclerView? = null
    /**
     * Holds the most recently inflated ad row. While it is non-null, newly created ad rows skip
     * loadAd, and detaching cancels its ad view's scope and clears it.
     */
    internal var adUnitBinding: CwViewAdUnitBinding? = null

    /** リストに表示するアイテム */
    var items: List<RoomListItem> = listOf()

    override fun getItemCount(): Int = items.size

    /**
     * Only the two known RoomListItem subtypes are accepted; any other item in items makes this
     * throw when its row is laid out.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is CwRoomListItem -> {
                RoomListItemViewType.Room.viewType
            }
            is AdRoomListItem -> {
                RoomListItemViewType.Ad.viewType
            }
            else -> {
                throw NotImplementedError("getItemViewType not implemented yet for the type.")
            }
        }

    /**
     * [recyclerView] を保持し、アイテム変更時のアニメーションを無効にする
     *
     * @param recyclerView
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        // 変更アニメーションを無効にする
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
    }

    /**
     * 「recyclerView」をデタッチする
     *
     * [recyclerView] をデタッチする時に [adUnitBinding] もクリアを行う
     *
     * @param recyclerView
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The ad view's coroutine scope is canceled before the binding reference is dropped; after
        // this, the next ad row created will call loadAd again.
        adUnitBinding?.apply {
            adView?.run {
                scope.cancel()
            }
        }
        adUnitBinding = null
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? RoomListItemViewHolder)?.let { itemViewHolder ->
            itemViewHolder.binding.apply {
                // Listeners are attached on every bind, and both handlers resolve the row from the
                // view at click time, so a row that has moved still maps to its current item.
                root.setOnClickListener(this@RoomListAdapter)
                root.setOnLongClickListener(this@RoomListAdapter)

                // Throws when a room holder sits at a non-room position, which can only happen if
                // items and the view types reported for it disagree.
                val cwRoom = (items[position] as? CwRoomListItem)?.room
                    ?: throw IllegalStateException("illegal type detected. expected CwRoomListItem but it was not.")

                val unreadCount = cwRoom.unreadCount
                val hasUnread = unreadCount > 0L
                val title = cwRoom.title

                // ルーム名
                timeText.text = title

                // アイコン
                val request: GlideRequest<Drawable> = GlideApp.with(context)
                    .load(cwRoom.iconUrl)
                    .placeholder(R.drawable.ico_group)
                    .error(R.drawable.ico_group)
                    .circleCrop()
                // The placeholder and error image are the same group icon, so a missing or failed
                // icon URL still shows a round default avatar.
                ViewUtils.withCrossFade(request).into(avatarImage)

                // 未読件数
                val unreadCountText = when {
                    // The count is capped for display: 999 shows "999", while 1000 or more shows
                    // the unread_max_count string.
                    unreadCount > 999L -> context.getString(R.string.unread_max_count)
                    else -> unreadCount.toString()
                }
                messageText.apply {
                    // With zero unread the badge is hidden, but its text and description are still
                    // set, so a recycled row never keeps an old count.
                    visibility = when (hasUnread) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                    text = unreadCountText
                    // The accessibility description puts the localized unread label before the
                    // same count text that is shown.
                    contentDescription = "${context.getString(R.string.a11y_unread)} $unreadCountText"
                }

                // 項目の強調表示
                timeText.setTypeface(null, if (hasUnread) Typeface.BOLD else Typeface.NORMAL)

                // メンションを受けている場合はメンションアイコンを表示する
                roomListItemMentionIcon.apply {
                    // mentionCount and unreadCount are compared against 0L, so only positive
                    // counts show the icon or the bold title.
                    visibility = when (cwRoom.mentionCount > 0L) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                // ミュートの場合はミュートアイコンを表示する
                roomListItemMute.apply {
                    visibility = when (cwRoom.mute) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                }

                // ピン用アイコン
                val iconResId = when (cwRoom.stick) {
                    // The drawable is chosen inversely to stick: a room with stick true gets
                    // pin_off_anim, and every other room gets pin_on_anim.
                    true -> R.drawable.pin_off_anim
                    else -> R.drawable.pin_on_anim
                }
                roomListItemPin.setImageResource(iconResId)

                // メンバー参加申請がある場合に表示する
                roomListItemMemberRequest.visibility = when (cwRoom.hasMemberRequests()) {
                    true -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (RoomListItemViewType.fromViewType(viewType)) {
            RoomListItemViewType.Room -> {
                val binding: FragmentRoomListItemBinding = FragmentRoomListItemBinding.inflate(inflater, parent, false)
                RoomListItemViewHolder(binding)
            }
            RoomListItemViewType.Ad -> {
                val binding: CwViewAdUnitBinding = CwViewAdUnitBinding.inflate(inflater, parent, false).also {
                    // Only an ad row created while no binding is held calls loadAd. Later ad rows
                    // replace the stored binding without loading.
                    if (adUnitBinding == null) {
                        // 最初の1回の生成時のみ広告の読み込みを行うようにする
                        it.adView.loadAd()
                    }
                    adUnitBinding = it
                }
                AdUnitViewHolder(binding)
            }
            else -> {
                // Reached when fromViewType returned null, that is, for a code that
                // getItemViewType never produces.
                throw IllegalArgumentException("$viewType did not matched.")
            }
        }

    /**
     * リスト項目のクリック時
     */
    override fun onClick(view: View?) {
        view ?: return

        recyclerView ?: return

        // A missing RecyclerView and an unbound view both end up as NO_POSITION, and both take the
        // toast path below.
        val position = recyclerView?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
        if (position <= RecyclerView.NO_POSITION) {
            // The toast is posted to the main looper so it is shown on the UI thread; any failure
            // while posting is logged and the click still ends here.
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        context,
                        R.string.chat_information_failed_obtain,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Throwable) {
                LogUtils.logError(e, null)
            }
            return
        }

        // Non-room items are ignored here, so a tap on them fires no callback.
        val cwRoom = (items[position] as? CwRoomListItem)?.room ?: return

        listener.onRoomClick(cwRoom)
    }

    /**
     * リスト項目のロングタップ時
     */
    override fun onLongClick(view: View?): Boolean {
        view ?: return false

        recyclerView ?: return false

        val position = recyclerView?.getChildAdapterPosition(view) ?: RecyclerView.NO_POSITION
        if (position <= RecyclerView.NO_POSITION) {
            try {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        context,
                        R.string.chat_information_failed_obtain,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Throwable) {
                LogUtils.logError(e, null)
            }
            // Returns true even though nothing was done, so the long press is still consumed and
            // no ordinary click follows it.
            return true
        }

        // The row's binding is looked up from the tapped root view to reach its pin icon; if the
        // view has none, the long press is not consumed.
        val binding = DataBindingUtil.getBinding<FragmentRoomListItemBinding>(view)
            ?: return false

        val cwRoom = (items[position] as? CwRoomListItem)?.room ?: return false

        val iconImage = binding.roomListItemPin
        // The listener receives the row's own pin ImageView, so it can act on that icon directly.
        listener.onPinLongClick(cwRoom, iconImage)

        return true
    }

}
