/*
 * Builds java.time formatters from Android's best-pattern lookup, which turns a skeleton of year,
 * abbreviated month and day, plus hours and minutes for date-time, into a localized pattern. If
 * anything throws, the same steps run again with US locale.
 */
package com.pelnorel.android.shard.application.datetime

import android.content.Context
import android.text.format.DateFormat

import java.time.format.DateTimeFormatter
import java.util.Locale

class DateTimeFormatterProviderImpl(internal val context: Context) : DateTimeFormatterProvider  {

    companion object {
        /**
         * The fallback locale used by both catch branches.
         */
        internal val FB_LOCALE = Locale.US
    }

    override fun createDateFormatter(locale: Locale): DateTimeFormatter =
        try {
            // Both the skeleton and the formatting follow the given locale.
            DateTimeFormatter.ofPattern(
                DateFormat
                    .getBestDateTimePattern(locale, "yyyyMMMd"),
                locale
            )
        } catch (throwable: Throwable) {
            DateTimeFormatter.ofPattern(
                DateFormat
                    .getBestDateTimePattern(FB_LOCALE, "yyyyMMMd"),
                FB_LOCALE
            )
        }

    override fun createDateTimeFormatter(locale: Locale): DateTimeFormatter =
        try {
            // The hour letters follow the device's 24-hour setting from the context: an "H"
            // skeleton gives 0–23 hours, an "h" skeleton 1–12.
            DateTimeFormatter.ofPattern(
                DateFormat
                    .getBestDateTimePattern(
                        locale,
                        if (DateFormat.is24HourFormat(context)) "yyyyMMMd HHHmmm" else "yyyyMMMd hhhmmm"
                    ),
                locale
            )
        } catch (throwable: Throwable) {
            // The 24-hour setting is read again here, so the fallback keeps the same hour style;
            // an exception in this branch is not caught.
            DateTimeFormatter.ofPattern(
                DateFormat
                    .getBestDateTimePattern(
                        FB_LOCALE,
                        if (DateFormat.is24HourFormat(context)) "yyyyMMMd HHHmmm" else "yyyyMMMd hhhmmm"
                    ),
                FB_LOCALE
            )
        }
}
