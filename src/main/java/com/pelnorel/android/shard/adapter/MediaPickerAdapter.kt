/*
 * Draws the tiles of a media picker through ArrayAdapter.getView. Each tile loads the item's path
 * as an image with a placeholder and a cross-fade. An overlay and a check mark show on a tile when
 * its item is in selectedItems. Callers change items and selectedItems directly. The adapter reads
 * both again each time a tile is drawn.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.bumptech.glide.Glide
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.MediaPickerItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.viewmodel.MediaPickerViewModel
import jp.ecstudio.chatworkandroid.R

class MediaPickerAdapter(context: Context
) : ArrayAdapter<MediaPickerViewModel.SelectedMedia>(context, -1,
    mutableListOf()) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    val items = mutableListOf<MediaPickerViewModel.SelectedMedia>()
    val selectedItems = mutableSetOf<MediaPickerViewModel.SelectedMedia>()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new view stores its BindHolder in its tag, and a recycled convertView gets it back
        // from there. Binding therefore runs once per view, not once per draw.
        val (holder, view) = if (convertView == null) {
            val view = inflater.inflate(R.layout.media_picker_item, parent, false)
            val holder = BindHolder(MediaPickerItemBinding.bind(view))
            view.tag = holder
            Pair<BindHolder, View>(holder, view)
        } else {
            Pair(convertView.tag as BindHolder, convertView)
        }

        holder.apply {

            items[position].apply {
                // Membership uses SelectedMedia's equals. Both branches set visibility, because a
                // recycled view may still show the previous item's selection.
                if (selectedItems.contains(this)) {
                    binding.apply {
                        mediaPickerItemAlpha.visibility = View.VISIBLE
                        mediaPickerItemCheck.visibility = View.VISIBLE
                    }
                } else {
                    binding.apply {
                        mediaPickerItemAlpha.visibility = View.GONE
                        mediaPickerItemCheck.visibility = View.GONE
                    }
                }

                // The request goes through the application context's Glide manager, so the load is
                // not tied to this screen's lifecycle.
                ViewUtils.withCrossFade(
                    (Glide.with(context.applicationContext) as GlideRequests)
                        .load(path).placeholder(R.drawable.placeholder)
                )
                    .into(binding.squareImage)
            }
        }

        return view
    }

    data class BindHolder(val binding: MediaPickerItemBinding)
}
