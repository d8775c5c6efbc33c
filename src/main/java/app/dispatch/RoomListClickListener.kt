/*
 * Forwards a click on any view to the room list fragment's message limitation sheet, and never
 * reads the clicked view itself.
 */
package app.dispatch

import android.view.View
import com.pelnorel.android.shard.fragment.RoomListFragment

class RoomListClickListener(
    val fragment: RoomListFragment,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Both kinds open the message limitation sheet.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (fragment as RoomListFragment).showMessageLimitationSheet()
            else -> (fragment as RoomListFragment).showMessageLimitationSheet()
        }
    }
}
