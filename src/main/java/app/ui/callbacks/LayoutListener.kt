/*
 * Reacts to a global layout pass in one of several ways, chosen by kind. The reaction menu cases
 * set their bottom sheet height. The file info case sets peek height and top gravity from the
 * measured content. Each case then removes a listener from the content view's tree observer.
 */
package app.ui.callbacks

import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.pelnorel.android.feature.timeline.reaction.menu.ReactionMenuDialog
import com.pelnorel.android.feature.timeline.reaction.menu.all.AllReactionMenuDialog
import com.pelnorel.android.shard.fragment.dialog.FileInfoDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.util.FirstDrawDoneListener

// kind selects which dialog or draw listener this one-shot layout callback serves
class LayoutListener(
    val kind: Int,
    val contentView: View?,
    val target: Any?
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Fixes kind at 1 so the file info branch runs, which dereferences contentView with !! and so
     * needs it non-null.
     */
    constructor(contentView: View, target: FileInfoDialog) : this(1, contentView, target)

    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                (target as AllReactionMenuDialog).setBottomSheetHeight()
                val vto = contentView?.viewTreeObserver
                if (vto != null) {
                    vto.removeOnGlobalLayoutListener(target.listener)
                }
            }
            1 -> {
                val fragment = target as FileInfoDialog
                (contentView!!.parent as? View)?.let { parent ->
                    BottomSheetBehavior.from(parent).setPeekHeight(contentView.measuredHeight)
                    (parent.layoutParams as? CoordinatorLayout.LayoutParams)?.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                    // This only runs when the parent is a View; otherwise nothing is removed and
                    // the branch repeats on later layouts.
                    contentView.viewTreeObserver.removeOnGlobalLayoutListener(fragment.listener)
                }
            }
            2 -> {
                val callback = target as FirstDrawDoneListener
                // Removes the target as a draw listener, not this layout listener; a null
                // contentView throws here.
                contentView!!.viewTreeObserver.removeOnDrawListener(callback)
            }
            else -> {
                (target as ReactionMenuDialog).setBottomSheetHeight()
                // Any kind other than 0, 1 or 2 lands here, and a target that is not a
                // ReactionMenuDialog throws ClassCastException.
                val observer = contentView?.viewTreeObserver
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(target.listener)
                }
            }
        }
    }
}
