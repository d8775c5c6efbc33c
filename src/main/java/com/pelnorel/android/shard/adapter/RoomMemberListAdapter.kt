package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.Room
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.shard.legacy.databinding.RoomMemberListItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R

class RoomMemberListAdapter(
    private val context: Context,
    internal val onMemberClick: (View, UserMemberListItem) -> Unit,
    private val userService: UserService
) : RecyclerView.Adapter<RoomMemberListAdapter.RoomMemberListHolder>() {

    private val inflater = LayoutInflater.from(context)

    internal val members = mutableListOf<UserMemberListItem>()

    fun addMembers(members: List<UserMemberListItem>) {
        this.members.addAll(members)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RoomMemberListHolder {
        val view = RoomMemberListItemBinding.inflate(inflater, parent, false).root
        return RoomMemberListHolder(view)
    }

    override fun onBindViewHolder(holder: RoomMemberListHolder, position: Int) {
        val item = members[position]
        val user = item.user

        val request = (Glide.with(context.applicationContext) as GlideRequests)
            .load(user.avatarUrl.takeIf { !it.isNullOrBlank() }?.trim())
            .placeholder(R.drawable.ico_avatar_not_found)
            .error(R.drawable.ico_avatar_not_found)
            .circleCrop()
        ViewUtils.withCrossFade(request)
            .into(holder.binding.avatar)

        holder.binding.name.text = user.name

        // 組織名・部署名があるときはテキストをセットする
        if (user.organizationAndDepartment.isNotBlank()) {
            holder.binding.roomMemberListOrganizationAndDepartmentName.text = user.organizationAndDepartment
            holder.binding.roomMemberListOrganizationAndDepartmentName.visibility = View.VISIBLE
        } else {
            holder.binding.roomMemberListOrganizationAndDepartmentName.visibility = View.GONE
        }

        // プロフィールを閲覧できない場合のみ外部アイコンを表示
        val canViewProfile = (userService as UserServiceImpl).canViewProfile(item.user)
        if (canViewProfile) {
            holder.binding.roomMemberListOutsideIcon.visibility = View.INVISIBLE
        } else {
            holder.binding.roomMemberListOutsideIcon.visibility = View.VISIBLE
        }

        // セクションタイトルの表示
        if (position == 0) {
            holder.binding.roomMemberListTitle.visibility = View.VISIBLE
            holder.binding.roomMemberListTitle.text = getSectionTitle(item.position)
        } else if (position > 0 && members[position - 1].position != item.position) {
            holder.binding.roomMemberListTitle.visibility = View.VISIBLE
            holder.binding.roomMemberListTitle.text = getSectionTitle(item.position)
        } else {
            holder.binding.roomMemberListTitle.visibility = View.GONE
        }

        holder.binding.nameAndOrganizationAndDepartment.setOnClickListener { onMemberClick(holder.itemView, item) }
    }

    override fun getItemCount() = members.size

    private fun getSectionTitle(position: Int): String {
        return when (position) {
            0 -> context.getString(R.string.admin)
            1 -> context.getString(R.string.member)
            2 -> context.getString(R.string.readonly)
            19 -> context.getString(R.string.member_nocontact)
            else -> ""
        }
    }

    class RoomMemberListHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding: RoomMemberListItemBinding =
            DataBindingUtil.bind(itemView) ?: throw IllegalStateException("Can not binding: RoomMemberListItemBinding")
    }
}
