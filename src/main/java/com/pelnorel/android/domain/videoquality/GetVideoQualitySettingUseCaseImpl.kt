/*
 * Reads the stored video quality choice and maps it to a VideoQuality value. It does this by
 * reaching through the repository to the data source's preferences. It works only when both
 * concrete implementations are the ones plugged in.
 */
package com.pelnorel.android.domain.videoquality

import com.pelnorel.android.datasource.local.videoquality.VideoQualitySettingDataSourceImpl
import com.pelnorel.android.repository.datasource.videoquality.VideoQualitySettingRepositoryImpl

class GetVideoQualitySettingUseCaseImpl(
    private val videoQualitySettingRepository: VideoQualitySettingRepository,
) : GetVideoQualitySettingUseCase {

    fun getQualitySetting(): VideoQuality {
        // Both `as` casts throw ClassCastException if the repository or its data source is any
        // other implementation.
        val dataSource = (videoQualitySettingRepository as VideoQualitySettingRepositoryImpl).videoQualitySettingDataSource
            as VideoQualitySettingDataSourceImpl
        // "0" maps to Low. "1", any other string and a missing key (null) all map to Standard.
        return when (dataSource.videoQualityPreferences.getString("prefs_send_video_quality", null)) {
            "0" -> VideoQuality.Low
            "1" -> VideoQuality.Standard
            else -> VideoQuality.Standard
        }
    }
}
