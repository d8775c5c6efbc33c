/*
 * Handles list item taps for two screens, chosen by kind: the preset icon dialog and the media
 * picker. In the picker, a tap toggles the item in the view model's selection, unless the
 * selection is full; then a toast is shown and a limit event is tracked instead. Afterwards the
 * adapter's selection is rebuilt from the view model's list, which holds the real selection, and
 * the done button and the title are refreshed.
 */
package app.dialog

import android.view.View
import android.widget.AdapterView
import com.pelnorel.android.core.Constants
import com.pelnorel.android.feature.common.ext.showToast
import com.pelnorel.android.shard.activity.MediaPickerActivity
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.fragment.dialog.PresetIconDialog
import com.pelnorel.android.shard.log.MediaPickerTrack
import java.util.LinkedHashMap
import jp.ecstudio.chatworkandroid.R

class ItemClickListener(
    val target: Any,
    val kind: Int,
) : AdapterView.OnItemClickListener {

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        // A non-zero kind passes the tapped icon's key to the preset icon dialog and closes it.
        if (kind != 0) {
            target as PresetIconDialog
            target.onIconSelected?.invoke(Constants.keys[position])
            target.dismiss()
        } else {
            val mediaPickerActivity = target as MediaPickerActivity
            with(mediaPickerActivity) {
                // A position with no item does nothing.
                adapter.getItem(position)
                    ?.let { item ->
                        val isMovie = viewModel.showImages.not()
                        when {
                            // A selected item is removed even when the selection is full, so a
                            // full selection can always be reduced.
                            item in viewModel.selectedItems ->
                                viewModel.selectedItems.remove(item)
                            // A new item is refused once the count equals the view model's limit.
                            // Items are added only while the count is below the limit, so the
                            // count stops there.
                            viewModel.selectedItems.size == viewModel.limit -> {
                                val source =
                                    if (isMovie) MediaPickerTrack.Source.MOVIE else MediaPickerTrack.Source.IMAGE
                                showToast(getString(R.string.upload_limit, 5), false)
                                val params = LinkedHashMap<String, Any>()
                                params["source"] = source
                                params["file_count"] = 5
                                (tracker.trackingService as TDTrackingService).track(
                                    "media_picker_reached_file_count_limit",
                                    0L,
                                    params
                                )
                            }
                            else -> viewModel.selectedItems.add(item)
                        }
                        // Replace the adapter's selection without intermediate change notifications
                        adapter.setNotifyOnChange(false)
                        // The adapter's copy is cleared and refilled from the view model, so both
                        // lists hold the same items after any branch.
                        adapter.selectedItems.clear()
                        adapter.selectedItems.addAll(viewModel.selectedItems)
                        adapter.notifyDataSetChanged()
                        // The done item is shown only while at least one item is selected; nothing
                        // happens while the menu item is null.
                        doneMenuItem?.isVisible = viewModel.selectedItems.isEmpty().not()
                        updateTitle()
                    }
            }
        }
    }
}
