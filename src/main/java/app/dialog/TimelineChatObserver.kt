/*
 * Applies a changed chat's reactions to the adapter's cached copy of that message, redraws its row
 * and clears commandLiveData; a null emission, including one caused by that reset if this observes
 * the same LiveData, is ignored.
 */
package app.dialog

import androidx.lifecycle.Observer
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.activity.TimelineActivity

class TimelineChatObserver(val activity: TimelineActivity) : Observer<Chat?> {

  override fun onChanged(chat: Chat?) {
    if (chat == null) return
    chat.messageId.let { messageId ->
      val actualChat = activity.timelineAdapter.messageMap[messageId]
      if (actualChat != null) {
        actualChat.reactionsJson = chat.reactionsJson
      }
      val index = activity.timelineAdapter.indexOfChat(messageId)
      activity.timelineAdapter.notifyItemChanged(index)
      activity.viewModel.commandLiveData.value = null
    }
  }
}
