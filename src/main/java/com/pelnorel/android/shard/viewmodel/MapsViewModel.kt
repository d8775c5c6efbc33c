/*
 * Holds a tracker and the last location, which is null until assigned.
 */
package com.pelnorel.android.shard.viewmodel

import android.location.Location
import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.tracker.Tracker

class MapsViewModel(val tracker: Tracker) : ViewModel() {

    var lastLocation: Location? = null
}
