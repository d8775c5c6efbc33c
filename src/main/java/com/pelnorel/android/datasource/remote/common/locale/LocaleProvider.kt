package com.pelnorel.android.datasource.remote.common.locale

/**
 * The language code the servers are asked to answer in; DataSourceLocaleProvider gives it.
 */
interface LocaleProvider {

    fun getLanguageCode(): String
}
