package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.pelnorel.android.datasource.local.datastore.RoomDataStoreImpl
import com.pelnorel.android.domain.model.Category
import com.pelnorel.android.repository.datasource.room.RoomDaoImpl
import com.pelnorel.android.shard.legacy.databinding.SpinnerDropdownBinding
import jp.ecstudio.chatworkandroid.R
import kotlin.math.max

class RoomFilterAdapter(
    private val context: Context,
    private val roomDao: RoomDaoImpl
) : BaseAdapter() {

    companion object

    fun getCategoryPosition(position: Int, categoryId: Long?): Int {
        return if (position == 5) {
            val category = categories.find { if (categoryId != null) it.id == categoryId else false }
                ?: return 0

            val firstCategoryPosition = (categories.indexOf(category)
                .plus(builtInFilters.size)
                .plus(statusFilters.size)
                .plus(2)
                    )
            firstCategoryPosition
        } else {
            position
        }
    }

    fun isStatusFilterPosition(position: Int): Boolean {
        return position in (builtInFilters.size + 2..builtInFilters.size + statusFilters.size + 2 - 1)
    }

    //system filter
    internal val builtInFilters = arrayListOf<String>()

    internal val statusFilters = arrayListOf<String>()

    internal val categories = mutableListOf<Category>()

    private val inflater = LayoutInflater.from(context)

    private val filterLabels = arrayListOf<String>()

    private val itemCounts = arrayListOf<Int>()

    fun setCategories(item: List<Category>) {
        categories.clear()
        categories.addAll(item)
        //set filterlabels
        filterLabels.clear()
        filterLabels.addAll(builtInFilters)
        filterLabels.addAll(statusFilters)
        val categoryLabels = mutableListOf<String>().apply {
            categories.forEach {
                this.add(it.name)
            }
        }
        filterLabels.addAll(categoryLabels)

        //set count of filter
        itemCounts.clear()
        //system filter count
        builtInFilters.indices.forEach {
            val idx = when (it) {
                1 -> (roomDao.roomDataStore as RoomDataStoreImpl).getRoomCount("WHERE unreadCount >= 1")
                2 -> (roomDao.roomDataStore as RoomDataStoreImpl).getRoomCount("WHERE mentionCount >= 1")
                3 -> (roomDao.roomDataStore as RoomDataStoreImpl).getRoomCount("WHERE myTaskCount >= 1")
                4 -> (roomDao.roomDataStore as RoomDataStoreImpl).getRoomCount("WHERE hasDraftMessage == 1")
                else -> 0
            }
            itemCounts.add(idx)
        }
        //status filter count
        statusFilters.indices.forEach {
            val idx = when (builtInFilters.size + 1 + it + 1) {
                7 -> roomDao.getUnreadRooms().count { room -> room.isPinned }
                8 -> roomDao.getUnreadRooms().count { room -> room.isMyChat() }
                9 -> roomDao.getUnreadRooms().count { room -> room.externalMember }
                else -> 0
            }
            itemCounts.add(idx)
        }

        //category filter item count
        categories.forEach {
            val unreadRoomIds = roomDao.getUnreadRooms().map { room -> room.id.toString() }
            itemCounts.add(it.items.count { id -> unreadRoomIds.contains(id) })
        }
        maxItemWidth = 0
        for (i in 0 until count) {
            try {
                val view = getView(i, null, null)
                view.measure(unspecifiedMeasureSpec, unspecifiedMeasureSpec)
                maxItemWidth = max(
                    a = maxItemWidth,
                    b = view.measuredWidth
                )
            } catch (e: Exception) {
            }
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return filterLabels.size + 2
    }

    override fun getItem(position: Int) =
        if (position < builtInFilters.size) filterLabels[position]
        else filterLabels[position - 2]

    override fun getItemId(position: Int) = position.toLong()

    private val unspecifiedMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?
    ): View {
        if (position == builtInFilters.size) {
            return inflater.inflate(R.layout.spinner_splitter, parent, false)
        }
        if (position == builtInFilters.size + 1) {
            return inflater.inflate(R.layout.spinner_category, parent, false)
        }
        val convert: Pair<BindHolder, View> =
            if (convertView != null && convertView.tag is BindHolder) {
                convertView.tag as BindHolder to convertView
            } else {
                val view = inflater.inflate(R.layout.spinner_dropdown, parent, false)
                val holder = BindHolder(SpinnerDropdownBinding.bind(view)!!)
                view.tag = holder
                holder to view
            }

        val holder = convert.first
        val view = convert.second

        val label = getItem(position).toString()
        holder.binding.filterName.setText(label)

        val idx = if (position < builtInFilters.size) position
        else position - 2

        val count = if (idx in itemCounts.indices) itemCounts[idx] else 0
        holder.binding.categoryListItemCount.visibility = if (count <= 0) View.GONE else View.VISIBLE

        val unreadText = if (count > 999) context.getString(R.string.unread_max_count) else count.toString()
        holder.binding.categoryListItemCount.text = unreadText
        if (maxItemWidth > 0) {
            view.minimumWidth = maxItemWidth
        }
        return view
    }

    override fun isEnabled(position: Int) =
        !(position == builtInFilters.size || position == builtInFilters.size + 1)

    data class BindHolder(val binding: SpinnerDropdownBinding)

    private var maxItemWidth = 0
}
