/*
 * Lists members to mention. When hasToAllItem is set, position 0 holds a to-all row (view type 1),
 * and every other position holds a user row (type 0). addMembers appends to items. While binding,
 * the adapter reads selectedMembers and toAllChecked but never writes them. Those two decide the
 * checkbox states, and a checked to-all row also disables and fades every user row. On a click the
 * item goes to onMemberClick. Unless checkboxes are hidden, the adapter then flips the tapped
 * row's checkbox in place. A to-all click also rebinds the rows on screen from the current state.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.model.MemberListItem
import com.pelnorel.android.domain.model.ToAllMemberListItem
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.domain.model.UserMemberListItem
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.domain.service.user.UserServiceImpl
import com.pelnorel.android.shard.legacy.databinding.MentionMembersItemBinding
import com.pelnorel.android.shard.legacy.databinding.ToAllItemBinding
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R

class MentionMembersAdapter(
    context: FragmentActivity,
    private val sortByName: Boolean,
    internal var hasToAllItem: Boolean,
    private val hideCheckboxes: Boolean,
    private val onMemberClick: (item: MemberListItem) -> Unit,
    private val userService: UserServiceImpl
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    /**
     * This property shadows the constructor parameter. Glide loads and string lookups use the
     * application context, so they are not tied to the activity.
     */
    private val context: Context = context.applicationContext

    // the inflater uses the activity passed in, not the application context
    private val inflater = LayoutInflater.from(context)

    private var recyclerView: RecyclerView? = null

    /**
     * When hasToAllItem is true, the first element must be a ToAllMemberListItem to get bound as
     * the to-all row.
     */
    internal val items = mutableListOf<MemberListItem>()

    val selectedMembers = mutableListOf<User>()

    var toAllChecked: Boolean = false

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        // With hasToAllItem true, position 0 is type 1 and the rest are 0. With it false, every
        // position is 0.
        return 1.takeIf { position == 0 && hasToAllItem } ?: 0
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
        (recyclerView.itemAnimator as? DefaultItemAnimator)?.run {
            // Turning off change animations makes a rebind after notifyItemRangeChanged update
            // rows without the default change animation.
            supportsChangeAnimations = false
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val viewType = getItemViewType(position)

        when {
            // The branch needs the view type, the holder class and the item class to agree. Any
            // other combination binds nothing and leaves the view as it was.
            viewType == 0 && holder is ViewHolder && item is UserMemberListItem -> {
                val displayName = userService.getDisplayName(item.user, !sortByName)

                ViewUtils.withCrossFade(
                    (Glide.with(context) as GlideRequests)
                        .load(item.user.avatarUrl?.takeIf { it.isNotBlank() }?.trim())
                        .placeholder(R.drawable.ico_avatar_not_found)
                        .error(R.drawable.ico_avatar_not_found)
                        .circleCrop()
                )
                    .into(holder.binding.avatar)

                holder.binding.apply {
                    name.text = displayName

                    organizationAndDepartmentName.apply {
                        // A blank organization hides the line. Otherwise organization and
                        // department are joined by a space, which leaves a trailing space when the
                        // department is empty.
                        if (item.user.organization.isBlank()) {
                            visibility = View.GONE
                        } else {
                            visibility = View.VISIBLE
                            text = "${item.user.organization} ${item.user.department}"
                        }
                    }

                    // Membership uses User's equals.
                    val userChecked = selectedMembers.contains(item.user)

                    mentionMembersCheckbox.also { cb ->
                        cb.isChecked = userChecked
                    }

                    // While toAllChecked is true, every user row is disabled and drawn at 0.3
                    // alpha. Otherwise it is enabled and fully opaque.
                    container.also { c ->
                        c.isEnabled = !toAllChecked
                        c.alpha = 0.3f.takeIf { toAllChecked } ?: 1f
                    }

                    if (!userService.canViewProfile(item.user)) {
                        mentionMembersOutsideIcon.visibility = View.VISIBLE
                    } else {
                        mentionMembersOutsideIcon.visibility = View.INVISIBLE
                    }

                    mentionMembersCheckbox.visibility = View.GONE.takeIf { hideCheckboxes } ?: View.VISIBLE
                }
            }

            viewType == 1 && holder is ToAllHolder && item is ToAllMemberListItem -> {
                holder.binding.run {
                    // The count leaves out the to-all row itself, so 11 items show 10.
                    name.text = context.getString(
                            R.string.mention_all_members, (items.size - 1).toString())
                    toallCheckbox.visibility = View.GONE.takeIf { hideCheckboxes } ?: View.VISIBLE
                    toallCheckbox.isChecked = toAllChecked
                }
            }
        }
    }

    /**
     * Any view type other than 0 gets the to-all layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == 0 -> {
                val binding = MentionMembersItemBinding.inflate(inflater, parent, false).apply {
                    root.setOnClickListener(this@MentionMembersAdapter)
                }
                ViewHolder(binding.root)
            }

            else -> {
                val binding = ToAllItemBinding.inflate(inflater, parent, false).apply {
                    root.setOnClickListener(this@MentionMembersAdapter)
                }
                ToAllHolder(binding.root)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(v: View?) {
        if (v == null) return

        recyclerView?.let { rv ->
            val position = rv.getChildAdapterPosition(v)
            if (position != RecyclerView.NO_POSITION) {
                onMemberClick.invoke(items[position])
            }

            // onMemberClick has already run at this point. The checkbox of the tapped row is then
            // flipped directly, without going through binding.
            if (!hideCheckboxes && position != RecyclerView.NO_POSITION) {
                when (getItemViewType(position)) {
                    1 -> {
                        (rv.findViewHolderForAdapterPosition(position) as ToAllHolder).binding.apply {
                            toallCheckbox.isChecked = !toallCheckbox.isChecked
                        }
                        // Rebinds from position 0 across as many positions as there are child
                        // views, so 8 laid-out children means positions 0–7. Those rows take their
                        // states from toAllChecked and selectedMembers as they stand after
                        // onMemberClick.
                        notifyItemRangeChanged(0, rv.childCount)
                    }
                    else -> {
                        (rv.findViewHolderForAdapterPosition(position) as ViewHolder).binding.apply {
                            mentionMembersCheckbox.isChecked = !mentionMembersCheckbox.isChecked
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends to the existing items, so calling it twice with the same list shows duplicates. Then
     * every row is rebound.
     */
    fun addMembers(members: List<MemberListItem>) {
        items.addAll(members)
        notifyDataSetChanged()
    }

    class ToAllHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * bind returns null when the view is not a data-binding layout. checkNotNull then throws
         * IllegalStateException.
         */
        val binding = checkNotNull(DataBindingUtil.bind<ToAllItemBinding>(itemView)) {
            "Can not binding: ${ToAllItemBinding::class.java.simpleName}"
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Same check as ToAllHolder, for the user-row layout.
         */
        val binding: MentionMembersItemBinding = checkNotNull(
            DataBindingUtil.bind<MentionMembersItemBinding>(itemView)
        ) {
            "Can not binding: ${MentionMembersItemBinding::class.java.simpleName}"
        }
    }

    companion object
}
