package com.pelnorel.android.feature.inappupdate.service

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo

/**
 * Checks for, starts and completes in-app updates; implemented by InAppUpdateServiceImpl.
 */
interface InAppUpdateService {
    suspend fun checkForUpdate()

    fun startUpdate(appUpdateInfo: AppUpdateInfo, resultLauncher: ActivityResultLauncher<IntentSenderRequest>)

    fun completeUpdate()
}
