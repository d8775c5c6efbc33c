/*
 * Implements LinkPreviewDataSource, holding an OkHttp client and a locale provider as public
 * constructor properties.
 */
package com.pelnorel.android.datasource.remote

import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.repository.datasource.linkpreview.LinkPreviewDataSource
import okhttp3.OkHttpClient

class LinkPreviewDataSourceImpl(val okhttpClient: OkHttpClient, val localeProvider: LocaleProvider) :
    LinkPreviewDataSource {

    companion object
}
