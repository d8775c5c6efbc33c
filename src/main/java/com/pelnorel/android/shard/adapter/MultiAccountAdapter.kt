/*
 * Lists the user's accounts followed by exactly one footer row, so getItemCount is the account
 * count plus one. For 3 accounts the count is 4: positions 0 to 2 are account rows and position 3
 * is the footer. A tap on an account row goes to onAccountClickListener unless that row is the
 * current account, and a tap on the footer goes to onFooterClickListener. onClick finds the tapped
 * position through the RecyclerView held between attach and detach.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelnorel.android.shard.application.infrastructure.GlideApp
import com.pelnorel.android.shard.legacy.databinding.ViewMultiAccountUserFooterBinding
import com.pelnorel.android.shard.legacy.databinding.ViewMultiAccountUserRowBinding
import com.pelnorel.android.shard.model.MultiAccount
import jp.ecstudio.chatworkandroid.R

/**
 * マルチアカウント一覧のRecyclerView用アダプター
 *
 * @param context 未読数の表示でResourceを解決するのに使うContext
 * @param currentAccountId クリック時に現在のアカウントを区別するためのID
 * @param dataSource マルチアカウント情報のリスト
 * @param onFooterClickListener フッターアイテムがクリックされた時に発火するコールバック
 * @param onAccountClickListener マルチアイテムがクリックされた時に発火するコールバック
 */
class MultiAccountAdapter(
        private val context: Context,
        private val currentAccountId: Long,
        private val dataSource: List<MultiAccount>,
        private val onFooterClickListener: () -> Unit,
        private val onAccountClickListener: (MultiAccount) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    /**
     * attach済のRecyclerView
     */
    private var recyclerView: RecyclerView? = null

    /**
     * With 2 accounts, positions 0 and 1 are account rows and position 2, the last one, is the
     * footer.
     */
    override fun getItemViewType(position: Int): Int {
        // マルチアカウントとフッターの2種しかない
        return if (position < dataSource.size) {
            MultiAccountViewType.MultiAccount.viewType
        } else {
            MultiAccountViewType.Footer.viewType
        }
    }

    override fun onAttachedToRecyclerView(attachedRecyclerView: RecyclerView) {
        this.recyclerView = attachedRecyclerView
    }

    override fun onDetachedFromRecyclerView(attachedRecyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Turns the int from getItemViewType back into an enum entry; an unknown int throws.
        val itemViewType = MultiAccountViewType.values().firstOrNull { it.viewType == viewType }
                ?: throw IllegalArgumentException("$viewType did not matched.")
        return when (itemViewType) {
            MultiAccountViewType.MultiAccount -> {
                ViewMultiAccountUserRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false).let { binding -> ViewHolder(binding) }
            }
            // All three footer entries inflate the same footer layout.
            MultiAccountViewType.Footer, MultiAccountViewType.FooterAddAccount, MultiAccountViewType.FooterRegister -> {
                ViewMultiAccountUserFooterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false).let { binding -> FooterViewHolder(binding) }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataSource.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // This holder exists only for positions below dataSource.size, so the index is in
                // range.
                val item = dataSource[position]
                with(holder.binding) {
                    userNameText.text = item.name
                    organizationText.run {
                        val hasValue = item.organization.isNotBlank()
                        // The text is set even when the view is hidden, which also clears any
                        // organization a recycled row showed before.
                        isVisible = hasValue
                        text = item.organization
                    }
                    avatarImage.apply {
                        // Glide.with(view) ties the load to the lifetime of the view's fragment or
                        // activity.
                        GlideApp.with(this)
                                .load(item.avatarUrl)
                                .error(R.drawable.ico_avatar_not_found)
                                .placeholder(R.drawable.ico_avatar_not_found)
                                .circleCrop()
                                .dontAnimate()
                                .into(this)
                    }

                    // The current account's row shows the current-account image and is disabled;
                    // isInvisible keeps the image's space in the other rows.
                    currentImage.isInvisible = !item.isCurrentUser
                    // A disabled view does not run its click listener, so taps on the current
                    // account's row do not reach onClick.
                    root.isEnabled = !item.isCurrentUser

                    val unreadCount = item.unreadCount
                    val hasUnreadCount = unreadCount > 0
                    unreadCountText.apply {
                        isVisible = hasUnreadCount
                        text =
                                if (hasUnreadCount)
                                    // For example, 1000 shows the unread_max_count string, 999
                                    // shows "999", and 0 hides the view with empty text.
                                    if (unreadCount > 999)
                                        this@MultiAccountAdapter.context.getString(R.string.unread_max_count)
                                    else unreadCount.toString()
                                else ""
                    }

                    // The listener is set on every bind; onClick finds the item from the row's
                    // position rather than from this bind.
                    root.setOnClickListener(this@MultiAccountAdapter)
                }
            }
            is FooterViewHolder -> {
                // The footer gets its own lambda, so it never goes through the adapter's onClick.
                holder.binding.root.setOnClickListener { onFooterClickListener() }
            }
        }
    }

    override fun getItemId(position: Int): Long {
        // Returns the account id of the account at that position.
        return dataSource[position].accountId
    }

    enum class MultiAccountViewType(val viewType: Int) {
        MultiAccount(0),
        Footer(1),
        FooterAddAccount(2),
        FooterRegister(3);

        companion object
    }

    class ViewHolder(
            val binding: ViewMultiAccountUserRowBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class FooterViewHolder(
            val binding: ViewMultiAccountUserFooterBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onClick(view: View?) {
        if (view == null) return
        recyclerView
                ?: return
        /**
         * A null result can come only from a RecyclerView detached between the check above and
         * this call.
         */
        val position = recyclerView?.getChildAdapterPosition(view)
        if (position != null) {
            if (position == RecyclerView.NO_POSITION) return
            val item = dataSource[position]
            // Compares against currentAccountId given at construction, which is a different check
            // from the item's isCurrentUser flag used to disable the row.
            if (item.accountId == currentAccountId) return
            onAccountClickListener(item)
        }
    }
}
