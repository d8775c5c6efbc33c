/*
 * Gives the UI both the mapped code and the raw first locale, so getLanguageTag may be "en" while
 * getLocale is, say, French.
 */
package com.pelnorel.android.shard.application.locale

import com.pelnorel.android.shard.ui.locale.LocaleProvider
import java.util.Locale

class UiLocaleProvider(private val locale: CwLocale) : LocaleProvider {

    override fun getLanguageTag(): String {
        return locale.languageCode
    }

    override fun getLocale(): Locale {
        return locale.getCurrentLocale()
    }

}
