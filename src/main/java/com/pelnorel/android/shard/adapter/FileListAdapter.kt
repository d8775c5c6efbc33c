/*
 * Shows files in a RecyclerView, one row each with an icon picked from the file name, the name,
 * and a line joining a formatted date with a short size string. setFiles replaces the whole list
 * and redraws every row. All rows share one click listener, the adapter itself. It remembers the
 * RecyclerView it is attached to, turns the clicked view into an adapter position and passes the
 * file at that position to onItemClick. Clicks that arrive while it is detached are ignored.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.domain.model.CwFile
import com.pelnorel.android.shard.legacy.databinding.FileListItemBinding
import com.pelnorel.android.shard.ui.image.FileIconResourceProvider
import com.pelnorel.android.shard.util.CwDateUtils
import com.pelnorel.android.shard.util.CwDateUtilsImpl
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

class FileListAdapter(
        private val context: Context,
        private val fileIconResourceProvider: FileIconResourceProvider,
        private val cwDateUtils: CwDateUtils,
        private val onItemClick: (item: CwFile) -> Unit
) : RecyclerView.Adapter<FileListAdapter.FileListHolder>(), View.OnClickListener {

    private val inflater = LayoutInflater.from(context)

    /**
     * Set in onAttachedToRecyclerView and cleared in onDetachedFromRecyclerView. onClick needs it
     * to map a row view back to its position.
     */
    private var recyclerView: RecyclerView? = null

    private val files = mutableListOf<CwFile>()

    override fun getItemCount() = files.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: FileListHolder, position: Int) {
        val file = files[position]

        holder.binding.apply {
            icon.setImageResource(fileIconResourceProvider.getIconResourceForFileName(file.name))
            name.text = file.name
            // date is held in epoch seconds
            Instant.ofEpochMilli(file.date.toLong() * 1000)
                    ?.let {
                        // Multiplying by 1000 turns seconds into milliseconds, so a date of 1000
                        // becomes 1,000,000 ms. The local time follows the device's default zone
                        // and is formatted with getDateFormatter(false). The size text is then put
                        // after three spaces inside brackets.
                        LocalDateTime.ofInstant(it, ZoneId.systemDefault())
                            ?.format((cwDateUtils as CwDateUtilsImpl).getDateFormatter(false))
                    }
                    ?.let { date ->
                        spec.text = "$date   [ ${Formatter.formatShortFileSize(context, file.fileSize)} ]"
                    }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileListHolder {
        // Each new row gets this adapter as its listener, so the single onClick below handles
        // every row.
        val root = FileListItemBinding.inflate(inflater, parent, false).root.apply {
            setOnClickListener(this@FileListAdapter)
        }
        return FileListHolder(root)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(v: View?) {
        if (v == null) return

        recyclerView?.let {
            // NO_POSITION comes back for a view whose position is pending or already removed. Such
            // clicks are dropped instead of being used as an index into files.
            val position = it.getChildAdapterPosition(v)
            if (position != RecyclerView.NO_POSITION) {
                onItemClick.invoke(files[position])
            }
        }
    }

    /**
     * The elements are copied into the adapter's own list, so later changes to newFiles do not
     * show up. notifyDataSetChanged rebinds all rows with no diffing.
     */
    fun setFiles(newFiles: List<CwFile>) {
        files.clear()
        files.addAll(newFiles)
        notifyDataSetChanged()
    }

    class FileListHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind returns null when the view is not a data-binding layout. checkNotNull then throws
         * IllegalStateException with this message.
         */
        val binding = checkNotNull(DataBindingUtil.bind<FileListItemBinding>(itemView)) {
            "Can not binding: ${FileListItemBinding::class.java.simpleName}"
        }
    }
}
