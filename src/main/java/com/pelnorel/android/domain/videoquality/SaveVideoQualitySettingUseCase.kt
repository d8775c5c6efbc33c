/*
 * Declares the contract for saving the video quality setting, with no members.
 */
package com.pelnorel.android.domain.videoquality

interface SaveVideoQualitySettingUseCase {
}
