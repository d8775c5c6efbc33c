package com.pelnorel.android.domain.model

import android.content.Context
import jp.ecstudio.chatworkandroid.R

/**
 * label is what toString returns. value is the digit string that fromValue can match
 * instead.
 */
enum class PushNotificationTrigger(val label: String, val value: String) {
    ALWAYS("Always", "0"),
    SOMETHING_TO_ME("SomethingToMe", "1"),
    NEVER("Never", "2"),
    INHERIT("Inherit", "3");

    fun getDisplayName(context: Context): String {
        return when (this) {
            ALWAYS -> context.getString(R.string.push_notification_all)
            SOMETHING_TO_ME -> context.getString(R.string.push_notification_to_me)
            NEVER -> context.getString(R.string.push_never)
            INHERIT -> context.getString(R.string.push_inherit)
        }
    }

    companion object {
        /**
         * byValue picks the field to compare. For example, ("1", true) and ("SomethingToMe",
         * false) both give SOMETHING_TO_ME, and no match throws NoSuchElementException.
         */
        fun fromValue(value: String, byValue: Boolean): PushNotificationTrigger =
            values().first { if (byValue) it.value == value else it.label == value }
    }

    /**
     * Returns the label, not the constant name; SOMETHING_TO_ME prints as "SomethingToMe".
     */
    override fun toString(): String = label
}
