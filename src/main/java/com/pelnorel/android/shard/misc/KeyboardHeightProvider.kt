/*
 * A zero-width, full-height PopupWindow on an activity. Its inflated layout view gets a
 * GlobalLayoutListener built from this provider, and observer is the public hook for receiving
 * keyboard height reports.
 */
package com.pelnorel.android.shard.misc

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import app.dispatch.GlobalLayoutListener
import jp.ecstudio.chatworkandroid.R

class KeyboardHeightProvider(internal val activity: AppCompatActivity) : PopupWindow(activity) {

    /**
     * the popup window observer
     */
    var observer: KeyboardHeightObserver? = null

    /**
     * popup window layout view
     */
    internal val popupView: View

    /**
     * current activity content view
     */
    private val contentView: View

    /**
     * Declared above init so it already exists when init registers it, because Kotlin runs
     * property initializers and init blocks in textual order.
     */
    private val globalLayoutListener = GlobalLayoutListener(
        this@KeyboardHeightProvider,
        3
    )

    init {
        val inflater = LayoutInflater.from(activity)
        // Inflated with a null root, so the XML root's layout params are not applied; the size
        // comes from width and height below.
        popupView = inflater.inflate(R.layout.popup_window, null, false)
        contentView = activity.findViewById(android.R.id.content)

        @Suppress("DEPRECATION")
        setContentView(popupView)

        // The soft input mode is only set below Android R.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            softInputMode = SOFT_INPUT_ADJUST_RESIZE or SOFT_INPUT_STATE_ALWAYS_VISIBLE
        }

        // The popup always works with the input method, so it stays shown while the keyboard is
        // up.
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
        // Zero width with MATCH_PARENT height lets the popup span the window's height without
        // covering any content horizontally.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        elevation = 0f

        popupView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
