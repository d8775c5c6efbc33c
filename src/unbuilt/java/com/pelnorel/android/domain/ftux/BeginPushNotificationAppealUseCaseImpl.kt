package com.pelnorel.android.domain.ftux

/**
 * Keeps an FtuxSettingRepository but defines no members of its own.
 */
class BeginPushNotificationAppealUseCaseImpl(private val ftuxSettingRepository: FtuxSettingRepository) : BeginPushNotificationAppealUseCase
