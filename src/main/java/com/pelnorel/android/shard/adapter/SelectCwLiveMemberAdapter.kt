package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.SelectCwLiveMemberItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R

/**
 * ライブのメンバー選択画面用アダプター
 *
 */
class SelectCwLiveMemberAdapter(activity: FragmentActivity) :
    RecyclerView.Adapter<SelectCwLiveMemberAdapter.ViewHolder>(),
    View.OnClickListener {

    private val context: Context = activity

    private val inflater = LayoutInflater.from(activity)

    internal val users = mutableListOf<User>()
    internal val selectedUserIds = hashSetOf<Long>()

    private var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view = SelectCwLiveMemberItemBinding.inflate(inflater, parent, false).root
        view.setOnClickListener(this)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewHolder = holder
        val user = users[position]

        val request = (Glide.with(context.applicationContext) as GlideRequests)
            .load(user.avatarUrl)
            .placeholder(R.drawable.ico_avatar_not_found)
            .error(R.drawable.ico_avatar_not_found)
            .circleCrop()
        ViewUtils.withCrossFade(request)
            .into(viewHolder.binding.avatar)

        viewHolder.binding.apply {
            name.text = user.name
            if (user.organizationAndDepartment.isNotBlank()) {
                organizationAndDepartmentName.text = user.organizationAndDepartment
                organizationAndDepartmentName.visibility = View.VISIBLE
            } else {
                organizationAndDepartmentName.visibility = View.GONE
            }
        }

        viewHolder.binding.check.isChecked = selectedUserIds.contains(user.userId)
    }

    override fun getItemCount() = users.size

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        val itemPosition = recyclerView?.getChildAdapterPosition(v) ?: return
        if (itemPosition != RecyclerView.NO_POSITION) {
            val user = users[itemPosition]
            if (selectedUserIds.contains(user.userId)) {
                // 選択済み
                selectedUserIds.remove(user.userId)
            } else {
                // 未選択
                selectedUserIds.add(user.userId)
            }
        }

        val viewHolder = recyclerView?.findViewHolderForAdapterPosition(itemPosition) as? ViewHolder ?: return
        val checkBox = viewHolder.binding.check
        checkBox.isChecked = !checkBox.isChecked
    }

    fun setAllChecked(checked: Boolean) {
        if (checked) selectedUserIds.addAll(users.map { it.userId }) else selectedUserIds.clear()
        for (position in 0..users.size - 1) {
            val holder = recyclerView?.findViewHolderForAdapterPosition(position)
            val viewHolder = if (holder is ViewHolder) holder else null
            if (viewHolder == null) {
                notifyItemChanged(position)
            } else {
                viewHolder.binding.check.isChecked = checked
            }
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val binding: SelectCwLiveMemberItemBinding =
            DataBindingUtil.bind(itemView) ?: throw IllegalStateException("Can not binding: SelectCwLiveMemberItemBinding")
    }
}
