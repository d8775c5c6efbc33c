/*
 * Takes a concrete LocaleProviderImpl but keeps it typed as the LocaleProvider interface for
 * module code.
 */
package com.pelnorel.android.datasource.local.releasenote

import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.shard.LocaleProviderImpl

class ReleaseNoteFilePathProvider(
    localeProvider: LocaleProviderImpl,
) {
    internal val localeProvider: LocaleProvider = localeProvider

    companion object
}
