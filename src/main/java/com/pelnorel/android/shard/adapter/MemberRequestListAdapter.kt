/*
 * Lists pending member requests with an avatar, a name and a checkbox. After every change it
 * reports the number of checked rows through onSelectionCountChanged: a row tap, a checkbox tap,
 * setAllChecked and removeByUserIds all report. The checked state lives on each MemberRequest, not
 * in the views, so a recycled row gets its state back when it is rebound. Callers fill requests
 * directly. They should call initialize before the adapter is attached, because RecyclerView
 * rejects setHasStableIds once observers are registered.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.MemberRequestItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R

class MemberRequestListAdapter(
    internal val context: Context,
    internal val onSelectionCountChanged: (Int) -> Unit
) : RecyclerView.Adapter<MemberRequestListAdapter.MemberRequestListHolder>() {

    /**
     * isChecked is a constructor property, so it takes part in equals and hashCode. The checked
     * alias reads and writes the same field. Its setter gets its own JVM name so it does not clash
     * with isChecked's setter, setChecked.
     */
    data class MemberRequest(
        val userId: Long,
        val name: String,
        val avatarUrl: String,
        var isChecked: Boolean = false
    ) {
        /** The screen's and MemberRequestClickListener's name for isChecked. */
        @set:JvmName("setCheckedAlias")
        var checked: Boolean
            get() = isChecked
            set(value) { isChecked = value }
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * The context must be a FragmentActivity, or this cast throws when the adapter is constructed.
     */
    internal val activity = context as FragmentActivity
    internal val requests = mutableListOf<MemberRequest>()

    override fun getItemCount() = requests.size

    /** Rows keep their identity by user id (getItemId). */
    fun initialize() {
        setHasStableIds(true)
    }

    /**
     * Stable ids hold only while each userId appears once in requests.
     */
    override fun getItemId(position: Int) = requests[position].userId

    override fun onBindViewHolder(holder: MemberRequestListHolder, position: Int) {
        val request = requests[position]

        ViewUtils.withCrossFade(
            (Glide.with(context.applicationContext) as GlideRequests)
                .load(request.avatarUrl.takeIf { it.isNotBlank() }?.trim())
                .placeholder(R.drawable.ico_avatar_not_found)
                .error(R.drawable.ico_avatar_not_found)
                .circleCrop()
        )
            .into(holder.binding.avatar)

        holder.binding.apply {
            name.text = request.name
            checkbox.isChecked = request.isChecked

            // Both listeners are set again on every bind and capture this row's request, so a
            // recycled row always toggles the item it shows now. A row tap flips the model and
            // copies it to the checkbox. A checkbox tap has already toggled the box, so the model
            // copies the view.
            container.setOnClickListener {
                request.isChecked = !request.isChecked
                holder.binding.checkbox.isChecked = request.isChecked
                onSelectionCountChanged.invoke(getCheckedCount())
            }
            checkbox.setOnClickListener {
                request.isChecked = holder.binding.checkbox.isChecked
                onSelectionCountChanged.invoke(getCheckedCount())
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberRequestListHolder {
        return MemberRequestListHolder(
                MemberRequestItemBinding.inflate(inflater, parent, false).root
        )
    }

    /**
     * With five requests, setAllChecked(true) reports 5 and then rebinds every row.
     */
    fun setAllChecked(checked: Boolean) {
        requests.forEach {
            it.isChecked = checked
        }
        val selectedCount = getCheckedCount()
        onSelectionCountChanged.invoke(selectedCount)
        notifyDataSetChanged()
    }

    /**
     * Counts by scanning every request, so each tap costs time in proportion to the list size.
     */
    fun getCheckedCount(): Int = requests.filter { it.isChecked }.size

    /**
     * Unknown ids are skipped, and each id removes at most its first match. If three of five
     * checked rows are removed, the callback reports 2 after the full rebind.
     */
    fun removeByUserIds(userIds: List<Long>) {
        userIds.forEach { userId ->
            val target = requests.find { it.userId == userId }
            if (target != null) {
                requests.remove(target)
            }
        }
        notifyDataSetChanged()

        val selectedCount = getCheckedCount()
        onSelectionCountChanged.invoke(selectedCount)
    }

    class MemberRequestListHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val binding = checkNotNull(DataBindingUtil.bind<MemberRequestItemBinding>(itemView)) {
            "Can not binding: ${MemberRequestItemBinding::class.java.simpleName}"
        }
    }
}
