/*
 * Fulfils the empty contract and just keeps an FtuxSettingRepository reference.
 */
package com.pelnorel.android.domain.ftux

class CompletePushNotificationAppealUseCaseImpl(internal val ftuxSettingRepository: FtuxSettingRepository) : CompletePushNotificationAppealUseCase
