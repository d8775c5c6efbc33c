package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.Authority
import com.pelnorel.android.domain.model.Member
import com.pelnorel.android.domain.service.member.MemberService
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.RoomMemberEditItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R

/**
 * Member rows of the room add and member edit screens. A row whose member holds no authority shows
 * the add mark; tapping a row hands its member to onAdminClick, which asks for the authority.
 * memberService, onTapGroupMember and onTapContact are what the member edit screen passes for its
 * invitation link entry; these rows have no such entry.
 */
class RoomMemberEditAdapter(
    private val context: Context,
    private val onAdminClick: (Member) -> Unit,
    private val memberService: MemberService? = null,
    private val onTapGroupMember: () -> Unit = NoOpTapGroupMember,
    private val onTapContact: () -> Unit = NoOpTapContact,
) : RecyclerView.Adapter<RoomMemberEditAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    internal val items = mutableListOf<Member>()

    /** RoomMemberRemoveClickListener's target: the authority picker, which holds the delete entry. */
    internal val onMemberRemove: (Member) -> Unit get() = onAdminClick

    fun submitList(members: List<Member>) {
        items.clear()
        items.addAll(members)
        notifyDataSetChanged()
    }

    fun updateMembers(members: List<Member>) = submitList(members)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(inflater, R.layout.room_member_edit_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val member = items[position]
        val binding = holder.binding

        // Member.fromUser keeps the user's avatar URL in jobTitle.
        val request = (Glide.with(context.applicationContext) as GlideRequests)
            .load(member.jobTitle)
            .placeholder(R.drawable.ico_avatar_not_found)
            .error(R.drawable.ico_avatar_not_found)
            .circleCrop()
        ViewUtils.withCrossFade(request).into(binding.avatar)

        binding.name.text = member.name
        binding.organizationAndDepartment.text = member.organizationAndDepartment
        binding.organizationAndDepartment.visibility =
            if (member.organizationAndDepartment.isNotBlank()) View.VISIBLE else View.GONE

        val isSelected = member.authority != Authority.NONE
        binding.selectAuthority.visibility = if (isSelected) View.VISIBLE else View.GONE
        binding.authorityAddMark.visibility = if (isSelected) View.GONE else View.VISIBLE

        binding.root.setOnClickListener { onAdminClick(member) }
    }

    class ViewHolder(val binding: RoomMemberEditItemBinding) : RecyclerView.ViewHolder(binding.root)
}
