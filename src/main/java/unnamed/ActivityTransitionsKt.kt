/*
 * Applies custom activity animations. applyTransition sets the open transition and accepts null,
 * while applyTransitionUnchecked sets the close transition. Default, and null for the first
 * function, leave the system animation in place. API 34 and newer use overrideActivityTransition,
 * and older versions use overridePendingTransition.
 */
@file:JvmName("ActivityTransitionsKt")

package unnamed

import android.app.Activity
import android.os.Build
import com.pelnorel.android.shard.ui.transition.ActivityTransitionAnimation

fun Activity.applyTransition(animation: ActivityTransitionAnimation?) {
    animation ?: return
    if (animation != ActivityTransitionAnimation.Default) {
        // A non-Default animation must carry both enterAnim and exitAnim; if either is null,
        // requireNotNull throws IllegalArgumentException.
        val enter = requireNotNull(animation.enterAnim)
        val exit = requireNotNull(animation.exitAnim)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, enter, exit)
        } else {
            overridePendingTransition(enter, exit)
        }
    }
}

fun Activity.applyTransitionUnchecked(animation: ActivityTransitionAnimation) {
    if (animation == ActivityTransitionAnimation.Default) {
        return
    }
    val enter = requireNotNull(animation.enterAnim)
    val exit = requireNotNull(animation.exitAnim)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, enter, exit)
    } else {
        overridePendingTransition(enter, exit)
    }
}
