/*
 * Shows a list of devices as radio-button rows and keeps track of one selected row.
 * onCreateViewHolder inflates each row and registers the adapter itself as the row's click
 * listener. onClick looks up the clicked row's adapter position through the RecyclerView held
 * between attach and detach, then records it. It then rebinds every row, so onBindViewHolder
 * checks only the radio button of the recorded position.
 */
package com.pelnorel.android.shard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.activity.TopActivity
import com.pelnorel.android.shard.databinding.DialogPushMigrationItemBinding
import com.pelnorel.android.shard.model.StartPushNotificationDevice
import jp.ecstudio.chatworkandroid.R

class PushMigrationAdapter(
    activity: TopActivity,
    val devices: List<StartPushNotificationDevice>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    companion object

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = DialogPushMigrationItemBinding.bind(view)
    }

    private var recyclerView: RecyclerView? = null
    private val inflater: LayoutInflater = LayoutInflater.from(activity)

    /**
     * -1 matches no adapter position, so no radio button is checked until the first valid click.
     */
    private var selectedPosition = -1
    private var selectedType: String = ""

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = holder as PushMigrationAdapter.ViewHolder
        val device = devices[position]

        item.binding.apply {
            radioButton.isChecked = selectedPosition == position

            // Case-insensitive prefix match: a name such as "ipad air" is shown as "iPad", while
            // names with none of the three prefixes are shown unchanged.
            val deviceName = when {
                device.deviceName.startsWith("iphone", true) -> "iPhone"
                device.deviceName.startsWith("ipad", true) -> "iPad"
                device.deviceName.startsWith("ipod", true) -> "iPod"
                else -> device.deviceName
            }

            this.deviceName.text = deviceName
            this.lastUseDate.text = device.lastDateOfUse
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The view type is not used, so every row is inflated from the same layout.
        return when(viewType) {
            else -> {
                val view = inflater.inflate(R.layout.dialog_push_migration_item, parent, false)
                // A single listener serves all rows; onClick works out which row was tapped from
                // the view rather than from a captured position.
                view.setOnClickListener(this)
                PushMigrationAdapter.ViewHolder(view)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(view: View?) {
        if (view == null) {
            return
        }
        recyclerView ?: return
        // NO_POSITION comes back when the view is no longer bound to an adapter position, and such
        // clicks change nothing.
        val position = (recyclerView ?: return).getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION) {
            selectedType = devices[position].deviceId
            selectedPosition = position
            // Rebinding the whole range clears the previously checked radio button without
            // remembering which row held it.
            notifyItemRangeChanged(0, itemCount)
        }
    }
}
