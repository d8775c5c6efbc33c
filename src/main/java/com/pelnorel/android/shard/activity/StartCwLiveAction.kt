/*
 * Function object that, given a fragment manager and a tag, adds a new PrepareCwLiveDialog with no
 * container view. The dialog is built from the view model's last update time, pending filter key
 * and migration flag.
 */
package com.pelnorel.android.shard.activity

import androidx.fragment.app.FragmentManager
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog

internal class StartCwLiveAction(private val activity: TopActivity) : (FragmentManager, String) -> Unit {
    override fun invoke(fragmentManager: FragmentManager, tag: String) {
        with(activity.viewModel) {
            fragmentManager.beginTransaction()
                .add(
                    0,
                    PrepareCwLiveDialog.newInstance(lastUpdateTime, pendingFilterKey, isMigrationRunning),
                    tag,
                ).commit()
        }
    }
}
