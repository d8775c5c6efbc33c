/*
 * Reads the app's first configured locale and reduces its language to one of four codes for the
 * app's providers.
 */
package com.pelnorel.android.shard.application.locale

import com.pelnorel.android.shard.CwApplication
import java.util.Locale

object CwLocale {
    fun getCurrentLocale(): Locale = CwApplication.getAppContext().resources.configuration.locales.get(0)

    fun isJapanese() = languageCode == "ja"

    /**
     * Only the language part is checked, so any "zh" locale, whatever its region or script,
     * becomes "zh-tw", and e.g. "fr" falls back to "en".
     */
    val languageCode get() = when (getCurrentLocale().language) {
        "ja" -> "ja"
        "vi" -> "vi"
        "zh" -> "zh-tw"
        else -> "en"
    }
}
