/*
 * Groups search hits: chats in ID order plus untyped keyword and room lists, with value equality
 * over all three.
 */
package com.pelnorel.android.domain.model

class MessageSearchResult(
    val chats: MessageMap,
    val keywords: List<*>,
    val rooms: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageSearchResult) return false

        // Map and list equality compare contents, so two results built separately from the same
        // data are equal.
        if (chats != other.chats) return false
        if (keywords != other.keywords) return false
        if (rooms != other.rooms) return false

        return true
    }

    override fun hashCode(): Int {
        var result = chats.hashCode()
        result = 31 * result + keywords.hashCode()
        result = 31 * result + rooms.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageSearchResult(chats=$chats, keywords=$keywords, rooms=$rooms)"
    }
}
