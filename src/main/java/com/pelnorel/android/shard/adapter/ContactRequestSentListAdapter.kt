/*
 * Shows the users who were sent a contact request as RecyclerView rows, each with an avatar, a
 * name, an optional organization and a cancel button. Callers fill `items` directly and notify the
 * adapter themselves, since no method here signals a data change. The host view passed in must
 * implement ContactRequestSentListener. A row tap is mapped back to a position through the
 * RecyclerView held between attach and detach, then reported as openProfile, and the cancel button
 * reports onClickRequestCancel with the row's sent request.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestSentListRowBinding
import com.pelnorel.android.shard.util.withCrossFade
import com.pelnorel.android.domain.contact.search.ContactSearch
import jp.ecstudio.chatworkandroid.R

/**
 * `view` doubles as the listener, so building the adapter with a view that does not implement
 * ContactRequestSentListener throws IllegalArgumentException right away rather than on the first
 * tap.
 */
class ContactRequestSentListAdapter(
        val context: Context,
        private val view: View
) : RecyclerView.Adapter<ContactRequestSentListAdapter.ContactRequestSentListRowVH>(),
        View.OnClickListener {

    /**
     * Mutable list read directly by the bind and click code; callers that change it must call the
     * matching notify method, or rows show stale data.
     */
    val items: ArrayList<ContactListUser> = arrayListOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    internal val listener: ContactRequestSentListener
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView; while it is
     * null, onClick drops taps because it cannot map a row view to its position.
     */
    private var recyclerView: RecyclerView? = null

    init {
        if (view !is ContactRequestSentListener) {
            throw IllegalArgumentException("Context must be implements ContactRequestSentListener")
        }
        listener = view
    }

    /**
     * Rows report stable ids (the user id), so this must run before the adapter is set on its
     * RecyclerView.
     */
    fun setup() {
        setHasStableIds(true)
    }

    /**
     * Empties the list; the caller tells the adapter when to redraw.
     */
    fun clear() {
        items.clear()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        if (items.isEmpty() || position > items.size + 1) return RecyclerView.NO_ID
        // The stable id is the user id, so two entries for the same user would share one id.
        return items[position].user.userId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ContactRequestSentListRowVH, position: Int) {
        val item = items[position]
        // The avatar load below turns a blank or missing URL into null and trims the rest, so "
        // a.png " loads as "a.png"; both the null case and a failed load show
        // ico_avatar_not_found.
        val binding = holder.binding

        (Glide.with(context.applicationContext) as GlideRequests)
                .load(item.user.avatarUrl?.run { if (isNotBlank()) trim() else null })
                .placeholder(R.drawable.ico_avatar_not_found)
                .error(R.drawable.ico_avatar_not_found)
                .circleCrop()
                .withCrossFade()
                .into(binding.avatarImage)

        val name = item.user.name
        binding.nameText.text = name

        val organization = item.user.organization
        // Both branches set visibility because holders are recycled: a row that showed an
        // organization must be hidden again when rebound to a user without one.
        if (!organization.isNullOrBlank()) {
            binding.contactRequestSentListOrganizationName.visibility = View.VISIBLE
            binding.contactRequestSentListOrganizationName.text = organization
        } else {
            binding.contactRequestSentListOrganizationName.visibility = View.GONE
        }

        // Re-set on every bind so the lambda captures this row's item. A row without its sent
        // request has nothing to cancel.
        binding.cancelButton.setOnClickListener {
            item.search?.let { listener.onClickRequestCancel(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactRequestSentListRowVH {
        val binding = ViewContactRequestSentListRowBinding.inflate(inflater, parent, false)
        // Every row root shares this adapter as its click listener; the position is looked up at
        // click time, so it stays right after rows move.
        binding.root.setOnClickListener(this)
        return ContactRequestSentListRowVH(binding.root)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(view: View?) {
        if (view == null) return
        val recyclerView = recyclerView
        if (recyclerView != null) {
            // NO_POSITION comes back for a view that is not a laid-out child, such as one being
            // removed, and the tap is then ignored.
            val position = recyclerView.getChildLayoutPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                val contactListUser = items[position]
                listener.openProfile(contactListUser, view)
            }
        }
    }

    /**
     * DataBindingUtil.bind wraps the root inflated in onCreateViewHolder; a view that is not a
     * data-binding layout throws IllegalStateException here.
     */
    class ContactRequestSentListRowVH(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val binding: ViewContactRequestSentListRowBinding

        init {
            this.binding = DataBindingUtil.bind(itemView)
                    ?: throw IllegalStateException("Can not binding: ViewContactRequestSentListRowBinding")
        }
    }

    /**
     * Receives row taps with the tapped view, and cancel taps with the sent request.
     */
    interface ContactRequestSentListener {
        fun openProfile(member: ContactListUser, view: View?)

        fun onClickRequestCancel(contactSearch: ContactSearch)
    }
}
