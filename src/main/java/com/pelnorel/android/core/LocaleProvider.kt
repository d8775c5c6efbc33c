package com.pelnorel.android.core

import java.util.Locale

/**
 * The user's language; LocaleProviderImpl gives it.
 */
interface LocaleProvider {

    val languageCode: String

    val isJapanese: Boolean

    val locale: Locale
}
