/*
 * Satisfies the empty contract, storing only an FtuxSettingRepository for later use.
 */
package com.pelnorel.android.domain.ftux

class BeginPushNotificationAppealUseCaseImpl(internal val ftuxSettingRepository: FtuxSettingRepository) : BeginPushNotificationAppealUseCase
