package com.pelnorel.android.core

import java.util.Locale

/**
 * The locale the app shows its texts in, and the language code the servers are sent.
 */
interface LocaleProvider {
    val languageCode: String

    val isJapanese: Boolean

    val locale: Locale
}
