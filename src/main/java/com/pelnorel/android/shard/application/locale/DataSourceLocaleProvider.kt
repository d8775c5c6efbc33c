/*
 * Adapts the remote data source's locale contract to CwLocale, returning the four-way mapped code
 * on each call.
 */
package com.pelnorel.android.shard.application.locale

import com.pelnorel.android.datasource.remote.common.locale.LocaleProvider

class DataSourceLocaleProvider(private val locale: CwLocale) : LocaleProvider {
    override fun getLanguageCode(): String {
        return locale.languageCode
    }
}
