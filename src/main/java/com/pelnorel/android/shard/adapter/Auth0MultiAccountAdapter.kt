/*
 * Shows the signed-in accounts followed by two fixed footer rows, reusing MultiAccountAdapter's
 * view types, holders and row layouts. Positions below items.size are account rows and the next
 * two are footers, so the item count is always two more than the account list. Every account row
 * uses this adapter as its click listener, and onClick turns the clicked view back into a position
 * through the RecyclerView held between attach and detach. Footer rows get an AdapterClickListener
 * carrying their footer index. The current account's row is marked and disabled, and a click on it
 * selects nothing.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import com.pelnorel.android.domain.model.MultiAccount
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.legacy.databinding.ViewMultiAccountUserFooterBinding
import com.pelnorel.android.shard.legacy.databinding.ViewMultiAccountUserRowBinding
import jp.ecstudio.chatworkandroid.R

/**
 * The account list of the web-login multi-account dialog: one row per signed-in account, then two
 * footer rows, "add account" (the first footer, onFirstItemClick) and "create account"
 * (onOtherItemClick). Rows are laid out like MultiAccountAdapter's.
 */
class Auth0MultiAccountAdapter(
    private val context: Context,
    private val currentId: Long,
    private val items: List<MultiAccount>,
    onAddAccount: () -> Unit,
    onRegister: () -> Unit,
    private val onSelectAccount: (MultiAccount) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * The constructor callbacks are exposed under these names; nothing in this class invokes them
     * directly.
     */
    val onFirstItemClick: () -> Unit = onAddAccount
    val onOtherItemClick: () -> Unit = onRegister

    /**
     * Set only while attached; while it is null, onClick does nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * With three accounts, positions 0 to 2 are accounts, 3 is add account and 4 is create
     * account.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < items.size -> MultiAccountAdapter.MultiAccountViewType.MultiAccount.viewType
        position == items.size -> MultiAccountAdapter.MultiAccountViewType.FooterAddAccount.viewType
        else -> MultiAccountAdapter.MultiAccountViewType.FooterRegister.viewType
    }

    override fun getItemCount(): Int = items.size + 2

    override fun onAttachedToRecyclerView(attachedRecyclerView: RecyclerView) {
        this.recyclerView = attachedRecyclerView
    }

    override fun onDetachedFromRecyclerView(attachedRecyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Both footer types get the same footer holder; only the text bound later differs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == MultiAccountAdapter.MultiAccountViewType.MultiAccount.viewType) {
            MultiAccountAdapter.ViewHolder(ViewMultiAccountUserRowBinding.inflate(inflater, parent, false))
        } else {
            MultiAccountAdapter.FooterViewHolder(ViewMultiAccountUserFooterBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MultiAccountAdapter.ViewHolder -> {
                val item = items[position]
                with(holder.binding) {
                    userNameText.text = item.name
                    organizationText.isVisible = item.organization.isNotBlank()
                    organizationText.text = item.organization
                    GlideApp.with(avatarImage)
                        .load(item.avatarUrl)
                        .error(R.drawable.ico_avatar_not_found)
                        .placeholder(R.drawable.ico_avatar_not_found)
                        .circleCrop()
                        .into(avatarImage)
                    // isInvisible keeps the check mark's space, so the row layout is the same
                    // whether or not the account is current; the disabled root shows that the
                    // current account cannot be picked.
                    currentImage.isInvisible = item.accountId != currentId
                    root.isEnabled = item.accountId != currentId
                    val unreadCount = item.unreadCount
                    unreadCountText.isVisible = unreadCount > 0
                    // For example, 0 hides an empty label, 42 shows "42", and 1000 shows the
                    // capped unread_max_count text.
                    unreadCountText.text = when {
                        unreadCount <= 0 -> ""
                        unreadCount > 999 -> context.getString(R.string.unread_max_count)
                        else -> unreadCount.toString()
                    }
                    root.setOnClickListener(this@Auth0MultiAccountAdapter)
                }
            }
            is MultiAccountAdapter.FooterViewHolder -> {
                // Footer 0 is "add account", footer 1 "create account".
                val footerIndex = position - items.size
                holder.binding.footerText.setText(
                    if (footerIndex == 0) R.string.account_add else R.string.login_create_account
                )
                holder.binding.root.setOnClickListener(AdapterClickListener(footerIndex, this))
            }
        }
    }

    /**
     * An account row other than the current account selects that account.
     */
    override fun onClick(view: View?) {
        // Returns when the view is null or the adapter is not attached.
        val position = recyclerView?.getChildAdapterPosition(view ?: return) ?: return
        // NO_POSITION and footer positions select nothing here.
        if (position == RecyclerView.NO_POSITION || position >= items.size) return
        val item = items[position]
        // Checked again here, in addition to the disabled root, so the current account is not
        // passed to onSelectAccount.
        if (item.accountId == currentId) return
        onSelectAccount(item)
    }
}
