/*
 * On a long press of the account list, logs the navigation_long_tap_account_list event and shows
 * MultiAccountDialog with NotExistsAction. Returning true marks the long press as consumed.
 */
package com.pelnorel.android.shard.activity

import android.view.View
import com.pelnorel.android.shard.activity.TopActivity.NotExistsAction
import com.pelnorel.android.shard.util.FragmentUtils

class TopAccountListLongClickListener(private val activity: TopActivity) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        activity.viewModel.tracker.sendLogMessage("navigation_long_tap_account_list")
        FragmentUtils.showIfAbsent(activity.supportFragmentManager, "MultiAccountDialog", NotExistsAction)
        return true
    }
}
