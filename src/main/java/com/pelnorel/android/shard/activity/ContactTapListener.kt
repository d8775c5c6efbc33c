package com.pelnorel.android.shard.activity

/**
 * The contact add screen: its search field can be given focus.
 */
interface ContactTapListener {
    fun focusSearchInput()
}
