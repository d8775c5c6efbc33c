/*
 * Declares no members and serves as the type of the video-quality settings data source.
 */
package com.pelnorel.android.repository.datasource.videoquality

interface VideoQualitySettingDataSource
