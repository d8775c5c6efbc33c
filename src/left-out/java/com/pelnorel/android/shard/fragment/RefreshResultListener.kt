/*
 * Connects a host fragment to two callbacks: swipe-to-refresh and fragment results. onRefresh
 * casts the fragment to BookmarkFragment and uses type to pick one of two refresh actions, which
 * run once the fragment is resumed. onFragmentResult casts the same fragment to RoomListFragment
 * instead. So an instance works only for the callback that matches its fragment's class; the other
 * cast throws ClassCastException.
 */
package com.pelnorel.android.shard.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelnorel.android.shard.ext.launchFragmentWhenResumed
import com.pelnorel.android.shard.ext.launchFragmentWhenStarted
import com.pelnorel.android.shard.fragment.dialog.MessageLimitationBottomSheet

class RefreshResultListener(
    val fragment: Fragment, val type: Int
) : SwipeRefreshLayout.OnRefreshListener, FragmentResultListener {

    override fun onRefresh() {
        // Type 0 selects bookmarkSwipeRefreshAction, and every other value, negatives included,
        // selects bookmarkSwipeRefreshAction2.
        when (type) {
            0 -> {
                val bookmarkFragment = fragment as BookmarkFragment
                bookmarkFragment.launchFragmentWhenResumed { bookmarkSwipeRefreshAction(bookmarkFragment) }
            }
            else -> {
                val bookmarkFragment = fragment as BookmarkFragment
                bookmarkFragment.launchFragmentWhenResumed { bookmarkSwipeRefreshAction2(bookmarkFragment) }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val receiver = fragment as RoomListFragment;
        // Bundle.getBoolean returns false for an absent key, so a result without the flag does
        // nothing.
        if (result.getBoolean(MessageLimitationBottomSheet.RESULT_KEY)) {
            receiver.launchFragmentWhenStarted { roomListMessageLimitationAction(receiver) }
        }
    }
}
