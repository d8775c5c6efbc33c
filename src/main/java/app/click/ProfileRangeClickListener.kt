/*
 * Opens a popup over a profile row for choosing who can see a field. popupType selects the layout
 * and the width: 0 uses the allow-search popup at 290dp, and any other value uses the range popup
 * at 210dp. The current choice is marked by making its check view visible. Both option views share
 * a ListItemClickListener in mode 0, which applies the pick and dismisses this popup.
 */
package app.click

import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnorel.android.shard.adapter.ProfileEditAdapter
import jp.ecstudio.chatworkandroid.R

/**
 * プロフィールを開示する範囲を変更するイベント
 *
 */
class ProfileRangeClickListener constructor(
        private val adapter: ProfileEditAdapter,
        private val rangeView: ConstraintLayout,
        private val popupType: Int,
        private val profileEditItem: ProfileEditAdapter.ProfileEditItem
) : View.OnClickListener {
    /**
     * @inheritdoc
     */
    override fun onClick(v: View) {
        val selected = profileEditItem.isContactScope
        val activity = adapter.context
        val displayMetrics = activity.resources.displayMetrics
        // Converts dp to pixels for the screen density; for example, 210dp at density 2.0 gives
        // 420 pixels.
        val dp = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, (if (this.popupType == 0) 290 else 210).toFloat(), displayMetrics
        )
        val popupWindow = PopupWindow(activity).apply {
            width = dp.toInt()
            isOutsideTouchable = true
            isFocusable = true
            isTouchable = true
            setBackgroundDrawable(ColorDrawable(this@ProfileRangeClickListener.adapter.transparentColor))
        }

        val layoutId = if (popupType == 0) R.layout.profile_open_allow_search_popup else R.layout.profile_open_range_popup
        val view = adapter.inflater.inflate(layoutId, null, false)

        // 現在の状態をチェックする
        val checkId = if (selected) R.id.profile_open_range_contact_check else R.id.profile_open_range_public_check
        view.findViewById<View>(checkId).visibility = View.VISIBLE

        // リスナーを設定する
        val listener = ListItemClickListener(this@ProfileRangeClickListener.adapter, this@ProfileRangeClickListener.popupType, popupWindow, 0)
        view.findViewById<View>(R.id.profile_open_range_public)?.setOnClickListener(listener)
        view.findViewById<View>(R.id.profile_open_range_contact)?.setOnClickListener(listener)

        // プロフィールの「検索できるようにする」かつ画面が縦向きの場合以外は、コンテンツの高さに合わせて表示する
        if (popupType != 0 || activity.resources.configuration.orientation != Configuration.ORIENTATION_PORTRAIT) {
            view.measure(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            // The measured content height becomes the popup height; this step is skipped only for
            // the allow-search popup in portrait.
            popupWindow.height = view.measuredHeight
        }
        popupWindow.apply {
            contentView = view
            // The offset of minus the anchor height lifts the popup so its top lines up with the
            // anchor's top instead of its bottom.
            showAsDropDown(rangeView, 0, -rangeView.height)
        }
        // アンカーの上に表示された場合は表示位置を更新する
        if (popupWindow.isAboveAnchor) {
            // Width and height of -1 keep the current size, and the popup is re-anchored at offset
            // 0,0 when it was placed above the anchor.
            popupWindow.update(rangeView, 0, 0, -1, -1)
        }
    }
}
