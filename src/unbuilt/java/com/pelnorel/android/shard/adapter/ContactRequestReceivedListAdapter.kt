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
import com.pelnorel.android.shard.view.ContactRequestReceivedListView
import jp.ecstudio.chatworkandroid.R

/**
 * The view passed in must implement ContactRequestReceivedListener and be a
 * ContactRequestReceivedListView, because onClick casts it to one.
 */
class ContactRequestReceivedListAdapter(
    context: Context,
    private val view: View
) : RecyclerView.Adapter<ContactRequestReceivedListAdapter.ContactRequestReceivedListRowVH>(),
    View.OnClickListener {
    interface ContactRequestReceivedListener

    private val context: Context = context
    private var recyclerView: RecyclerView? = null
    internal val listener: ContactRequestReceivedListener?

    private val contacts: MutableList<ContactListUser> = ArrayList()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Otherwise construction fails, so listener is never null afterwards.
        if (view !is ContactRequestReceivedListener) {
            throw IllegalArgumentException("Context must be implements ContactRequestReceivedListener")
        } else {
            listener = view
        }
    }

    override fun getItemCount() = contacts.size

    override fun getItemId(position: Int): Long {
        return if (contacts.isEmpty() || position > contacts.size + 1) {
            RecyclerView.NO_ID
        } else {
            // The user id serves as the item id.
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
            organizationText.text = item.user.name
            if (item.user.organization.isNotBlank()) {
                contactRequestReceivedListOrganizationName.visibility = View.VISIBLE
                contactRequestReceivedListOrganizationName.text = item.user.organization
            } else {
                contactRequestReceivedListOrganizationName.visibility = View.GONE
            }
            var message = item.request?.message
            // A null or blank request message hides the row's message view.
            if (message == null || message.isBlank()) {
                contactRequestReceivedListMessage.visibility = View.GONE
            } else {
                contactRequestReceivedListMessage.visibility = View.VISIBLE
                contactRequestReceivedListMessage.text = message
            }

            // The listener is rebuilt on every bind so it holds the current item. The action code
            // is 0 for reject and 1 for accept.
            rejectButton.setOnClickListener(ContactRequestClickListener(item, this@ContactRequestReceivedListAdapter, 0))
            acceptButton.setOnClickListener(ContactRequestClickListener(item, this@ContactRequestReceivedListAdapter, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactRequestReceivedListRowVH {
        val view = ViewContactRequestReceivedListRowBinding.inflate(inflater, parent, false)
        // A tap on the row itself opens the profile, while the buttons keep their own listeners.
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
                val pos = recyclerView!!.getChildAdapterPosition(v)
                // NO_POSITION is returned for a row without an adapter position, such as one being
                // removed.
                if (pos != RecyclerView.NO_POSITION) {
                    listener?.let {
                        val item = contacts[pos]
                        (it as ContactRequestReceivedListView).openContactProfile(item, v)
                    }
                }
            }
        }
    }

    class ContactRequestReceivedListRowVH(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ViewContactRequestReceivedListRowBinding = DataBindingUtil.bind(view)
            ?: throw IllegalStateException("Can not binding: ${ViewContactRequestReceivedListRowBinding::class.java.simpleName}")
    }
}
