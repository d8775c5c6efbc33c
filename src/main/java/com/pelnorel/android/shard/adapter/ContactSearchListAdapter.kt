/*
 * Lists contact search results as RecyclerView rows, each showing an avatar, a name, an optional
 * affiliation and an add-request button. The add button reports onClickRequestAdd to the fragment
 * passed in, which must implement ContactSearchListListener. A row tap resolves its position
 * through the attached RecyclerView, logs a tracking event, moves focus in the host activity, and
 * opens ContactProfileActivity with a shared-element transition on the avatar. The tap path casts
 * the listener to ContactSearchListFragment, so in practice the fragment must be of that class,
 * and callers fill `items` and notify the adapter themselves.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.pelnorel.android.domain.contact.search.ContactSearchUser
import com.pelnorel.android.shard.activity.ContactAddActivity
import com.pelnorel.android.shard.activity.ContactProfileActivity
import com.pelnorel.android.shard.activity.ContactTapListener
import com.pelnorel.android.shard.application.infrastructure.GlideRequests
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.shard.fragment.ContactSearchListFragment
import com.pelnorel.android.shard.legacy.databinding.FragmentContactSearchRowBinding
import com.pelnorel.android.shard.util.withCrossFade
import jp.ecstudio.chatworkandroid.R
import java.util.LinkedHashMap

/**
 * Passing a fragment that does not implement ContactSearchListListener throws
 * IllegalArgumentException at construction.
 */
class ContactSearchListAdapter(
        private val context: Context,
        fragment: Fragment
) : RecyclerView.Adapter<ContactSearchListAdapter.ContactListRowViewHolder>(),
        View.OnClickListener {

    /**
     * Callers own this list's contents and must notify the adapter after changing it.
     */
    val items: ArrayList<ContactSearchUser> = arrayListOf()
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    internal val listener: ContactSearchListListener
    /**
     * Held only while the adapter is attached; without it, onClick cannot turn a tapped row into a
     * position and does nothing.
     */
    private var recyclerView: RecyclerView? = null

    init {
        if (fragment !is ContactSearchListListener) {
            throw IllegalArgumentException("Context must be implements ContactSearchListListener")
        }
        listener = fragment
    }

    /**
     * Rows report stable ids (the account id), so this must run before the adapter is set on its
     * RecyclerView.
     */
    fun setup() {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        if (items.isEmpty() || position > items.size + 1) return RecyclerView.NO_ID
        // The stable id is the account id, so duplicate accounts in the results would collide.
        return items[position].accountId
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * The avatar load below passes null for a blank or missing URL and trims the rest, so both the
     * null case and a failed load show ico_avatar_not_found.
     */
    override fun onBindViewHolder(holder: ContactListRowViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding

        (Glide.with(context.applicationContext) as GlideRequests)
                .load(item.avatarUrl?.run { if (isNotBlank()) trim() else null })
                .placeholder(R.drawable.ico_avatar_not_found)
                .error(R.drawable.ico_avatar_not_found)
                .circleCrop()
                .withCrossFade()
                .into(binding.avatarImage)

        val name = item.name
        binding.contactNameText.text = name

        // Visibility is set in both branches so a recycled row that showed an affiliation is
        // hidden again for a user with a blank one.
        if (item.affiliation.isNotBlank()) {
            binding.listOrganizationAndDepartmentName.text = item.affiliation
            binding.listOrganizationAndDepartmentName.visibility = View.VISIBLE
        } else {
            binding.listOrganizationAndDepartmentName.visibility = View.GONE
        }

        // Set again on each bind so the lambda captures this position's user rather than one from
        // an earlier use of the holder.
        binding.requestAddButton.setOnClickListener {
            listener.onClickRequestAdd(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactListRowViewHolder {
        val binding = FragmentContactSearchRowBinding.inflate(inflater, parent, false)
        // The adapter is the one click listener for all rows, and the position is looked up at
        // click time.
        binding.root.setOnClickListener(this)
        return ContactListRowViewHolder(binding.root)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onClick(view: View?) {
        if (view == null) return
        val recyclerView = recyclerView
        if (recyclerView != null) {
            // A view that is not a laid-out child yields NO_POSITION and the tap is dropped.
            val position = recyclerView.getChildLayoutPosition(view)
            if (position != RecyclerView.NO_POSITION) {
                val searchUser = items[position]
                // Any listener other than a ContactSearchListFragment throws ClassCastException
                // here. The guard below stops the tap once the fragment is detached or has no
                // activity, before any tracking or navigation.
                val fragment = listener as ContactSearchListFragment
                if (fragment.isDetached || fragment.activity == null) {
                    return
                }

                // Tracker
                val tracker = fragment.contactAddSearchTracker
                val params = LinkedHashMap<String, Any>()
                // The event carries the tapped account id under "selected_account_id", with the
                // fixed value 0.
                params["selected_account_id"] = searchUser.accountId
                (tracker.trackingService as TDTrackingService).trackEventWithValue("contact_add_user_search_tap_user", 0L, params)

                val activity = fragment.activity
                // Only when the host activity implements ContactTapListener is focus requested on
                // the root of its layout, and that cast also requires it to be a
                // ContactAddActivity.
                if (activity is ContactTapListener) {
                    (activity as ContactAddActivity).binding.root.requestFocus()
                }

                // The profile screen gets the name, account id and avatar URL from the search
                // result, plus "contact_add_user_search" as its source tag.
                val nextIntent = ContactProfileActivity.newIntent(
                        fragment.targetActivity,
                        searchUser.name,
                        searchUser.accountId,
                        searchUser.avatarUrl,
                        "contact_add_user_search")

                // FLAG_ACTIVITY_NEW_TASK lets the start go through fragment.targetActivity
                // whatever kind of Context that is.
                nextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // The row's avatar view (R.id.list_contact_avatar) is the shared element under the
                // name "profile_icon"; the animation only pairs up if the profile screen uses the
                // same transition name.
                fragment.targetActivity.startActivity(nextIntent, ActivityOptionsCompat.makeSceneTransitionAnimation(fragment.targetActivity, view.findViewById(R.id.list_contact_avatar), "profile_icon").toBundle())
            }
        }
    }

    /**
     * Binding comes from the already-inflated root; a non-binding layout throws
     * IllegalStateException.
     */
    class ContactListRowViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        val binding: FragmentContactSearchRowBinding

        init {
            this.binding = DataBindingUtil.bind(itemView)
                    ?: throw IllegalStateException("Can not binding: FragmentContactSearchRowBinding")
        }
    }

    /**
     * Called with the row's search result when its add-request button is tapped.
     */
    interface ContactSearchListListener {
        fun onClickRequestAdd(user: ContactSearchUser)
    }
}
