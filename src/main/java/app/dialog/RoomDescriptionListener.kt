/*
 * Handles two callbacks from the room-description screen: a popup-menu click that copies the room
 * ID to the clipboard, and a fragment result from the live-call preparation dialog that starts a
 * live session. Both paths run in the activity's scope through with(activity) and use its
 * viewModel. Both send a room event through the tracker, which must be a TrackerImpl for the cast
 * to succeed.
 */
package app.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.domain.model.CwLiveStart
import com.pelnorel.android.feature.common.ext.showNotice
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.activity.RoomDescriptionActivity
import com.pelnorel.android.shard.fragment.dialog.PrepareCwLiveDialog
import com.pelnorel.android.shard.tracker.TrackerImpl
import jp.ecstudio.chatworkandroid.R

class RoomDescriptionListener(private val activity: RoomDescriptionActivity) :
    PopupMenu.OnMenuItemClickListener,
    FragmentResultListener {
    /**
     * Every item id returns true, so the popup treats each click as handled, even though only
     * menu_copy does anything.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return with(activity) {
            when (item.itemId) {
                R.id.menu_copy -> {
                    val model = viewModel
                    val roomId = model.getRoomId()
                    (model.tracker as TrackerImpl).tdUtils.sendRoomEvent(
                        roomId,
                        "room_description_tap_room_id_copy"
                    )
                    // The safe cast turns the copy into a no-op when the service is not a
                    // ClipboardManager. The copied text is the id from roomFlow's current value.
                    val manager = model.context.getSystemService("clipboard") as? ClipboardManager
                    manager?.setPrimaryClip(
                        ClipData.newPlainText("roomId", model.roomFlow.value.id.toString())
                    )
                    showNotice(false, R.string.text_copied)
                    true
                }
                else -> true
            }
        }
    }

    override fun onFragmentResult(
        requestKey: String,
        result: Bundle
    ) {
        with(activity) {
            val key = PrepareCwLiveDialog.resultKey
            // API 33 and later use the typed getParcelable. Older releases use the untyped
            // overload with a safe cast, so a value of another type becomes null.
            val cwLiveStart = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                result.getParcelable(key, CwLiveStart::class.java)
            } else {
                result.getParcelable<Parcelable>(key) as? CwLiveStart
            }

            // A null result, or a non-null result that fails isValid(), does nothing.
            if (cwLiveStart != null && cwLiveStart.isValid()) {
                startActivity(CwLiveActivity.createIntent(applicationContext, cwLiveStart))
                val model = viewModel
                val roomId = model.getRoomId()
                // Tracking runs after the live activity is started, and a start with muted video
                // is counted as an audio call.
                val action = if (cwLiveStart.videoMuted) "live_join_audio_call" else "live_join_video_call"
                (model.tracker as TrackerImpl).tdUtils.sendRoomEvent(roomId, action)
            }
        }
    }
}
