/*
 * Shows the live-session participants as RecyclerView rows, each either an avatar image or a video
 * SurfaceView obtained from `surfaceViewProvider` by member id. Each bind reads three caller-set
 * flags: `visible`, `selectedMemberId` and `videoDisabled`. Changing a flag takes effect only
 * after the caller rebinds the rows. A SurfaceView can belong to one parent only, so every bind
 * first clears the row's container and detaches the surface from any earlier parent before adding
 * it. The selected member's surface is never added to a row, and that row shows the member's name
 * instead. Row taps resolve a position through the attached RecyclerView and go to the context,
 * cast to CwLiveActivity, which decides whether to log the selection.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.CwLiveMember
import com.pelnorel.android.shard.activity.CwLiveActivity
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.CwLiveItemBinding
import com.pelnorel.android.shard.util.withCrossFade
import jp.ecstudio.chatworkandroid.R

/**
 * `context` must implement OnItemClickListener, which init checks, and `surfaceViewProvider`
 * returns the surface for a member id or null when there is none.
 */
class CwLiveAdapter(
        private val context: Context,
        private val surfaceViewProvider: (Long) -> SurfaceView?
) : RecyclerView.Adapter<CwLiveAdapter.CwLiveViewHolder>(),
        View.OnClickListener {

    /**
     * The cast is deferred to the first click; init has already rejected contexts of the wrong
     * type.
     */
    private val clickListener by lazy {
        context as OnItemClickListener
    }

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    val members: ArrayList<CwLiveMember> = arrayListOf()
    /**
     * Set on attach and cleared on detach; onClick does nothing while it is null.
     */
    internal var recyclerView: RecyclerView? = null
    /**
     * When false, each bound row root is GONE and the surfaces of all members except the selected
     * one are detached.
     */
    var visible = true
    /**
     * Compared with member ids; the default 0 marks no row as selected unless a member's id is 0.
     */
    var selectedMemberId: Long = 0L
    /**
     * When true, no surface is added to any row and the surfaces of all members except the
     * selected one are detached.
     */
    var videoDisabled: Boolean = false

    init {
        if (context !is OnItemClickListener) throw IllegalArgumentException("Context must be implements OnItemClickListener")
    }

    interface OnItemClickListener {
        fun onMemberSelected(member: CwLiveMember): Boolean
    }

    override fun getItemCount() = members.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: CwLiveViewHolder, position: Int) {
        val cwLiveItemBinding = holder.binding
        // The name is cleared on every bind because a recycled holder may still show the selected
        // member's name from an earlier position.
        cwLiveItemBinding.cwLiveItemName.text = ""
        cwLiveItemBinding.cwLiveItemName.visibility = View.GONE
        cwLiveItemBinding.root.visibility = if (visible) View.VISIBLE else View.GONE

        val member = members[position]

        // INVISIBLE rather than GONE keeps the highlight's space in the layout, so the row size
        // does not change with selection.
        if (selectedMemberId == member.id) {
            cwLiveItemBinding.cwLiveItemSelectedBackground.visibility = View.VISIBLE
        } else {
            cwLiveItemBinding.cwLiveItemSelectedBackground.visibility = View.INVISIBLE
        }

        if (member.isMuted) {
            cwLiveItemBinding.cwLiveItemMute.visibility = View.VISIBLE
        } else {
            cwLiveItemBinding.cwLiveItemMute.visibility = View.INVISIBLE
        }

        // Manage background image and video container
        if (!member.isVideoOn && !videoDisabled) {
            // Show the video container instead of the background image
            cwLiveItemBinding.cwLiveItemImage.visibility = View.GONE
            cwLiveItemBinding.cwLiveItemVideoViewContainer.visibility = View.VISIBLE
        } else {
            // The selected member never gets an avatar in its row; the image is hidden and, if a
            // surface exists, its name is shown.
            if (selectedMemberId == member.id) {
                // Hide the background image of the selected member
                cwLiveItemBinding.cwLiveItemImage.visibility = View.GONE
            } else {
                // Load the avatar as background image
                (Glide.with(context.applicationContext) as GlideRequests)
                        .load(member.imageUrl)
                        .placeholder(R.drawable.ico_avatar_not_found)
                        .error(R.drawable.ico_avatar_not_found)
                        .circleCrop()
                        .withCrossFade()
                        .into(cwLiveItemBinding.cwLiveItemImage)
                cwLiveItemBinding.cwLiveItemName.text = ""
                cwLiveItemBinding.cwLiveItemImage.visibility = View.VISIBLE
            }

            // Hide the video container
            cwLiveItemBinding.cwLiveItemVideoViewContainer.visibility = View.GONE
        }

        // Clears any surface left from the member this holder showed before: a holder that showed
        // member 5 and is rebound to member 7 drops 5's surface here.
        cwLiveItemBinding.cwLiveItemVideoViewContainer.removeAllViews()

        // Render surface view
        val surfaceView = surfaceViewProvider(member.id)

        // With no surface for this member, the row keeps only the image and container states set
        // above.
        if (surfaceView != null) {
            // Manage surface view
            if (member.id != selectedMemberId && visible && !videoDisabled) {
                // Add surface view only if it should render in the list
                val surfaceViewParent = surfaceView.parent as? ViewGroup
                // Removing the surface from its old parent first matters, since ViewGroup.addView
                // throws IllegalStateException for a child that already has a parent.
                surfaceViewParent?.removeView(surfaceView)

                // The outer check already ensures video is enabled, so only isVideoOn decides
                // here; when it is true the surface is detached and left out of the row.
                if (!member.isVideoOn && !videoDisabled) {
                    // Only attach a new view if video is not disabled
                    // Make sure that surface view is rendered on top of background image view
                    surfaceView.setZOrderOnTop(true)
                    cwLiveItemBinding.cwLiveItemVideoViewContainer.addView(surfaceView)
                }
            } else if (member.id != selectedMemberId && (!visible || videoDisabled)) {
                // Detach surface view when the list is hidden or video is disabled
                val surfaceViewParent = surfaceView.parent as? ViewGroup
                // Detaching here keeps a hidden list or disabled video from leaving a surface
                // attached in any non-selected row.
                surfaceViewParent?.removeView(surfaceView)
            } else if (member.id == selectedMemberId) {
                // Show the name of the selected member
                cwLiveItemBinding.cwLiveItemName.text = member.name
                cwLiveItemBinding.cwLiveItemName.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CwLiveViewHolder {
        val binding = CwLiveItemBinding.inflate(inflater, parent, false)
        // A single listener serves every row; the member is found by position at click time.
        binding.root.setOnClickListener(this)
        return CwLiveViewHolder(binding.root)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(view: View?) {
        if (view == null) return
        // Taps are ignored while the adapter is detached or when the tapped view has no layout
        // position.
        recyclerView?.run {
            val position = getChildLayoutPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                val member = members[position]
                // The selection is logged only when onMemberSelected returns true, as local when
                // the member id equals the view model's account id and as remote otherwise.
                val cwLiveActivity: CwLiveActivity = clickListener as CwLiveActivity
                if (cwLiveActivity.onMemberSelected(member)) {
                    if (member.id == cwLiveActivity.viewModel.accountId) {
                        val viewModel = cwLiveActivity.viewModel
                        viewModel.tracker.sendLog(viewModel.roomId, "live_selected_local_participants")
                    } else {
                        val viewModel = cwLiveActivity.viewModel
                        viewModel.tracker.sendLog(viewModel.roomId, "live_selected_remote_participants")
                    }
                }
            }
        }
    }

    /**
     * Linear search of `members`, returning the first member with the id or null when none
     * matches.
     */
    fun findMemberById(id: Long): CwLiveMember? {
        return members.find { id == it.id }
    }

    /**
     * Binds to the root inflated in onCreateViewHolder and throws IllegalStateException if it is
     * not a data-binding layout.
     */
    class CwLiveViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: CwLiveItemBinding = DataBindingUtil.bind(itemView)
                ?: throw IllegalStateException("Can not binding: CwLiveItemBinding")
    }
}
