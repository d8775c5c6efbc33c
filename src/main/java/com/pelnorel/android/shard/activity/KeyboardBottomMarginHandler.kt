/*
 * Moves the apply button's bottom margin with the keyboard: zero while the keyboard is open, and
 * 48 converted to pixels by CommonUtils for any other event.
 */
package com.pelnorel.android.shard.activity

import android.view.ViewGroup
import com.pelnorel.android.shard.view.keyboard.KeyboardVisibilityEventNotifier
import kotlin.jvm.functions.Function1
import app.dispatch.CommonUtils

internal class KeyboardBottomMarginHandler(private val activity: RoomAddActivity) : Function1<KeyboardVisibilityEventNotifier.Event, Unit> {
    override fun invoke(event: KeyboardVisibilityEventNotifier.Event) {
        with(activity.binding.applyButton) {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = if (event == KeyboardVisibilityEventNotifier.Event.Opened) {
                0
            } else {
                CommonUtils.dimensionToPixels(48f, 1)
            }
            // Assigning the params back to the view makes it lay out again; changing the margin on
            // the params object alone would not be applied.
            layoutParams = params
        }
    }
}
