package com.pelnorel.android.domain.developermode

/**
 * Gets its repository through the constructor.
 */
class ForceShowPushNotificationAppealUseCaseImpl(
    private val developerModeRepository: DeveloperModeRepository
) : ForceShowPushNotificationAppealUseCase
