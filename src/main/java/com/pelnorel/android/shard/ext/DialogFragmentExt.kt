/*
 * Runs a coroutine in the dialog's lifecycle scope that is paused while the dialog is below
 * STARTED.
 */
package com.pelnorel.android.shard.ext

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

fun DialogFragment.launchDialogWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launchWhenStarted(block)
}
