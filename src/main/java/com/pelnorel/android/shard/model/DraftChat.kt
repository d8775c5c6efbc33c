/*
 * Message text tied to a chat id, and EMPTY uses id -1.
 */
package com.pelnorel.android.shard.model

class DraftChat(val chatId: Long, val message: String) {
    companion object {
        val EMPTY = DraftChat(-1L, "")
    }
}
