package com.pelnorel.android.domain.videoquality

internal class SaveVideoQualitySettingUseCaseImpl(
    internal val repository: VideoQualitySettingRepository,
) : SaveVideoQualitySettingUseCase {

}
