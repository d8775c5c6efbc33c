/*
 * Implements the empty interface; holds a DeveloperModeRepository visible within the module, with
 * no behavior.
 */
package com.pelnorel.android.domain.developermode

class UpdateForceShowPushNotificationAppealUseCaseImpl(
    internal val developerModeRepository: DeveloperModeRepository
) : UpdateForceShowPushNotificationAppealUseCase
