/*
 * Shows a contact list of three row kinds in a RecyclerView: connected users, an invite row and a
 * member-count row. submitList replaces the whole list and notifies every row. getItemViewType
 * turns each item's subtype into an enum int, and onCreateViewHolder turns that int back into a
 * layout. The adapter is itself the click and long-click listener for its rows, and it finds the
 * tapped item through the RecyclerView it holds between attach and detach. User taps open a
 * profile screen, while invite taps and long presses on users go to the listener; initialize must
 * run before the adapter is attached, because it turns on stable ids.
 */
package com.pelnorel.android.shard.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.domain.service.user.UserService
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.legacy.databinding.ContactListInviteRowBinding
import com.pelnorel.android.shard.legacy.databinding.ViewContactListMemberCountBinding
import com.pelnorel.android.shard.legacy.databinding.ViewContactListRowBinding
import com.pelnorel.android.shard.model.ContactListItem
import com.pelnorel.android.shard.util.ViewUtils
import com.pelnorel.android.shard.view.composable.contact.list.ContactListInternalOrExternalMemberCountView
import com.pelnorel.android.shard.view.composable.contact.list.ContactListInviteRow
import jp.ecstudio.chatworkandroid.R

/**
 * 連絡先リスト用のアダプター
 *
 * @param lifecycleOwner the rows' bindings follow this lifecycle
 * @param context RecyclerView内部で使用するリソースをインフレートするためのContext
 * @param listener invite taps and delete requests (long press on a user) go to it
 * @param userService decides whether a tapped user's profile may be opened
 */
class ContactListAdapter(
        private val lifecycleOwner: LifecycleOwner,
        private val context: Context,
        private val listener: ContactListListener,
        private val userService: UserService
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener, View.OnLongClickListener {

    /**
     * Set only while attached; onClick and onLongClick need it to turn a tapped view into a
     * position, and they do nothing while it is null.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 表示するアイテムのリスト
     */
    private val items: ArrayList<ContactListItem> = arrayListOf()

    /**
     * RecyclerView内部で使用するViewをインフレートするためのInflater
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * Rows report stable ids (the user id), so this must run before the adapter is set on its
     * RecyclerView.
     */
    fun initialize() {
        // With stable ids, RecyclerView can match rows by getItemId across the
        // notifyDataSetChanged calls made in submitList, instead of treating every row as new.
        setHasStableIds(true)
    }

    override fun getItemViewType(position: Int): Int {
        // The when names every subtype and has no else branch; the int it returns comes back as
        // viewType in onCreateViewHolder.
        return when (items[position]) {
            is ContactListItem.ConnectedUser -> ContactListItemViewType.User.viewType
            is ContactListItem.Invite -> ContactListItemViewType.Invite.viewType
            is ContactListItem.MemberCount -> ContactListItemViewType.MemberCount.viewType
        }
    }

    override fun getItemId(position: Int): Long {
        // An empty list returns NO_ID before the list is indexed.
        if (items.isEmpty() || position > (items.size + 1)) return RecyclerView.NO_ID
        // A user row uses its userId, the invite row uses the fixed id 0 and the count row reports
        // NO_ID.
        return when (val item = items[position]) {
            is ContactListItem.ConnectedUser -> item.user.userId
            is ContactListItem.Invite -> 0L
            is ContactListItem.MemberCount -> RecyclerView.NO_ID
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Looks up the enum entry for the int made by getItemViewType; an int that matches no
        // entry throws.
        val itemViewType = ContactListItemViewType.values().firstOrNull { it.viewType == viewType }
                ?: throw IllegalArgumentException("$viewType did not matched.")
        return when (itemViewType) {
            ContactListItemViewType.User -> {
                val binding =
                        ViewContactListRowBinding
                                .inflate(inflater, parent, false)
                // With a lifecycle owner set, LiveData used in the layout's binding expressions
                // updates only while that owner is active.
                binding.lifecycleOwner = lifecycleOwner
                // User rows register the adapter for both taps and long presses; the adapter finds
                // the item's position later, in onClick or onLongClick.
                binding.root.apply {
                    setOnClickListener(this@ContactListAdapter)
                    setOnLongClickListener(this@ContactListAdapter)
                }
                // The holder calls DataBindingUtil.bind on this root, which returns the binding
                // that inflate already attached to it.
                ContactListRowViewHolder(binding.root)
            }
            ContactListItemViewType.Invite -> {
                // Invite rows register for taps only, so a long press on them never reaches
                // onLongClick.
                ContactListInviteRowBinding.inflate(inflater, parent, false).also {
                    it.lifecycleOwner = lifecycleOwner
                }.root.apply {
                    setOnClickListener(this@ContactListAdapter)
                }.run {
                    ContactListInviteRowViewHolder(this)
                }
            }
            ContactListItemViewType.MemberCount -> {
                // The count row takes no taps.
                DataBindingUtil.inflate<ViewContactListMemberCountBinding>(
                        inflater, R.layout.view_contact_list_member_count, parent, false
                ).also {
                    it.lifecycleOwner = lifecycleOwner
                }.run {
                    ContactListMemberCountViewHolder(root)
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContactListRowViewHolder -> {
                // The cast holds because this holder type is created only for the User view type,
                // which getItemViewType gives only to ConnectedUser items.
                val item = items[position] as ContactListItem.ConnectedUser
                // Glide is given the application context, so the request is tied to the
                // application's lifetime rather than to the screen's.
                GlideApp.with(context.applicationContext)
                        .load(item.user.avatarUrl.takeIf { !it.isNullOrBlank() }?.trim())
                        .placeholder(R.drawable.ico_avatar_not_found)
                        .error(R.drawable.ico_avatar_not_found)
                        .dontAnimate()
                        .circleCrop()
                        .let { ViewUtils.withCrossFade(it) }
                        .into(holder.binding.avatarImage)

                with(item.user) {
                    holder.binding.nameText.text = name
                    val hasGroupName = organizationAndDepartment.isNotBlank()
                    holder.binding.organizationText.apply {
                        // Both branches set the text, so a recycled row never keeps the
                        // organization of the user it showed before.
                        if (hasGroupName) {
                            text = organizationAndDepartment
                            isVisible = true
                        } else {
                            text = ""
                            isGone = true
                        }
                    }

                    // 自組織かどうかを判定 (a profile that may not be viewed is outside the own organization)
                    val isOutside = !userService.canViewProfile(this)
                    // 自組織-外部連絡先の場合、表示上の区別のために外部連携アイコンを表示する
                    // 自組織同士の連絡先リストの場合、アイコンを表示しない
                    holder.binding.outsideIcon.apply {
                        // isInvisible, unlike isGone, keeps the icon's space, so inside and
                        // outside rows keep the same layout.
                        if (isOutside) isVisible = true else isInvisible = true
                    }
                }
            }
            is ContactListInviteRowViewHolder -> {
                // The invite row's Compose content takes no item data; it is set again on every
                // bind.
                holder.binding.contactListInviteView.setContent {
                    ContactListInviteRow()
                }
            }
            is ContactListMemberCountViewHolder -> {
                val item = items[position] as ContactListItem.MemberCount
                // Fills the string resource with the internal count first and the external count
                // second.
                val text = context.getString(
                        R.string.contact_list_member_count, item.internalUser, item.externalUser
                )
                holder.binding.composeView.setContent {
                    ContactListInternalOrExternalMemberCountView(text = text)
                }
            }
        }
    }

    override fun onClick(view: View?) {
        if (view == null) return
        recyclerView?.apply {
            // Returns NO_POSITION when the view is not a child or its position is not yet known,
            // for example after submitList and before the next layout.
            val position = getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                // Indexes the adapter's own list, which submitList keeps in step with what is
                // shown.
                when (val item = items[position]) {
                    is ContactListItem.ConnectedUser -> openProfile(item, view)
                    is ContactListItem.Invite -> listener.onInviteItemClick()
                    is ContactListItem.MemberCount -> Unit
                }
            }
        }
    }

    override fun onLongClick(view: View?): Boolean {
        if (view == null) return false
        recyclerView?.apply {
            // Uses the same lookup as onClick.
            val position = getChildAdapterPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                when (val item = items[position]) {
                    is ContactListItem.ConnectedUser -> {
                        listener.showDeleteConfirmDialog(member = item)
                    }
                    is ContactListItem.Invite, is ContactListItem.MemberCount -> {
                    }
                }
                // Any resolved position consumes the long press; a detached adapter or unresolved
                // position returns false and leaves the event unhandled.
                return true
            }
        }
        return false
    }

    /**
     * アイテムを設定
     *
     * @param items 設定するアイテムのリスト
     */
    fun submitList(items: List<ContactListItem>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // reach the adapter only through another submitList.
        this.items.clear()
        this.items.addAll(items)
        // Rebinds every row; no diffing is done.
        notifyDataSetChanged()
    }

    companion object

    /**
     * Each holder class throws if its root has no binding of the expected type, which can happen
     * only if the layout and the holder do not match.
     */
    class ContactListRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = view.run { DataBindingUtil.bind<ViewContactListRowBinding>(this) }
                ?: throw IllegalStateException("Can not binding: ViewContactListRowBinding")
    }

    class ContactListInviteRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = view.run { DataBindingUtil.bind<ContactListInviteRowBinding>(this) }
                ?: throw IllegalStateException("Can not binding: ContactListInviteRowBinding")
    }

    class ContactListMemberCountViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = view.run { DataBindingUtil.bind<ViewContactListMemberCountBinding>(this) }
                ?: throw IllegalStateException("Can not binding: ViewContactListMemberCountBinding")
    }

    /**
     * 連絡先リストで使用するViewの種類
     */
    enum class ContactListItemViewType(val viewType: Int) {
        /**
         * ユーザー
         */
        User(1),

        /**
         * 招待
         */
        Invite(2),

        /**
         * Counts of contacts inside and outside the organization
         */
        MemberCount(3);

        companion object
    }

    /**
     * Opens the tapped user's profile, with the row's avatar as the shared element.
     */
    private fun openProfile(item: ContactListItem.ConnectedUser, view: View) {
        // Opens the profile with the avatar shared into the new screen.
        val user = item.user
        val intent = ContactProfileActivity.newIntent(
                context, userService.getDisplayName(user, false), user.userId, user.avatarUrl, "contact_list"
        )
        // A scene transition needs an Activity; with any other context the profile opens without
        // the shared avatar.
        val activity = context as? Activity
        if (activity != null) {
            val avatar = view.findViewById<View>(R.id.contact_list_avatar)
            // Pairs the row's avatar view with the transition name "profile_icon" that the profile
            // screen's matching view must use.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, avatar, "profile_icon")
            context.startActivity(intent, options.toBundle())
        } else {
            context.startActivity(intent)
        }
    }

    /**
     * Callbacks for taps on the invite row and long presses on user rows.
     */
    interface ContactListListener {

        fun onInviteItemClick()

        fun showDeleteConfirmDialog(member: ContactListItem.ConnectedUser)
    }
}
