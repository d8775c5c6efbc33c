/*
 * Value type wrapping one enabled flag, with data-class equality and copy.
 */
package com.pelnorel.android.shard.model

data class MailNotificationSetting(val enabled: Boolean)
