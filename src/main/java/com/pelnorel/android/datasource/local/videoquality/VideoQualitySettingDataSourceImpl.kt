/*
 * Implements VideoQualitySettingDataSource over the given SharedPreferences, kept as the internal
 * videoQualityPreferences property; its companion object declares nothing.
 */
package com.pelnorel.android.datasource.local.videoquality

import android.content.SharedPreferences

import com.pelnorel.android.repository.datasource.videoquality.VideoQualitySettingDataSource

class VideoQualitySettingDataSourceImpl(
    sharedPreferences: SharedPreferences,
) : VideoQualitySettingDataSource {

    companion object

    internal val videoQualityPreferences = sharedPreferences

}
