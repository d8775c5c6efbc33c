/*
 * Interface without members; BeginPushNotificationAppealUseCaseImpl is its shown implementation.
 */
package com.pelnorel.android.domain.ftux

interface BeginPushNotificationAppealUseCase
