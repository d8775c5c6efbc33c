/*
 * Holds the video quality repository for saving and declares no methods of its own.
 */
package com.pelnorel.android.domain.videoquality

class SaveVideoQualitySettingUseCaseImpl(
    internal val videoQualitySettingRepository: VideoQualitySettingRepository,
) : SaveVideoQualitySettingUseCase {

}
