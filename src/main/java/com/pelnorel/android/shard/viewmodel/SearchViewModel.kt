/*
 * Holds a tracker and the current search query, initially empty.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.tracker.Tracker

class SearchViewModel(val tracker: Tracker) : ViewModel() {
    var query: String = ""
}
