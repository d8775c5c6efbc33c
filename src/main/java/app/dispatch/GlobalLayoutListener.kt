/*
 * Routes global layout callbacks to one of four owners chosen by kind. For kind 0 it keeps a room
 * list's top padding in step with a header. Kinds 1 and 2 size a bottom-sheet dialog once and then
 * unregister. Kind 3 measures the keyboard height for a timeline activity. Each call re-reads the
 * owner's views, so kinds 0 and 3 do their work on every layout pass. In kind 3 the measured
 * height goes into the observer's portrait or landscape field, depending on the current
 * orientation.
 */
package app.dispatch

import android.content.res.Configuration
import android.graphics.Rect
import android.view.DisplayCutout
import android.view.View
import android.view.ViewTreeObserver
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.ext.getAvailableBounds
import com.pelnorel.android.shard.fragment.RoomListFragment
import com.pelnorel.android.shard.fragment.dialog.PresetIconDialog
import com.pelnorel.android.shard.fragment.dialog.ReactionUserListDialog
import com.pelnorel.android.shard.misc.KeyboardHeightProvider

/**
 * Kind picks the owner type. 0 is RoomListFragment, 1 is PresetIconDialog, 2 is
 * ReactionUserListDialog and 3 is KeyboardHeightProvider; other kinds do nothing. A
 * mismatched owner throws ClassCastException.
 */
class GlobalLayoutListener(
    val owner: Any,
    val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val roomListFragment =
                    owner as RoomListFragment
                val fragment: RoomListFragment = roomListFragment
                // The padding is only reset when it differs from the header's bottom edge, so
                // layout passes with an unchanged header leave the list alone.
                if (fragment.isVisible
                    && (fragment.binding.limitedHeader.root.bottom
                            != fragment.binding.roomListView.paddingBottom)
                ) {
                    // A hidden header gives 0 padding; a visible header whose bottom is 48 px
                    // gives the list a top padding of 48.
                    val bottom =
                        if (fragment.binding.limitedHeader.root.visibility == View.VISIBLE)
                            fragment.binding.limitedHeader.root.bottom else 0
                    fragment.binding.roomListView.setPadding(0, bottom, 0, 0)
                }
            }

            1 -> {
                val presetIconDialog =
                    owner as PresetIconDialog
                val dialog: PresetIconDialog = presetIconDialog
                // One-shot: the height is set on the first layout, then this listener is removed.
                // Removal only works if dialog.layoutListener is the registered instance.
                dialog.adjustBottomSheetHeight()
                val viewTreeObserver =
                    dialog.binding
                        .root
                        .viewTreeObserver
                val layoutListener =
                    dialog.layoutListener
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }

            2 -> {
                val reactionUserListDialog =
                    owner as ReactionUserListDialog
                val dialog: ReactionUserListDialog = reactionUserListDialog
                // This uses the same one-shot pattern as kind 1, but dialog.listener is the
                // instance that must match the registered one for removal to work.
                dialog.setBottomSheetHeight()
                val viewTreeObserver =
                    dialog.binding
                        .root
                        .viewTreeObserver
                val layoutListener = dialog.listener
                viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
            }

            3 -> {
                val keyboardHeightProvider =
                    owner as KeyboardHeightProvider
                val provider: KeyboardHeightProvider = keyboardHeightProvider
                val activity = provider.activity
                // The available window bounds give the full height that the keyboard can cover.
                val screenHeight = activity.windowManager.getAvailableBounds().height()
                val r = Rect()
                // The popup's visible frame shrinks while the keyboard is shown, so its bottom
                // marks the top of the keyboard.
                provider.popupView.getWindowVisibleDisplayFrame(r)
                val orientation = activity.resources.configuration.orientation
                var finalHeight = 0
                val displayCutout: DisplayCutout? =
                    activity.window.decorView.rootWindowInsets.displayCutout
                // Keyboard height: the part of the screen below the visible frame, plus the cutout inset
                finalHeight =
                    (screenHeight - r.bottom
                            + ((displayCutout?.safeInsetTop) ?: 0))
                // Example: a screen height of 2000, a frame bottom of 1200 and no cutout give 800.
                // A frame reaching 2000 with no cutout gives 0, which clears the stored height.
                if (finalHeight == 0) {
                    val observer = provider.observer
                    // Without an observer the measured height is dropped; an observer that is not
                    // a TimelineActivity throws ClassCastException.
                    if (observer != null) {
                        // Portrait heights go to savedKeyboardHeight and landscape heights to
                        // defaultInputHeight, so each orientation keeps its own value.
                        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                            (observer as TimelineActivity).savedKeyboardHeight = 0
                        } else {
                            (observer as TimelineActivity).defaultInputHeight = 0
                        }
                    }
                } else {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        val observer =
                            provider.observer
                        if (observer != null) {
                            (observer as TimelineActivity).savedKeyboardHeight = finalHeight
                        }
                    } else {
                        val observer =
                            provider.observer
                        if (observer != null) {
                            (observer as TimelineActivity).defaultInputHeight = finalHeight
                        }
                    }
                }
            }

        }
    }
}
