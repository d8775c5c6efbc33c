/*
 * Holds a locale provider, exposing the concrete implementation through its LocaleProvider
 * interface type.
 */
package com.pelnorel.android.shard.ui.category

import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.shard.LocaleProviderImpl

class CategorySorter(localeProvider: LocaleProviderImpl) {

    val localeProvider: LocaleProvider = localeProvider
}
