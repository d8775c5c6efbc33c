/*
 * Builds locale-aware date and date-time formatters from the platform's best pattern for the
 * skeletons in CwDateUtils, reading the locale from the provider on each call. If building for
 * that locale throws, the same skeleton is built with Locale.US for both pattern and names. Each
 * result is cached in a per-kind map keyed by the locale, so after a locale change a new entry is
 * made and older ones stay.
 */
package com.pelnorel.android.shard.util

import android.content.Context
import android.text.format.DateFormat
import com.pelnorel.android.shard.LocaleProviderImpl
import java.time.format.DateTimeFormatter
import java.util.Locale

class CwDateUtilsImpl(
    private val context: Context,
    private val localeProvider: LocaleProviderImpl
) : CwDateUtils {
    /**
     * Keys are the provider's locale at lookup time, and a null locale is a valid key.
     */
    private val dateFormatters: HashMap<Locale?, DateTimeFormatter> = HashMap()
    private val weekdayFormatters: HashMap<Locale?, DateTimeFormatter> = HashMap()
    private val timeFormatters: HashMap<Locale?, DateTimeFormatter> = hashMapOf()


    private val fallbackLocale: Locale = Locale.US

    override fun getDateFormatter(isShowWeekday: Boolean): DateTimeFormatter {
        // The weekday flag picks both the cache and the skeleton, so formatters with and without a
        // weekday never share entries.
        val target = if (isShowWeekday) weekdayFormatters else dateFormatters

        // The key is read once here, although the try block reads the provider again when
        // building.
        val locale = localeProvider.locale

        // A hit skips the platform entirely; on a miss the built formatter, or its fallback, is
        // stored under the key before being returned.
        return target[locale] ?: try {
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(
                    localeProvider.locale,
                    if (isShowWeekday) {
                        CwDateUtils.WEEK_DAY_PATTERN
                    } else {
                        CwDateUtils.DATE_PATTERN
                    }
                ),
                localeProvider.locale
            )
        } catch (e: Throwable) {
            // Any Throwable from the locale attempt leads here, and the Locale.US result is cached
            // under the original locale, so that locale is not tried again.
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(
                    fallbackLocale,
                    if (isShowWeekday) {
                        CwDateUtils.WEEK_DAY_PATTERN
                    } else {
                        CwDateUtils.DATE_PATTERN
                    }
                ),
                fallbackLocale
            )
        } .also { target[locale] = it }
    }

    override fun getDateTimeFormatter(): DateTimeFormatter {

        val locale: Locale? = localeProvider.locale

        return timeFormatters[locale] ?: try {
            // The hour cycle comes from the device's 24-hour setting, not the locale, and since
            // the cache is keyed by locale alone the setting is read only on a miss.
            if (DateFormat.is24HourFormat(context)) {
                DateFormat.getBestDateTimePattern(
                    locale,
                    CwDateUtils.DATE_TIME_PATTERN_24HOUR
                )
            } else {
                DateFormat.getBestDateTimePattern(
                    locale,
                    CwDateUtils.DATE_TIME_PATTERN_12HOUR
                )
            }.let {
                // The names follow the locale, as the fallback's follow Locale.US.
                DateTimeFormatter.ofPattern(it, localeProvider.locale)
            }
        } catch (e: Throwable) {
            // The fallback makes the same 24-hour choice, with Locale.US instead.
            if (DateFormat.is24HourFormat(context)) {
                DateFormat.getBestDateTimePattern(
                    fallbackLocale,
                    CwDateUtils.DATE_TIME_PATTERN_24HOUR
                )
            } else {
                DateFormat.getBestDateTimePattern(
                    fallbackLocale,
                    CwDateUtils.DATE_TIME_PATTERN_12HOUR
                )
            }.let {
                DateTimeFormatter.ofPattern(it, fallbackLocale)
            }
        } .also { timeFormatters[locale] = it }
    }
}
