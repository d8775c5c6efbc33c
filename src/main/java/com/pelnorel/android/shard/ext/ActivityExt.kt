package com.pelnorel.android.shard.ext

import android.app.Activity
import android.content.Intent
import app.ui.callbacks.SnackbarActionRunnable
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlin.properties.ReadOnlyProperty
import toast.ToastRunnable

fun FragmentActivity.findFragmentByTag(tag: String) = supportFragmentManager.findFragmentByTag(tag)

/**
 * The binding of the layout set with setContentView, looked up on the first read.
 */
fun <T : ViewDataBinding> ComponentActivity.dataBinding(): ReadOnlyProperty<ComponentActivity, T> =
    ActivityDataBindingDelegate()

fun FragmentActivity.launchActivityWhenStarted(block: suspend CoroutineScope.() -> Unit) {
    // The block is suspended while the activity is below STARTED and cancelled when it is
    // destroyed.
    lifecycleScope.launchWhenStarted(block)
}

fun FragmentActivity.launchActivityWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycleScope.launchWhenResumed(block)
}

fun ComponentActivity.registerStartActivityForResult(
    callback: (result: ActivityResult) -> Unit
): ActivityResultLauncher<Intent> {
    return registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result -> callback(result) }
}

fun ComponentActivity.registerStartIntentSenderForResult(
    callback: (result: ActivityResult) -> Unit
): ActivityResultLauncher<IntentSenderRequest> {
    return registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result -> callback(result) }
}

fun ComponentActivity.registerPermissionRequest(
    onGranted: () -> Unit,
    onDenied: () -> Unit
): ActivityResultLauncher<String> {
    return registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) onGranted() else onDenied()
    }
}

/**
 * The duration defaults to Snackbar.LENGTH_LONG. An actionRes of -1 means no action button is shown.
 */
fun FragmentActivity.snack(
    anchor: View,
    @StringRes messageRes: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    hasAction: Boolean = false,
    @StringRes actionRes: Int = -1,
    action: (() -> Unit)? = null,
) {
    // The Snackbar is built and shown on the main thread, so callers may be on any thread.
    runOnUiThread {
        val snackbar = Snackbar.make(anchor, messageRes, duration)
        // Both flags must agree. hasAction alone, without an actionRes, shows no button.
        if (hasAction && actionRes != -1) {
            // The button only dismisses. The action is run by SnackCallback, not here.
            snackbar.setAction(actionRes) { snackbar.dismiss() }
        }
        // The action runs on timeout, swipe or replacement, but not when the button is tapped, so
        // the button cancels it.
        snackbar.addCallback(
            SnackCallback(action, listOf(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_ACTION))
        )
        snackbar.show()
    }
}

/**
 * Shows a snackbar in the app's colours, from any thread. The action button appears only when
 * hasAction is set, actionRes is given and there is an action; tapping it runs the action.
 */
fun FragmentActivity.showSnack(
    anchor: View,
    @StringRes messageRes: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    hasAction: Boolean = false,
    @StringRes actionRes: Int = -1,
    action: (() -> Unit)? = null,
) {
    runOnUiThread(SnackbarActionRunnable(anchor, messageRes, duration, this, hasAction, actionRes, action))
}

/**
 * Shows a toast from any thread; long unless longDuration is false.
 */
fun Activity.toast(@StringRes messageRes: Int, longDuration: Boolean = true) {
    runOnUiThread(ToastRunnable(this, longDuration, messageRes))
}

fun Activity.toast(message: String, longDuration: Boolean = true) {
    runOnUiThread(ToastTextRunnable(this, message, longDuration))
}
