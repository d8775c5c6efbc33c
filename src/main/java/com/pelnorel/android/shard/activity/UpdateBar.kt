/*
 * Shows an update snackbar at most once per version string. When the stored KEY_VERSION_NAME
 * differs from the hard-coded version and the view model reports an update notification, the bar
 * and its open action are posted to the UI thread. The show event is then logged, and the version
 * is written to the preferences held by the app repository.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.domain.usecase.SaveShownReleaseNoteVersionUseCaseImpl
import com.pelnorel.android.shard.data.repository.AppRepositoryImpl
import jp.ecstudio.chatworkandroid.R
import app.ui.callbacks.SnackbarActionRunnable

internal fun TopActivity.showUpdateBar() {
    val viewModel = viewModel
    val currentVersion = "8.15.0"
    // The bar is shown only once per release note version
    if (currentVersion != viewModel.prefs.getString("KEY_VERSION_NAME", "")) {
        try {
            if (viewModel.hasUpdateNotification(applicationContext)) {
                val view = binding.topContentFrame
                val action = UpdateBarOpenAction(this)
                runOnUiThread(
                    SnackbarActionRunnable(
                        view,
                        R.string.update_notification_title,
                        10000,
                        this,
                        true,
                        R.string.update_notification_open,
                        action,
                    ),
                )
                viewModel.tracker.sendLogMessage("mobile_announce_show_bar")
                // These preferences are reached by casting to the concrete implementations. Any
                // other implementation throws a ClassCastException, which the catch below logs.
                val appRepository =
                    (viewModel.saveReleaseNoteVersionUseCase as SaveShownReleaseNoteVersionUseCaseImpl)
                        .appRepository as AppRepositoryImpl
                val editor = appRepository.sharedPreferences.edit()
                editor.putString("KEY_VERSION_NAME", currentVersion)
                editor.apply()
            }
        } catch (e: Throwable) {
            logger.logWithError(TopActivity.TAG, e)
        }
    }
}
