package com.pelnorel.android.domain.videoquality

class SaveVideoQualitySettingUseCaseImpl(
    private val videoQualitySettingRepository: VideoQualitySettingRepository,
) : SaveVideoQualitySettingUseCase {

}
