/*
 * Shows a checkable list of the users held in the task-add use case's selectedUsers map, and lets
 * a tap on a row toggle that user's selection. The row list is a snapshot of the map's keys taken
 * once at construction. Each bind reads the checkbox state live from the same map. Every row
 * shares one click listener, the adapter itself. That listener needs the RecyclerView stored on
 * attach to turn the tapped view into a position. It then asks the view model to toggle the user,
 * passes the returned CheckState to checkStateListener and rebinds every row.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.ViewMultiUserChoiceRowBinding
import com.pelnorel.android.shard.usecase.TaskAddUseCaseImpl
import com.pelnorel.android.shard.viewmodel.TaskAddViewModel
import jp.ecstudio.chatworkandroid.R

class MultiUserChoiceAdapter(
    activity: FragmentActivity
) : RecyclerView.Adapter<MultiUserChoiceAdapter.ViewHolder>(), View.OnClickListener {

    /**
     * Glide requests below use this application context, so their lifetime is tied to the
     * application rather than to the activity.
     */
    val context: Context = activity.applicationContext
    /**
     * Scoped to the activity, so this is the same TaskAddViewModel instance that other components
     * of that activity get.
     */
    val viewModel = ViewModelProvider(activity).get(TaskAddViewModel::class.java)

    var recyclerView: RecyclerView? = null
    val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Row order and membership are fixed here from the map's key order, so users added to the map
     * later never appear. Only their checked state is re-read on each bind.
     */
    val users: List<User> = (viewModel.useCase as TaskAddUseCaseImpl).selectedUsers.keys.toList()

    override fun getItemCount(): Int = this.users.size

    override fun getItemId(position: Int): Long = users[position].userId

    // 対象のRecyclerViewを保持し、変更アニメーションを無効にする
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // onClick depends on this stored reference to resolve positions. Turning off change
        // animations lets the full-range notify in onClick refresh the checkboxes in place instead
        // of cross-fading every row.
        this.recyclerView = recyclerView
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations =
            false
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentUser = users[position]
        with(holder.binding) {
            nameText.text = currentUser.name
            val organization = currentUser.organizationAndDepartment
            // A whitespace-only organization also counts as blank, and GONE removes the line from
            // the layout so the row shrinks.
            viewMultiUserChoiceOrganization.visibility = if (organization.isBlank()) View.GONE else View.VISIBLE
            // In the avatar request below, a missing or blank URL is trimmed down to null rather
            // than passed as an empty string, so Glide gets no image to fetch and the not-found
            // icon is shown.
            viewMultiUserChoiceOrganization.text = organization

            (Glide.with(context) as GlideRequests)
                .load(currentUser.avatarUrl?.trim()?.ifBlank { null })
                .error(R.drawable.ico_avatar_not_found)
                .placeholder(R.drawable.ico_avatar_not_found)
                .circleCrop()
                .dontAnimate()
                .into(avatarImage)

            // A user missing from the map, or mapped to null, is shown unchecked.
            val isChecked = (viewModel.useCase as TaskAddUseCaseImpl).selectedUsers[currentUser] ?: false
            checkBox.isChecked = isChecked
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.view_multi_user_choice_row, parent, false)).apply {
            // One listener serves every row, and the position is looked up at click time rather
            // than captured at bind, so it stays correct after rows move.
            itemView.setOnClickListener(this@MultiUserChoiceAdapter)
        }

    // 保持しているRecyclerViewを解放する
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(view: View?) {
        view ?: return
        // Clicks that arrive after the adapter was detached are ignored, because no position can
        // be resolved without the list.
        if (this.recyclerView == null) return

        val postion = (this.recyclerView ?: return).getChildAdapterPosition(view)
        // NO_POSITION comes back while the view is being removed or before a pending layout has
        // placed it.
        if (postion == RecyclerView.NO_POSITION) return

        val currentUser = users[postion]
        // The view model decides the new state, and the same CheckState it returns is handed to
        // the listener unchanged.
        val updatedState = viewModel.toggleCheckState(currentUser)
        checkStateListener?.invoke(updatedState)
        // 選択状態の変化を全行に反映する
        notifyItemRangeChanged(0, users.size)
    }

    /**
     * 選択状態が変化したときにコールバック
     */
    var checkStateListener: ((state: TaskAddViewModel.CheckState) -> Unit)? = null


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind returns null when the row layout is not a data-binding layout, and that case fails
         * immediately when the holder is created.
         */
        val binding: ViewMultiUserChoiceRowBinding =
            DataBindingUtil.bind<ViewMultiUserChoiceRowBinding>(itemView)
                ?: throw IllegalStateException("Can not binding: ViewMultiUserChoiceRowBinding")
    }
}
