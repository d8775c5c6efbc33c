/*
 * Single-choice list of users for picking a task assignee, sharing the activity-scoped
 * TaskAddViewModel. The rows are fixed once at construction from the keys of the use case's
 * selectedUsers map. Each row's radio button is checked from that map's value for the user. A tap
 * asks the view model to clear the selection and select the tapped user, then rebinds every row so
 * that all radio buttons show the new state read back from the map.
 */
package com.pelnorel.android.shard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.ViewSingleUserChoiceRowBinding
import com.pelnorel.android.shard.usecase.TaskAddUseCaseImpl
import com.pelnorel.android.shard.viewmodel.TaskAddViewModel
import jp.ecstudio.chatworkandroid.R

/**
 * タスク追加時の担当者選択にて使用する単数選択肢リストのアダプタ
 */
class SingleUserChoiceAdapter(activity: FragmentActivity) :
    RecyclerView.Adapter<SingleUserChoiceAdapter.ViewHolder>(), View.OnClickListener {
    private val context = activity.applicationContext
    private val inflater = LayoutInflater.from(activity)
    /**
     * Obtained through ViewModelProvider with the activity, so it is the same instance that the
     * activity's other screens get.
     */
    private val viewModel: TaskAddViewModel = ViewModelProvider(activity).get(TaskAddViewModel::class.java)
    private val users: List<User>
    private var recyclerView: RecyclerView? = null

    init {
        val useCase = viewModel.useCase as TaskAddUseCaseImpl
        // The row order is taken once from the selectedUsers keys; keys added later do not appear.
        users = useCase.selectedUsers.keys.toList()
    }

    override fun getItemCount(): Int = users.size

    /**
     * RecyclerView uses userId as the item id only when stable ids are enabled on this adapter.
     */
    override fun getItemId(position: Int): Long = users[position].userId

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]

        holder.binding.name.text = user.name

        val organizationAndDepartment = user.organizationAndDepartment
        holder.binding.viewSingleUserChoiceOrganization.run {
            // A blank organization hides the line completely (GONE) instead of leaving an empty
            // gap.
            isGone = organizationAndDepartment.isBlank()
            text = organizationAndDepartment
        }

        val glideRequests = Glide.with(context) as GlideRequests
        // A null or blank URL becomes load(null), and a non-blank one is trimmed first. Both paths
        // end on ico_avatar_not_found while loading or on failure, because placeholder and error
        // use the same drawable.
        val glideRequest = user.avatarUrl?.takeIf(String::isNotBlank)?.trim()
            .let { glideRequests.load(it) }
            .error(R.drawable.ico_avatar_not_found)
            .placeholder(R.drawable.ico_avatar_not_found)
            .circleCrop()
            .dontAnimate()

        glideRequest.into(holder.binding.avatar)

        val useCase = viewModel.useCase as TaskAddUseCaseImpl
        // A user missing from the map, or mapped to null, shows unchecked.
        holder.binding.radio.isChecked = useCase.selectedUsers[user] ?: false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = inflater.inflate(R.layout.view_single_user_choice_row, parent, false)
        itemView.setOnClickListener(this)

        return ViewHolder(itemView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(v: View?) {
        v ?: return
        // Returns without changing anything when detached or when the view has no adapter
        // position.
        val pos = (recyclerView?.getChildAdapterPosition(v)?.takeIf { it != RecyclerView.NO_POSITION })
            ?: return

        val user = users[pos]

        // The selection state changes only through the view model, and the next bind reads it back
        // from useCase.selectedUsers.
        viewModel.clearSelection()
        viewModel.selectUser(user)

        // With 3 users this rebinds positions 0 to 2, so the previously checked radio is cleared
        // and the tapped one is checked.
        notifyItemRangeChanged(0, users.size)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = checkNotNull(DataBindingUtil.bind<ViewSingleUserChoiceRowBinding>(itemView)) {
            "Can not binding: ViewSingleUserChoiceRowBinding"
        }
    }
}
