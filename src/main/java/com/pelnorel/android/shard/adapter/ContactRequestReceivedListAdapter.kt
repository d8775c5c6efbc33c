/*
 * Shows received contact requests in a RecyclerView, each row binding an avatar, name, optional
 * organization and optional request message. The accept and reject buttons each get a fresh
 * ContactRequestClickListener on every bind, while a tap on the row itself is resolved to an
 * adapter position and passed to openContactProfile. The listener is the view given to the
 * constructor, checked once in init, and contacts is the backing list that positions index
 * directly.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.click.ContactRequestClickListener
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.contact.ContactListUser
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.legacy.databinding.ViewContactRequestReceivedListRowBinding
import com.pelnorel.android.shard.util.ViewUtils
import jp.ecstudio.chatworkandroid.R

/**
 * The view passed in must implement ContactRequestReceivedListener, which gets the row taps.
 */
class ContactRequestReceivedListAdapter(
    context: Context,
    private val view: View
) : RecyclerView.Adapter<ContactRequestReceivedListAdapter.ContactRequestReceivedListRowVH>(),
    View.OnClickListener {
    interface ContactRequestReceivedListener {
        fun onClickRequestAccept(requestId: Long)

        fun onClickRequestReject(requestId: Long)

        fun openContactProfile(member: ContactListUser, view: View?)
    }

    private val context: Context = context
    private var recyclerView: RecyclerView? = null
    /**
     * Declared nullable but always non-null after construction, because init either assigns the
     * view or throws.
     */
    internal val listener: ContactRequestReceivedListener?

    internal val contacts: MutableList<ContactListUser> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Fails at construction rather than on the first tap, so a view lacking the interface is
        // caught early.
        if (view !is ContactRequestReceivedListener) {
            throw IllegalArgumentException("Context must be implements ContactRequestReceivedListener")
        } else {
            listener = view
        }
    }

    /**
     * Rows report stable ids (the user id), so this must run before the adapter is set on its
     * RecyclerView.
     */
    fun initialize() {
        setHasStableIds(true)
    }

    override fun getItemCount() = contacts.size

    /**
     * Uses the user id as the stable row id and returns NO_ID for an empty list.
     */
    override fun getItemId(position: Int): Long {
        return if (contacts.isEmpty() || position > contacts.size + 1) {
            RecyclerView.NO_ID
        } else {
            contacts[position].user.userId
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: ContactRequestReceivedListRowVH, position: Int) {
        holder.binding.run {
            val item = contacts[position]

            (Glide.with(context.applicationContext) as GlideRequests)
                .load(item.user.avatarUrl?.takeIf { it.isNotBlank() }?.trim())
                .placeholder(R.drawable.ico_avatar_not_found)
                .error(R.drawable.ico_avatar_not_found)
                .circleCrop()
                .run {
                    ViewUtils.withCrossFade(this)
                }
                .into(avatarImage)
            nameText.text = item.user.name
            // Each optional field sets visibility in both branches because recycled rows would
            // otherwise keep the previous contact's state.
            if (item.user.organization.isNotBlank()) {
                organizationText.visibility = View.VISIBLE
                organizationText.text = item.user.organization
            } else {
                organizationText.visibility = View.GONE
            }
            var message = item.request?.message
            // A missing request or a blank message hides the message line.
            if (message == null || message.isBlank()) {
                messageText.visibility = View.GONE
            } else {
                messageText.visibility = View.VISIBLE
                messageText.text = message
            }

            // The last argument tells the two buttons apart, 0 for reject and 1 for accept; the
            // adapter is passed so the click listener can reach it.
            rejectButton.setOnClickListener(ContactRequestClickListener(item, this@ContactRequestReceivedListAdapter, 0))
            acceptButton.setOnClickListener(ContactRequestClickListener(item, this@ContactRequestReceivedListAdapter, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactRequestReceivedListRowVH {
        val view = ViewContactRequestReceivedListRowBinding.inflate(inflater, parent, false)
        // Row taps go to this adapter's onClick, separate from the button listeners set while
        // binding.
        view.root.setOnClickListener(this)
        return ContactRequestReceivedListRowVH(view.root)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    override fun onClick(v: View?) {
        if (v != null) {
            if (recyclerView != null) {
                // Adapter position reflects the current data; NO_POSITION is returned while an
                // update is pending and is skipped here.
                val pos = recyclerView!!.getChildAdapterPosition(v)
                if (pos != RecyclerView.NO_POSITION) {
                    listener?.let {
                        val item = contacts[pos]
                        it.openContactProfile(item, v)
                    }
                }
            }
        }
    }

    class ContactRequestReceivedListRowVH(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Throws if the view was not inflated from the received-request row layout.
         */
        val binding: ViewContactRequestReceivedListRowBinding = DataBindingUtil.bind(view)
            ?: throw IllegalStateException("Can not binding: ${ViewContactRequestReceivedListRowBinding::class.java.simpleName}")
    }
}
