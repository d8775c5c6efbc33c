/*
 * Dialog button listener that deletes one bookmark item. It keeps the fragment, chat, chat id and
 * item id given at construction. When clicked, it defers fragment.deleteBookmarkItem until the
 * fragment is resumed.
 */
package com.pelnorel.android.shard.fragment

import android.content.DialogInterface
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.shard.ext.launchFragmentWhenResumed

class BookmarkItemClickListener : DialogInterface.OnClickListener {

    val fragment: BookmarkFragment
    val chat: Chat
    val chatId: String
    val itemId: Long

    constructor(
        fragment: BookmarkFragment, chat: Chat, chatId: String, itemId: Long
    ) {
        this.fragment = fragment
        this.chat = chat
        this.chatId = chatId
        this.itemId = itemId
    }

    /**
     * The which argument is ignored, so every button this listener is attached to triggers the
     * delete.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.launchFragmentWhenResumed {
            fragment.deleteBookmarkItem(chat, chatId, itemId)
        }
    }
}
