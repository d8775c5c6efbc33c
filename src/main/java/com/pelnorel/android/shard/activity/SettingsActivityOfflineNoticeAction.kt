/*
 * A no-argument callable that shows the connection_offline notice on the given settings activity,
 * passing false to showNotice.
 */
package com.pelnorel.android.shard.activity

import com.pelnorel.android.feature.common.ext.showNotice
import jp.ecstudio.chatworkandroid.R

internal class SettingsActivityOfflineNoticeAction(
    private val activity: SettingsActivity
) : () -> Unit {
    override fun invoke() {
        activity.showNotice(false, R.string.connection_offline)
    }
}
