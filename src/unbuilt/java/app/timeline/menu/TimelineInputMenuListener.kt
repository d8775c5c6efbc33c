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

/**
 * One listener serves two popup menus chosen by menuType: 0 handles the photo and video items, and
 * any other value handles location and voice. It also receives emoji picker results.
 */
class TimelineInputMenuListener(private val inputView: TimelineInputView, private val menuType: Int) :
  PopupMenu.OnMenuItemClickListener, FragmentResultListener {
  override fun onFragmentResult(requestKey: String, bundle: Bundle) {
    // Results without an emoji string are ignored.
    bundle.getString(EmojiSelectFragment.emojiResultKey)?.let {
      // Start and end are ordered with min and max because a backwards selection has start after
      // end. With no selection both are equal, so the emoji is inserted at the cursor.
      inputView.binding.editText.text?.replace(
        min(inputView.binding.editText.selectionStart, inputView.binding.editText.selectionEnd),
        max(inputView.binding.editText.selectionStart, inputView.binding.editText.selectionEnd),
        it
      )
      (inputView.listener as TimelineActivity).handleInputAction(TimelineInputUiAction.OnClickKeyboardEmoji(it))
    }
  }

  override fun onMenuItemClick(item: MenuItem): Boolean {
    when (menuType) {
      0 -> {
        // Close any open panel before handling the selected item
        var needHidePanels = inputView.isEmojiPanelShown || inputView.isMenuShown
        if (needHidePanels) {
          (inputView.listener as TimelineActivity).setInputMode(0)
          inputView.hidePanels()
        }
        when (item.itemId) {
          R.id.take_a_photo ->
            (inputView.listener as TimelineActivity).handleInputAction(TimelineInputUiAction.OnClickTakeAPhoto)
          R.id.select_photos ->
            (inputView.listener as TimelineActivity).handleInputAction(TimelineInputUiAction.OnClickSelectPhotos)
          R.id.take_a_video ->
            (inputView.listener as TimelineActivity).handleInputAction(TimelineInputUiAction.OnClickTakeAVideo)
          R.id.select_videos ->
            (inputView.listener as TimelineActivity).handleInputAction(TimelineInputUiAction.OnClickSelectVideos)
        }
      }
      else -> {
        // Close any open panel before handling the selected item
        var needHidePanels = inputView.isEmojiPanelShown || inputView.isMenuShown
        if (needHidePanels) {
          (inputView.listener as TimelineActivity).setInputMode(0)
          inputView.hidePanels()
        }
        when (item.itemId) {
          R.id.select_location ->
            (inputView.listener as TimelineActivity).handleInputAction(TimelineInputUiAction.OnClickLocation)
          R.id.select_voice ->
            (inputView.listener as TimelineActivity).handleInputAction(TimelineInputUiAction.OnClickVoice)
        }
      }
    }
    // Always reports the click as handled, even for item ids that match no branch.
    return true
  }
}
