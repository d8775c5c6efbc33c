/*
 * A TreeMap of messages keyed by numeric string IDs and ordered by their long value rather than as
 * text, with a shared empty instance and a check that every entry is a deleted chat.
 */
package com.pelnorel.android.shard.type

import com.pelnorel.android.shard.model.Chat
import com.pelnorel.android.shard.model.Message
import java.util.TreeMap

class MessageMap<T: Message>: TreeMap<String, T>(MessageComparator()) {

  companion object {
    val emptyMap = MessageMap<Message>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Message> emptyMap(): MessageMap<T> = emptyMap as MessageMap<T>
  }

  class MessageComparator: Comparator<String> {
    override fun compare(o1: String?, o2: String?): Int {
      // nullを含む場合は同値として扱う
      if (o1 != null && o2 != null) {
        // Keys are parsed as longs, so "9" sorts before "10"; a non-numeric key makes toLong throw
        // NumberFormatException.
        val diff = o1.toLong() - o2.toLong()
        if (diff > 0L) return 1
        if (diff < 0L) return -1
      }
      return 0
    }
  }

  /**
   * Counts deleted Chat values against size, so an empty map returns true.
   */
  fun isAllDeleted(): Boolean = values.asSequence().filter{ it is Chat && it.deleted }.count() == size
}
