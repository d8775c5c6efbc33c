/*
 * Value object for whether mail notifications are on, compared and hashed by the enabled flag
 * alone.
 */
package com.pelnorel.android.domain.model

class MailNotificationSetting(
    val enabled: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MailNotificationSetting) return false

        if (enabled != other.enabled) return false

        return true
    }

    override fun hashCode(): Int {
        return enabled.hashCode()
    }

    override fun toString(): String {
        return "MailNotificationSetting(enabled=$enabled)"
    }
}
