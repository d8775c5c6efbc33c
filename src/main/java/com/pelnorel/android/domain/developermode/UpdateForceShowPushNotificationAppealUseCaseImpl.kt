package com.pelnorel.android.domain.developermode

/**
 * Gets its repository through the constructor.
 */
class UpdateForceShowPushNotificationAppealUseCaseImpl(
    private val developerModeRepository: DeveloperModeRepository
) : UpdateForceShowPushNotificationAppealUseCase
