/*
 * Handles the logout tap. It tracks the event, then stops with an offline notice when the network
 * checker reports no connection, and stops with an alert while CwLiveService is running. Otherwise
 * it shows the logout confirmation dialog under the "LogoutConfirmDialog" tag. The checks run in
 * that order, so an offline user sees only the notice even when the service is running.
 */
package com.pelnorel.android.shard.fragment

import androidx.appcompat.app.AlertDialog
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.feature.common.network.NetworkAvailabilityCheckerImpl
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.service.CwLiveService
import com.pelnorel.android.shard.util.notExists
import jp.ecstudio.chatworkandroid.R
import app.dispatch.CommonUtils

internal class LogoutFlow(private val accountFragment: AccountFragment) {
    suspend operator fun invoke() {
        val tracker = accountFragment.settingsTracker
        val params = CommonUtils.newLinkedHashMap(tracker)
        (tracker.trackingService as TDTrackingService).trackEventWithValue("settings_tap_logout", 0L, params)

        val isOffline = !(accountFragment.networkAvailabilityChecker as NetworkAvailabilityCheckerImpl).isAvailable
        // オフライン
        if (isOffline) {
            // When the fragment is detached no notice is shown, but the flow still returns without
            // logging out.
            if (!accountFragment.isDetached) {
                accountFragment.activity?.showNotice(false, R.string.connection_offline)
            }
            return
        }

        // CW Live利用中
        if (CwLiveService.isRunning) {
            AlertDialog.Builder(accountFragment.requireActivity())
                .setMessage(R.string.cw_live_can_not_logout)
                .setPositiveButton(R.string.ok, null)
                .show()
            return
        }

        // ログアウト確認
        accountFragment.childFragmentManager.notExists("LogoutConfirmDialog", LogoutConfirmDialogAction)
    }
}
