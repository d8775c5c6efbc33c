/*
 * Implements VideoQualitySettingRepository by holding a VideoQualitySettingDataSource, and
 * declares no members of its own here.
 */
package com.pelnorel.android.repository.datasource.videoquality

import com.pelnorel.android.domain.videoquality.VideoQualitySettingRepository

class VideoQualitySettingRepositoryImpl(
    internal val videoQualitySettingDataSource: VideoQualitySettingDataSource
) : VideoQualitySettingRepository
