/*
 * Implements the empty interface; keeps a module-visible DeveloperModeRepository and defines no
 * behavior.
 */
package com.pelnorel.android.domain.developermode

class ForceShowPushNotificationAppealUseCaseImpl(
    internal val developerModeRepository: DeveloperModeRepository
) : ForceShowPushNotificationAppealUseCase
