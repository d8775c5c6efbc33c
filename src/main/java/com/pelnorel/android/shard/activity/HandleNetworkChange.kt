/*
 * Retries the pending timeline load after a network change, checking the top before the bottom.
 */
package com.pelnorel.android.shard.activity

internal fun handleNetworkChange(activity: TimelineActivity){
    val adapter = activity.timelineAdapter

    if (adapter.isLoadingTop) {
        activity.loadOldFromNetworkCheck()
    } else if (adapter.isLoadingBottom) {
        activity.loadNewFromNetworkCheck()
    }
}
