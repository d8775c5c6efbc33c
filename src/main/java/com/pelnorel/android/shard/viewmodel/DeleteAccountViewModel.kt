/*
 * Only holds the tracker and the locale and build-config providers for its screen; it has no logic
 * of its own.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.core.BuildConfigProvider
import com.pelnorel.android.core.LocaleProvider
import com.pelnorel.android.shard.tracker.Tracker

class DeleteAccountViewModel(
    val tracker: Tracker,
    val localeProvider: LocaleProvider,
    val buildConfigProvider: BuildConfigProvider,
) : ViewModel()
