/*
 * TreeMap of chats keyed by message ID strings and ordered numerically.
 */
package com.pelnorel.android.domain.model

import java.util.TreeMap

class MessageMap : TreeMap<String, Chat>(MessageComparator()) {
    companion object {
        val EMPTY: MessageMap = MessageMap()

        fun emptyMap(): MessageMap = EMPTY
    }

    /**
     * Compares the count of deleted values with size, so an empty map returns true.
     */
    fun isAllDeleted(): Boolean =
        size == values.asSequence().filter { (it as? Chat)?.deleted == true }.count()

    class MessageComparator : Comparator<String?> {
        override fun compare(lhs: String?, rhs: String?): Int =
            when {
                // Keys are parsed as numbers, so "10" sorts after "9". A non-numeric key makes
                // toLong throw.
                lhs == null || rhs == null -> 0L
                else -> lhs.toLong() - rhs.toLong()
            }.let {
                when {
                    it > 0 -> 1
                    it < 0 -> -1
                    else -> 0
                }
            }
    }
}
