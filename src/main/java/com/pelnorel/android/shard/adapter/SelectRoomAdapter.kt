/*
 * RecyclerView adapter that lists rooms from the rows in rooms, showing each room's icon, loaded
 * with Glide, and its name. The adapter registers itself as the click listener on every row root.
 * A click is resolved to a position through the attached RecyclerView and the matching Room goes
 * to onRoomClickListener. The recyclerView reference is set on attach and cleared on detach, so
 * clicks that arrive while detached are dropped.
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
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.SelectRoomItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R

/**
 * ルーム選択で使う、チャット一覧のadapter
 */
class SelectRoomAdapter(
    activity: FragmentActivity,
    private val onRoomClickListener: (Room) -> Unit
) : RecyclerView.Adapter<SelectRoomAdapter.ViewHolder>(), View.OnClickListener {
    private val inflater = LayoutInflater.from(activity)
    private val context = activity as Context
    /**
     * Callers fill and edit this list, and the adapter sends no change notifications for it, so
     * whoever mutates it must also call the notify methods.
     */
    internal val rooms = arrayListOf<Room>()
    private var recyclerView: RecyclerView? = null

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            SelectRoomItemBinding.inflate(
                inflater,
                parent,
                false
            ).apply {
                root.setOnClickListener(this@SelectRoomAdapter)
            }

        return ViewHolder(binding.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val room = rooms[position]
        // The same group icon serves as placeholder and error image. Using the application context
        // ties the request to the application rather than the activity lifecycle.
        val glideRequest =
            ViewUtils.withCrossFade(
                (Glide.with(context.applicationContext) as GlideRequests).load(room.iconPath)
                    .placeholder(R.drawable.ico_group).error(R.drawable.ico_group)
            )

        glideRequest.into(holder.binding.avatar)
        holder.binding.title.text = room.name
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(v: View?) {
        v ?: return

        // The position is read from the clicked view at click time rather than captured at bind
        // time, so it stays correct after inserts or moves. It returns early, with no callback,
        // when the view is detached or NO_POSITION comes back, for example during a removal
        // animation.
        val pos = (recyclerView?.getChildAdapterPosition(v)?.takeIf { it != RecyclerView.NO_POSITION })
            ?: return

        onRoomClickListener(rooms[pos])
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Binds to the already inflated row and throws IllegalStateException at once if the view
         * is not a SelectRoomItemBinding layout.
         */
        val binding = checkNotNull(DataBindingUtil.bind<SelectRoomItemBinding>(itemView)) {
            "Can not binding: SelectRoomItemBinding"
        }
    }
}
