/*
 * Maps the device's first configured locale to a language code used by the app, defaulting to
 * English.
 */
package com.pelnorel.android.shard

import android.content.Context

import com.pelnorel.android.core.LocaleProvider

import java.util.Locale

class LocaleProviderImpl(
    private val context: Context
) : LocaleProvider {

    companion object {
        private const val JA = "ja"
    }

    override val languageCode: String
        get() = when (locale.language) {
            JA -> "ja"
            "vi" -> "vi"
            "zh" -> "zh-tw"
            else -> "en"
        }

    override val isJapanese: Boolean
        get() = languageCode == JA

    override val locale: Locale
        get() = context.resources.configuration.locales[0]
}
