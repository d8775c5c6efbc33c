/*
 * Keeps the room description screen's root view clear of the system bars and the keyboard by
 * turning the window insets into margins on the root. It also tells the view model to hide the
 * button while the keyboard is shown.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import com.pelnorel.android.shard.activity.EditRoomDescriptionActivity

class EditRoomInsetsListener(
    val activity: EditRoomDescriptionActivity,
) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        val imeVisible = insets.isVisible(WindowInsets.Type.ime())

        // Asking for both types at once gives the larger inset per side: for example, a 48 px
        // navigation bar and an 800 px keyboard give a bottom margin of 800.
        val types = WindowInsets.Type.systemBars() or WindowInsets.Type.ime()
        val insetTypes = insets.getInsets(types)
        val layoutParams = (activity.binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                insetTypes.left,
                insetTypes.top,
                insetTypes.right,
                insetTypes.bottom,
            )
        }

        activity.binding.root.layoutParams = layoutParams

        activity.viewModel.savedStateHandle["IS_BUTTON_VISIBLE"] = imeVisible.not()

        // The insets are returned as received, so they are not consumed here.
        return insets
    }
}
