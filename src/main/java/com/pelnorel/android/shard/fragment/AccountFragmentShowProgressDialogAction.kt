/*
 * Runs the reload action: records settings_tap_reload, shows a progress dialog, runs
 * AccountFragmentReloadLogin on the fragment's coroutineDispatcher, then dismisses the dialog
 * whether login succeeds or throws.
 */
package com.pelnorel.android.shard.fragment

import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.util.FragmentUtils
import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.withContext

internal class AccountFragmentReload (private val `$fragment`: AccountFragment) {
  suspend operator fun invoke(item: Unit?) {
    (`$fragment`.settingsTracker.trackingService as TDTrackingService)
        .trackEventWithValue("settings_tap_reload", 0L, LinkedHashMap())
    FragmentUtils.showIfAbsent(`$fragment`.childFragmentManager, "CwProgressDialog",
        ReloadProgressDialogAction(`$fragment`))
    `$fragment`.viewModel.tracker.sendDebugLog("auto_login_for_reload")
    try {
      // withContext suspends until login finishes, so the dialog stays up for the whole login.
      withContext(`$fragment`.coroutineDispatcher) {
        AccountFragmentReloadLogin(`$fragment`).invoke()
      }
      `$fragment`.dismissProgressDialog()
    } catch (err: Throwable) {
      `$fragment`.dismissProgressDialog()
      if (!`$fragment`.isDetached) {
        `$fragment`.activity?.showNotice(false, R.string.raise_error)
      }
    }
  }
}
