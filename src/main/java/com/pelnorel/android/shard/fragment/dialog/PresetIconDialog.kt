/*
 * Shows a bottom sheet of preset icons in a grid, one cell per entry of Constants.keys, with each
 * image loaded by Glide from a URL that the room service builds. setupDialog inflates the layout,
 * fits the column count to the window width, installs the adapter and the tap handler, and
 * registers a global layout listener on the root. onConfigurationChanged recomputes the columns
 * and the sheet's peek height when the window changes. A tap first reports the key string through
 * onIconSelected, then passes the same event to ItemClickListener. binding and layoutListener are
 * set only inside setupDialog, and the layout listener only when the window manager is available.
 */
package com.pelnorel.android.shard.fragment.dialog

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import app.dialog.ItemClickListener
import app.dispatch.GlobalLayoutListener
import com.bumptech.glide.Glide
import com.pelnorel.android.core.Constants
import com.pelnorel.android.domain.service.room.RoomService
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.domain.service.room.RoomServiceImpl
import com.pelnorel.android.shard.ext.getAvailableBounds
import com.pelnorel.android.shard.legacy.databinding.DialogPresetDialogBinding
import com.pelnorel.android.shard.legacy.databinding.DialogPresetIconItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.ecstudio.chatworkandroid.R
import kotlin.math.roundToInt

@AndroidEntryPoint
class PresetIconDialog : Hilt_PresetIconDialog() {

    @Inject
    lateinit var roomService: RoomService
    /**
     * Set in setupDialog; updateGridColumns and adjustBottomSheetHeight read it, so neither may
     * run before setupDialog.
     */
    internal lateinit var binding: DialogPresetDialogBinding
    /**
     * Left uninitialized if the dialog has no window or window manager, and then the listener
     * getter throws.
     */
    internal lateinit var layoutListener: GlobalLayoutListener
    var onIconSelected: ((String) -> Unit)? = null

    /** Gets the tapped icon's index into Constants.keys as PRESET_ICON_INDEX (ItemClickListener). */
    var onSelected: ((Bundle) -> Unit)? = null
    /**
     * Each access makes a new lambda that reads onSelected only when called, so a callback
     * assigned later still receives the bundle.
     */
    internal val fragmentListener: (Bundle) -> Unit get() = { onSelected?.invoke(it) }
    internal val listener: GlobalLayoutListener get() = layoutListener

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Does nothing while there is no dialog, window or window manager.
        dialog?.window?.windowManager?.let {
            updateGridColumns(it)
            adjustBottomSheetHeight()
        }
    }

    private fun updateGridColumns(windowManager: WindowManager) {
        val totalWidth = windowManager.getAvailableBounds().width()

        // Turns 88 dp into pixels; at a density of 2.0 this gives 176 px.
        val targetSizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            IMAGE_SIZE_DP.toFloat(),
            Resources.getSystem().displayMetrics
        ).roundToInt()

        // Integer division rounds down: 1080 px of width / 176 px gives 6 columns, so every cell
        // is at least the target size.
        val numColumns = totalWidth / targetSizePx
        binding.gridView.numColumns = numColumns
    }

    internal fun adjustBottomSheetHeight() {
        (binding.root.parent as? View)?.let {
            // BottomSheetBehavior.from throws IllegalArgumentException unless the parent is a
            // CoordinatorLayout child with a BottomSheetBehavior. The peek height is set to the
            // content's measured height, which is 0 until a layout pass has measured it. The
            // parent is also pinned to top and horizontal center.
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.setPeekHeight(binding.root.measuredHeight)

            (it.layoutParams as? CoordinatorLayout.LayoutParams)?.gravity =
                Gravity.CENTER_HORIZONTAL or Gravity.TOP
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val activity = requireActivity()
        // Inflated without a parent; dialog.setContentView attaches it below.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_preset_dialog, null, false)

        dialog.window?.windowManager?.let { windowManager ->
            updateGridColumns(windowManager)

            val viewAdapter = PresetIconAdapter(activity = activity, roomService = roomService)
            binding.gridView.adapter = viewAdapter
            // position indexes Constants.keys directly because the adapter's items are
            // Constants.keys in the same order.
            binding.gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                onIconSelected?.invoke(Constants.keys[position])
                // A new ItemClickListener is made for each tap and runs after onIconSelected.
                ItemClickListener(this, 1).onItemClick(parent, view, position, id)
            }

            dialog.setContentView(binding.root)
            layoutListener = GlobalLayoutListener(this, 1)
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    companion object {
        /**
         * Target cell size that sets how many columns fit in the window width.
         */
        private const val IMAGE_SIZE_DP: Int = 88
    }

    /**
     * Resource id 0 is passed because getView is overridden and never inflates the default
     * resource.
     */
    class PresetIconAdapter(
        activity: FragmentActivity,
        private val roomService: RoomService
    ) :
        ArrayAdapter<String>(activity, 0, Constants.keys.toList()) {
        private val inflater = LayoutInflater.from(activity)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycling: a fresh row stores its holder in the view tag, and a reused row takes the
            // holder back from the tag.
            val (holder: BindHolder, view: View) = if (convertView == null) {
                val binding =
                    DialogPresetIconItemBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                val holder = BindHolder(binding)
                Pair(holder, binding.root).apply { second.tag = holder }
            } else {
                val holder = convertView.tag as BindHolder
                Pair(holder, convertView)
            }

            // getItem returns null only for an out-of-range position, which is turned into an
            // IllegalStateException here.
            val item = getItem(position) ?: error("Invalid position")

            // The application context keeps the request from being bound to the activity's
            // lifecycle; both casts throw ClassCastException if the injected types differ.
            val glide = (Glide.with(context.applicationContext) as GlideRequests)
                .load((roomService as RoomServiceImpl).buildIconUrl(item))
                .circleCrop()

            // Loading into a recycled ImageView replaces the request Glide had running for that
            // view.
            ViewUtils.withCrossFade(glide)
                .into(holder.binding.iconView)

            return view
        }

        data class BindHolder(
            val binding: DialogPresetIconItemBinding
        )
    }
}
