/*
 * Only exposes a Tracker to its screen and defines no behaviour.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.shard.tracker.Tracker

class DownloadCancelViewModel(
    val tracker: Tracker,
) : ViewModel()
