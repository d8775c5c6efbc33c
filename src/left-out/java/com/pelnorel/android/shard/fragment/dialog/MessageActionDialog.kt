/*
 * Shows a bottom-sheet list of actions for one chat message, read from the room ID, message ID and
 * own-message flag in the fragment arguments. onCreateView loads the room and chat, works out
 * which actions apply, and hands that one list to both the row adapter and the click listener.
 * Each action is a lazily built MessageAction holding a numeric code, an icon and a localized
 * title. onStart then runs only in landscape and passes half the display height to the sheet's
 * behavior.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.annotation.DrawableRes
import com.pelnorel.android.shard.dao.ChatDao
import com.pelnorel.android.shard.dao.ReactionTypeDao
import com.pelnorel.android.shard.dao.RoomDao
import com.pelnorel.android.shard.databinding.DialogMessageBottomSheetItemBinding
import com.pelnorel.android.shard.usecase.BookmarkUseCase
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import listener.MessageActionClickListener

/**
 * メッセージアクションダイアログ
 */
@AndroidEntryPoint
class MessageActionDialog : Hilt_MessageActionDialog() {
  /**
   * Injected by Hilt before onCreateView runs, which reads the bookmark state from it.
   */
  @Inject lateinit var bookmarkUseCase: BookmarkUseCase

  /**
   * Data class, so equality compares code, icon and title; the removeAll and remove calls in
   * onCreateView depend on this.
   */
  data class MessageAction(
      val action: Int,
      @DrawableRes val icon: Int,
      val title: String
  )

  // 返信する
  private val replyAction by lazy {
    MessageAction(
        1,
        R.drawable.ic_message_action_reply,
        getString(R.string.chat_action_reply_long)
    )
  }

  // 引用する
  private val quoteAction by lazy {
    MessageAction(
        2,
        R.drawable.ic_message_action_quote,
        getString(R.string.chat_action_quote_long)
    )
  }

  // タスクを作成する
  private val taskAction by lazy {
    MessageAction(
        3,
        R.drawable.ic_task_outline,
        getString(R.string.userguide_task_add)
    )
  }

  // ブックマークに追加
  private val addBookmarkAction by lazy {
    MessageAction(
        4,
        R.drawable.ic_bookmark_ol,
        getString(R.string.chat_action_add_bookmark)
    )
  }

  // ブックマークから削除
  private val deleteBookmarkAction by lazy {
    // Shares action code 4 with addBookmarkAction. A list only ever gets one of the two.
    MessageAction(
        4,
        R.drawable.ic_bookmark_off,
        getString(R.string.chat_action_delete_bookmark)
    )
  }

  // リンク
  private val linkAction by lazy {
    MessageAction(
        5,
        R.drawable.ic_message_action_link,
        getString(R.string.chat_action_link_long)
    )
  }
  // メッセージを編集する
  private val editAction by lazy {
    MessageAction(
        6,
        R.drawable.ic_mode_edit_vector,
        getString(R.string.button_edit_long)
    )
  }
  // 未読にする
  private val unreadAction by lazy {
    MessageAction(
        7,
        R.drawable.ic_unread,
        getString(R.string.chat_action_unread_long)
    )
  }
  // メッセージを削除する
  private val deleteAction by lazy {
    MessageAction(
        8,
        R.drawable.ic_delete_24dp_vector,
        getString(R.string.button_delete_long)
    )
  }
  // リアクションする
  private val reactionAction by lazy {
    MessageAction(
        9,
        R.drawable.ic_message_action_reaction,
        getString(R.string.chat_action_reaction)
    )
  }

  /**
   * Takes the caller's list as its backing data, so rows appear in the order onCreateView built
   * them.
   */
  class MessageActionAdapter(
      context: Context,
      list: ArrayList<MessageAction>
  ) : ArrayAdapter<MessageAction?>(context, 0, list) {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Reuses a recycled row by reading the binding back from its tag, and inflates and tags a new
     * binding only when no row is passed in.
     */
    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
      val result: View
      val bind: DialogMessageBottomSheetItemBinding
      if (view == null) {
        bind = DialogMessageBottomSheetItemBinding.inflate(inflater, parent, false)
        result = bind.root
        result.tag = BindHolder(bind)
      } else {
        result = view
        bind = (view.tag as BindHolder).binding
      }
      // A null item at a valid position means the list holds a null entry. That fails loudly
      // rather than drawing an empty row.
      val item = getItem(position) ?: throw IllegalStateException("Invalid position")
      bind.iconImage.setImageResource(item.icon)
      bind.actionText.text = item.title
      return result
    }

    data class BindHolder(val binding: DialogMessageBottomSheetItemBinding)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // requireArguments throws if the dialog was shown without arguments. A missing MESSAGE_ID
    // becomes an empty string.
    val bundle = requireArguments()
    val roomId = bundle.getLong("ROOM_ID")
    val messageId = bundle.getString("MESSAGE_ID") ?: ""
    val isMyMessage = bundle.getBoolean("IS_MY_MESSAGE")
    val room = RoomDao.getRoom(roomId)
    val chat = ChatDao.getChatById(messageId)
    val list = arrayListOf<MessageAction>()

    // Bookmark state is read before any isNotEmptyChat check, using the chat's own room and
    // message IDs.
    val isBookmarked = bookmarkUseCase.isBookmarked(chat.roomId, chat.messageId)
    // A deleted but bookmarked message only offers removing the bookmark. Every other action is
    // skipped.
    if (chat.deleted && isBookmarked) {
      list.add(deleteBookmarkAction)
    } else {
      val isSendable = room.isNotEmpty() && room.isSendable()
      val isTaskCreatable = room.isNotEmpty() && room.isTaskCreatable() && room.isSendable()
      val isMarkAsUnreadEnable = room.isNotEmpty() && !room.isMuted
      val isSystemMessage = chat.isNotEmptyChat() && chat.isSystemMessage
      // 編集可能なメッセージ種別か
      val translatable = chat.isNotEmptyChat() && when (chat.messageType) {
        "add_task_message_type",
        "done_task_message_type",
        "undone_task_message_type",
        "update_task_message_type",
        "text_message_type",
        "live_message_type",
        "upload_message_type" -> true
        else -> false
      }
      val isAutoCreated = chat.isNotEmptyChat() && chat.isAutoCreatedMessage

      val canReact = chat.isNotEmptyChat() && chat.isAutoCreatedMessage.not() && chat.deleted.not() && ReactionTypeDao.getEnabledReactionTypes()
          .isNotEmpty()

      if (isSendable) {
        // 自分のメッセージなら編集、それ以外は返信を付加する
        list.add(if (isMyMessage) editAction else replyAction)
        // リアクションアイコンを付加
        if (canReact) {
          list.add(reactionAction)
        }
        list.add(quoteAction)
      }
      list.add(if (isBookmarked) deleteBookmarkAction else addBookmarkAction)
      if (isTaskCreatable) {
        list.add(taskAction)
      }
      if (isSendable) {
        list.add(linkAction)
      }
      if (isMarkAsUnreadEnable) {
        list.add(unreadAction)
      }
      if (isMyMessage) {
        list.add(deleteAction)
      }
      // 自動生成メッセージでは編集・リアクション・引用以外のアクションを外す
      if (isAutoCreated) {
        // Example: for an auto-created own message in a sendable room, the list [edit, quote,
        // addBookmark, link, delete] drops to [edit, quote]. Edit is then removed as well unless
        // the type is editable. Reaction is never present here because canReact excludes
        // auto-created messages.
        list.removeAll(
            listOf(
                replyAction,
                deleteBookmarkAction,
                addBookmarkAction,
                taskAction,
                linkAction,
                deleteAction,
                unreadAction
            )
        )
        if (translatable.not()) {
          list.remove(editAction)
        }
      } else {
        // システムメッセージの編集は無効にする
        if (isSystemMessage && translatable.not()) {
          list.remove(editAction)
        }
      }
    }
    val view = View.inflate(requireContext(), R.layout.dialog_message_bottom_sheet, null)
    val adapter = MessageActionAdapter(requireContext(), list)
    val listView: ListView? = view.findViewById(R.id.bottom_sheet_list_view)
    listView?.apply {
      this.adapter = adapter
      // 区切り線を無くす
      this.divider = null
      // スクロール可能に
      this.isNestedScrollingEnabled = true
      // アクションクリック
      this.onItemClickListener = MessageActionClickListener(list, this@MessageActionDialog, messageId)
    }
    return view
  }

  override fun onStart() {
    super.onStart()
    // 縦表示のサイズを横表示に合わせる
    val contentView = view ?: return
    // Returns early if the view is not yet attached. The cast below throws if the parent is not a
    // View.
    val parent: ViewParent = contentView.parent ?: return

    // The system resources give the metrics of the whole display, not of the app window.
    val metrics = Resources.getSystem().displayMetrics
    // Runs only when the display is wider than tall. For example, on a 2400×1080 display it passes
    // 540. Portrait leaves the behavior untouched.
    if (metrics.widthPixels > metrics.heightPixels) {
      BottomSheetBehavior
          .from(parent as View)
          .B(metrics.heightPixels / 2)
    }
  }

  /**
   * None of these keys is read inside this class. They are compile-time constants so other code
   * can use the same strings.
   */
  companion object {
    const val requestKey = "MessageActionDialogKEY_REQUEST"

    // メッセージID
    const val resultMessageIdKey = "MessageActionDialogKEY_RESULT_MESSAGE_ID"

    // メッセージアクションID
    const val resultActionKey = "MessageActionDialogKEY_RESULT_ACTION"
  }
}
