/*
 * Supplies the rows of the message action list: each row inflates one data-bound layout, keeps its
 * binding in the view's tag for reuse, and shows the action's icon and description string.
 */
package com.pelnorel.android.feature.timeline.messageaction

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import com.pelnorel.android.feature.timeline.databinding.DialogMessageBottomSheetItemBinding
import jp.ecstudio.chatworkandroid.R

class MessageActionAdapter(
    context: Context,
    list: List<MessageAction>
) : ArrayAdapter<MessageAction>(context, 0, list) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    private data class BindHolder(
        val binding: DialogMessageBottomSheetItemBinding
    )

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // A row is inflated only when the list has no recycled view to reuse. A recycled view
        // already carries its BindHolder in its tag, so the cast holds as long as every row comes
        // from this branch.
        val (holder, view) = if (convertView == null) {
            val binding: DialogMessageBottomSheetItemBinding =
                DataBindingUtil.inflate(
                    inflater,
                    R.layout.dialog_message_bottom_sheet_item,
                    parent,
                    false
                )
            val bindHolder = BindHolder(
                binding
            )
            binding.root.tag = bindHolder
            bindHolder to binding.root
        } else {
            (convertView.tag as BindHolder) to convertView
        }

        // getItem returns null for an out-of-range position, and this throws IllegalStateException
        // instead of showing an empty row.
        val item = getItem(position) ?: error("Invalid position")
        holder.binding.messageBottomSheetItemIcon.setImageResource(item.iconResId)
        holder.binding.messageBottomSheetItemAction.text = context.getString(item.descriptionResId)
        return view
    }
}
