/*
 * Handles the timeline input bar's popup menus and the emoji picker's result. menuType picks the
 * menu: 0 serves photo and video items, and any other value serves location and voice. Each click
 * first closes an open emoticon or mention panel, then sends the matching action to the
 * TimelineActivity. An emoji result is written into the input field and also reported as an
 * action. inputView.activity must be a TimelineActivity or the casts throw.
 */
package app.timeline.menu

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.FragmentResultListener
import com.pelnorel.android.feature.timeline.emoji.EmojiSelectFragment
import com.pelnorel.android.feature.timeline.input.TimelineInputUiAction
import com.pelnorel.android.shard.activity.TimelineActivity
import com.pelnorel.android.shard.view.TimelineInputView
import jp.ecstudio.chatworkandroid.R
import kotlin.math.max
import kotlin.math.min

class TimelineInputMenuListener(private val inputView: TimelineInputView, private val menuType: Int) :
  PopupMenu.OnMenuItemClickListener, FragmentResultListener {
  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    // A bundle without the emoji key leaves the text and actions untouched.
    bundle.getString(EmojiSelectFragment.emojiResultKey)?.let {
      // Using the smaller and larger selection ends inserts at the cursor or over selected text
      // even when the selection was made backwards: start 7 and end 3 replace characters 3 to 6.
      inputView.binding.timelineInputEditText.text?.replace(
        min(inputView.binding.timelineInputEditText.selectionStart, inputView.binding.timelineInputEditText.selectionEnd),
        max(inputView.binding.timelineInputEditText.selectionStart, inputView.binding.timelineInputEditText.selectionEnd),
        it
      )
      (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickKeyboardEmoji(it))
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    when (menuType) {
      0 -> {
        // Close any open panel before handling the selected item
        var needHidePanels = inputView.isEmoticonShown || inputView.isMentionShown
        // The input mode is reset and the keyboard view hidden only when a panel is open;
        // otherwise the input state is left as it is.
        if (needHidePanels) {
          (inputView.activity as TimelineActivity).setInputMode(0)
          inputView.hideKeyboardView()
        }
        // Ids other than these four do nothing, yet the click is still reported as handled.
        when (item.itemId) {
          R.id.take_a_photo ->
            (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickTakeAPhoto)
          R.id.select_photos ->
            (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickSelectPhotos)
          R.id.take_a_video ->
            (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickTakeAVideo)
          R.id.select_videos ->
            (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickSelectVideos)
        }
      }
      else -> {
        // Close any open panel before handling the selected item
        var needHidePanels = inputView.isEmoticonShown || inputView.isMentionShown
        if (needHidePanels) {
          (inputView.activity as TimelineActivity).setInputMode(0)
          inputView.hideKeyboardView()
        }
        // Ids other than location and voice do nothing here.
        when (item.itemId) {
          R.id.select_location ->
            (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickLocation)
          R.id.select_voice ->
            (inputView.activity as TimelineActivity).dispatchInputAction(TimelineInputUiAction.OnClickVoice)
        }
      }
    }
    // Every click counts as consumed, including unmatched ids.
    return true
  }
}
