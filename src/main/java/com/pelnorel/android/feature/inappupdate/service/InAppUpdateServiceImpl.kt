/*
 * Queries Play's AppUpdateManager for update info, decides whether a flexible update should be
 * offered, and pushes Availability or Downloaded events through the notifier. startUpdate and
 * completeUpdate then drive the flexible flow on the same manager. The manager and notifier are
 * internal so that InstallStateListener, built lazily around this instance, can push Downloaded
 * when the install state changes.
 */
package com.pelnorel.android.feature.inappupdate.service

import android.os.RemoteException
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.pelnorel.android.core.Logger
import com.pelnorel.android.domain.inappupdate.InAppUpdateRepository
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateEvent
import com.pelnorel.android.feature.inappupdate.event.InAppUpdateEventNotifier
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo

/**
 * アプリ内更新を実行するサービスクラス
 *
 * @property appUpdateManager AppUpdateManager
 * @property updateEventNotifier InAppUpdateEventNotifier
 * @property inAppUpdateRepository InAppUpdateRepository
 * @property logger Logger
 */
class InAppUpdateServiceImpl(
  internal val appUpdateManager: AppUpdateManager,
  internal val updateEventNotifier: InAppUpdateEventNotifier,
  private val inAppUpdateRepository: InAppUpdateRepository,
  private val logger: Logger,
) : InAppUpdateService {
  companion object {
    private const val Tag = "InAppUpdateServiceImpl"
  }

  /**
   * True only when an update is available (or a developer-triggered one is in progress), no
   * install has begun (status UNKNOWN) and the FLEXIBLE type is allowed.
   */
  private fun isFlexibleUpdateAllowed(appUpdateInfo: AppUpdateInfo) =
    (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
      // 更新がダウンロード済みだけど、適用されていない場合のステータス
      appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) &&
      appUpdateInfo.installStatus() == InstallStatus.UNKNOWN &&
      appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)

  @Suppress("TooGenericExceptionCaught")
  override suspend fun checkForUpdate() {
    // InstallException is dropped silently, while RuntimeException and RemoteException are logged,
    // so checkForUpdate never throws these to its caller.
    try {
      val info = appUpdateManager.requestAppUpdateInfo()
      val isFlexibleUpdateAllowed = isFlexibleUpdateAllowed(info)
      // Compares against the last announced version. A stored 100 with 101 available gives true,
      // while 101 with 101 gives false, so each version is announced once.
      val notNotifiedForInAppUpdate = inAppUpdateRepository.getLastInAppUpdateNotifiedVersion() < info.availableVersionCode()
      // A missing staleness value becomes 0, which fails the check below, so no Availability event
      // is pushed until the store reports at least one day.
      val stalenessDays = info.clientVersionStalenessDays() ?: 0

      if (isFlexibleUpdateAllowed && notNotifiedForInAppUpdate && stalenessDays >= 1) {
        updateEventNotifier.push(
          InAppUpdateEvent.Availability(
            info = info,
          ),
        )
      }

      // すでにDLされたものがある場合はDownloadedイベントを通知する
      if (info.installStatus() == InstallStatus.DOWNLOADED) {
        // Availability requires status UNKNOWN, so it and Downloaded never both fire in one call.
        updateEventNotifier.push(InAppUpdateEvent.Downloaded)
      }
    } catch (e: InstallException) {
      // InstallExceptionは無視する
    } catch (e: RuntimeException) {
      logger.logWithError("InAppUpdateServiceImpl", e)
    } catch (e: RemoteException) {
      logger.logWithError("InAppUpdateServiceImpl", e)
    }
  }

  internal val appUpdateListener by lazy { InstallStateListener(this) }

  @Suppress("TooGenericExceptionCaught")
  override fun startUpdate(
    appUpdateInfo: AppUpdateInfo,
    resultLauncher: ActivityResultLauncher<IntentSenderRequest>,
  ) {
    try {
      // Always requests the FLEXIBLE type, matching the check above; any exception from starting
      // the flow is logged and swallowed.
      val appUpdateOptions = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
      appUpdateManager.startUpdateFlowForResult(
        appUpdateInfo,
        resultLauncher,
        appUpdateOptions,
      )
    } catch (e: Exception) {
      logger.logWithError(Tag, e)
    }
  }

  /**
   * Installs a downloaded update; the app restarts into the new version.
   */
  override fun completeUpdate() {
    appUpdateManager.completeUpdate()
  }
}
