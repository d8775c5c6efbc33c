/*
 * Implements LinkPreviewSettingDataSource over a SharedPreferences instance kept private, so only
 * this class can reach it.
 */
package com.pelnorel.android.datasource.local.linkpreview

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.linkpreview.LinkPreviewSettingDataSource

class LinkPreviewSettingDataSourceImpl(
    private val sharedPreferences: SharedPreferences
) : LinkPreviewSettingDataSource {

    companion object
}
