package com.pelnorel.android.shard.fragment

import com.pelnorel.android.shard.adapter.BookmarkListAdapter

/**
 * The bookmark list's listener: loads the next page when the list nears its end, and gives row
 * clicks the fragment they act on.
 */
interface BookmarkLoadMoreListener : BookmarkListAdapter.BookmarkListListener {
    val fragment: BookmarkFragment

    fun onLoadMore()
}
