/*
 * Value object for message browsing limits: an optional last update, optional count and day
 * limits, and days without notification. Equality compares all four fields.
 */
package com.pelnorel.android.domain.model

class MessageLimitation(
    val lastUpdate: LastUpdate?,
    val browsableMessageCountLimit: Int?,
    val browsableMessageDayLimit: Int?,
    val daysWithoutNotification: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageLimitation) return false

        if (lastUpdate != other.lastUpdate) return false
        if (browsableMessageCountLimit != other.browsableMessageCountLimit) return false
        if (browsableMessageDayLimit != other.browsableMessageDayLimit) return false
        if (daysWithoutNotification != other.daysWithoutNotification) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lastUpdate?.hashCode() ?: 0
        // A null limit hashes as 0, so null and a zero limit share a hash while equals still tells
        // them apart. This is allowed, since only equal objects must hash alike.
        result = 31 * result + (browsableMessageCountLimit ?: 0)
        result = 31 * result + (browsableMessageDayLimit ?: 0)
        result = 31 * result + daysWithoutNotification.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageLimitation(lastUpdate=$lastUpdate, browsableMessageCountLimit=$browsableMessageCountLimit, browsableMessageDayLimit=$browsableMessageDayLimit, daysWithoutNotification=$daysWithoutNotification)"
    }
}
