/*
 * Gives fragments a view binding delegate, coroutines that run only while started or resumed, and
 * an activity-result launcher that passes each result to a callback.
 */
package com.pelnorel.android.shard.ext

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty

/**
 * Reads give null until the fragment has a view, so use the binding only after onCreateView.
 */
fun <T : ViewDataBinding> Fragment.dataBinding(): ReadOnlyProperty<Fragment, T?> = DataBindingDelegate()

fun Fragment.launchFragmentWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launchWhenStarted(block)
}

fun Fragment.launchFragmentWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launchWhenResumed(block)
}

/**
 * As with registerForActivityResult, call this before the fragment is created, for example as a
 * property initializer.
 */
fun Fragment.registerStartActivityForResultFragment(
    callback: (result: ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> callback(result) }
}
