package com.pelnorel.android.domain.model

import android.content.Context
import jp.ecstudio.chatworkandroid.R

/**
 * label is what toString returns. searchValue is the digit string that fromSearchValue can match
 * instead.
 */
enum class PushNotificationTrigger(val label: String, val searchValue: String) {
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
         * bySearchValue picks the field to compare. For example, ("1", true) and ("SomethingToMe",
         * false) both give SOMETHING_TO_ME, and no match throws NoSuchElementException.
         */
        fun fromSearchValue(searchValue: String, bySearchValue: Boolean): PushNotificationTrigger =
            values().first { if (bySearchValue) it.searchValue == searchValue else it.label == searchValue }
    }

    /**
     * Returns the label, not the constant name; SOMETHING_TO_ME prints as "SomethingToMe".
     */
    override fun toString(): String = label
}
