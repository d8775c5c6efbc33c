package com.pelnorel.android.domain.videoquality

internal class SaveVideoQualitySettingUseCaseImpl(
    private val videoQualitySettingRepository: VideoQualitySettingRepository,
) : SaveVideoQualitySettingUseCase {

}
