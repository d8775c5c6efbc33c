/*
 * Supplies a ViewPager2 with one FilePreviewFragment per file ID, passing each fragment its file
 * ID and the shared room ID through its arguments. updateFileIds replaces the whole list and
 * refreshes every page. Item IDs are the file IDs themselves, so pages stay matched to their
 * files.
 */
package com.pelnorel.android.shard.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.pelnorel.android.shard.fragment.FilePreviewFragment

internal class FilePreviewPagerAdapter(activity: FragmentActivity, private val roomId: Long) :
    FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    private val fileIds = ArrayList<Long>()

    /**
     * ファイルIDを更新
     */
    fun updateFileIds(fileIds: List<Long>) {
        this.fileIds.clear()
        this.fileIds.addAll(fileIds)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = fileIds.size

    /**
     * Item IDs are the file IDs, and containsItem answers for the same IDs, which
     * FragmentStateAdapter uses to keep or drop fragments when the list changes.
     */
    override fun getItemId(position: Int): Long = fileIds[position]

    override fun containsItem(itemId: Long): Boolean = fileIds.contains(itemId)

    override fun createFragment(position: Int): Fragment {
        val fileId = fileIds[position]

        return FilePreviewFragment().apply {
            val args = this.arguments ?: Bundle()

            args.putLong("FILE_ID", fileId)
            args.putLong("ROOM_ID", roomId)

            this.arguments = args
        }
    }
}
