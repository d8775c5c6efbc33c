/*
 * Reacts to one activity's lifecycle events: mode 0 cancels pending input events when the activity
 * stops, and any other mode forwards the source and event to ComponentActivity.i.
 */
package app.dispatch

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Lifecycle observer for a [ComponentActivity]; [mode] selects the reaction to each event. */
class ActivityLifecycleObserver(
    val activity: ComponentActivity,
    val mode: Int,
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event,
    ) {
        val activity = this.activity
        when (mode) {
            0 -> if (event == Lifecycle.Event.ON_STOP) {
                // The safe calls make ON_STOP do nothing when there is no window or decor view
                // yet.
                activity.window?.peekDecorView()?.cancelPendingInputEvents()
            }
            else -> ComponentActivity.i(activity, source, event)
        }
    }
}
