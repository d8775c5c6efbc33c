/*
 * Reports when the soft keyboard opens or closes for an activity by watching global layout passes
 * of the window's root view. setListener attaches a layout listener to the root view's tree
 * observer. It also registers a lifecycle observer that detaches that listener when the owner is
 * destroyed. Both the activity and the lifecycle owner are held weakly, so setup and teardown
 * throw IllegalStateException if either has already been collected.
 */
package com.pelnorel.android.shard.view.keyboard.impl

import android.app.Activity
import android.graphics.Rect
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

/**
 * An implementation of [KeyboardVisibilityEventNotifier] that listens to [Activity] level events
 */
class ActivityKeyboardVisibilityEventNotifier(
  activity: Activity,
  lifecycleOwner: AppCompatActivity
) : KeyboardVisibilityEventNotifier {
  private val activityRef = WeakReference(activity)
  private val activity: Activity
    get() = checkNotNull(activityRef.get())

  private val lifecycleOwnerRef = WeakReference(lifecycleOwner)

  override fun setListener(listener: (KeyboardVisibilityEventNotifier.Event) -> Unit) {
    val keyboardVisibilityChangedListener =
      OnKeyboardVisibilityChangedListener(activity, listener)

    activity.findViewById<ViewGroup>(android.R.id.content)
      .rootView
      .viewTreeObserver
      .addOnGlobalLayoutListener(keyboardVisibilityChangedListener)

    // Each call adds another layout listener and observer, and earlier ones are kept.
    checkNotNull(lifecycleOwnerRef.get())
      .lifecycle
      .apply {
        addObserver(object : DefaultLifecycleObserver {
          override fun onDestroy(owner: LifecycleOwner) {
            checkNotNull(lifecycleOwnerRef.get()).lifecycle.removeObserver(this)
            activity.findViewById<ViewGroup>(android.R.id.content)
              .rootView
              .viewTreeObserver
              .removeOnGlobalLayoutListener(keyboardVisibilityChangedListener)
          }
        })
      }
  }

  class OnKeyboardVisibilityChangedListener(
    activity: Activity,
    private val listener: (KeyboardVisibilityEventNotifier.Event) -> Unit
  ) : ViewTreeObserver.OnGlobalLayoutListener {
    private val activityRef = WeakReference(activity)
    private val activity: Activity
      get() = checkNotNull(activityRef.get())
    /**
     * Holds the last reported state and starts as closed, so nothing fires until the keyboard is
     * first seen open.
     */
    private val isOpen = AtomicBoolean(false)

    override fun onGlobalLayout() {
      // Despite its name, this is the full height of the root view.
      val heightDiff = activity.findViewById<ViewGroup>(android.R.id.content)
        .rootView
        .rootView
        .height

      val location = IntArray(2)
      activity.findViewById<ViewGroup>(android.R.id.content)
        .getLocationOnScreen(location)
      // The content view's top edge on screen is used as the status bar height.
      val statusBarHeight = location[1]

      val r = Rect()
      activity.findViewById<ViewGroup>(android.R.id.content)
        .rootView
        .getWindowVisibleDisplayFrame(r)

      // The keyboard counts as open when the hidden height exceeds 15% of the root height. For
      // example, with root height 2000, status bar 80 and a visible frame of 1100, diff is 820,
      // which is above 300, so it is open. With a visible frame of 1900, diff is 20, so it is
      // closed.
      val diff: Double = (heightDiff - statusBarHeight - r.height()).toDouble()
      val nextKeyboardIsOpen = diff > heightDiff * 0.15
      // Events are sent only on a change of state, so repeated layout passes never resend the same
      // event.
      if (nextKeyboardIsOpen == isOpen.get()) return

      isOpen.set(nextKeyboardIsOpen)
      listener(if (nextKeyboardIsOpen) KeyboardVisibilityEventNotifier.Event.Opened else KeyboardVisibilityEventNotifier.Event.Closed)
    }
  }
}
