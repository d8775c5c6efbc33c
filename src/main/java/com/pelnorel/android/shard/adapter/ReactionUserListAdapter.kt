/*
 * Shows one row per User, with the avatar loaded by loadAvatar and the name from
 * UserServiceImpl.getDisplayName. hideDisplayName is negated into that call's second argument.
 * Views are inflated once per holder and bound by position from the reactions list.
 */
package com.pelnorel.android.shard.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.shard.ext.loadAvatar
import com.pelnorel.android.shard.legacy.databinding.DialogReactionUserItemBinding
import jp.ecstudio.chatworkandroid.R

class ReactionUserListAdapter(
    context: FragmentActivity,
    val hideDisplayName: Boolean,
    val reactions: List<User>,
    userService: UserServiceImpl
) : RecyclerView.Adapter<ReactionUserListAdapter.ReactionUserListViewHolder>() {

    /**
     * The service is stored under the interface type but assigned only from the UserServiceImpl
     * parameter, so the cast back in onBindViewHolder always succeeds.
     */
    val userService: UserService = userService
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ReactionUserListViewHolder, position: Int) {

        val reaction = reactions[position]

        val binding = holder.binding
        with(binding) {
            reactionUserItemImage.loadAvatar(reaction.avatarUrl)
            // hideDisplayName true passes false here, and false passes true.
            nameText.text = (userService as UserServiceImpl).getDisplayName(reaction, !hideDisplayName)
        }
    }

    override fun getItemCount(): Int {
        return reactions.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReactionUserListViewHolder {
        // The view is not attached to the parent here, because RecyclerView adds the row itself.
        val view = inflater.inflate(
            R.layout.dialog_reaction_user_item,
            parent, false
        )
        return ReactionUserListViewHolder(view)
    }

    class ReactionUserListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: DialogReactionUserItemBinding = DialogReactionUserItemBinding.bind(view)
    }
}
