/*
 * Lays out profile privacy cards from a list of ProfileEditItem. Each card's icon and title are
 * chosen from the item's scope and from whether it is the first row, which uses the search
 * wording, or a later row, which uses the contact/public privacy wording. Padding gives the first
 * row extra top space and the last row extra bottom space. Navigable rows get a
 * ProfileRangeClickListener, toggleable cards an AdapterClickListener, and any other card emits on
 * contactEvents. In compact mode positions 11 to 13 collapse to nothing. The three event flows
 * have no replay and one extra buffer slot.
 */
package com.pelnorel.android.shard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.click.AdapterClickListener
import app.click.ProfileRangeClickListener
import com.pelnorel.android.domain.model.Profile
import com.pelnorel.android.shard.legacy.BR
import com.pelnorel.android.shard.legacy.databinding.ListProfileEditBinding
import app.dispatch.CommonUtils
import jp.ecstudio.chatworkandroid.R
import kotlinx.coroutines.flow.MutableSharedFlow

class ProfileEditAdapter(
    val context: Context,
    items: ArrayList<ProfileEditItem>,
    val isCompact: Boolean
) : RecyclerView.Adapter<ProfileEditAdapter.ProfileHolder>() {

    /**
     * The caller's list is kept by reference, so its later changes show up in getItemCount and
     * later binds. This adapter issues no notify calls for them.
     */
    val items: MutableList<ProfileEditItem> = items

    val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Pixel sizes are computed once at construction and reused on every bind.
     */
    val firstItemTopPadding = CommonUtils.dimensionToPixels(48.toFloat(), 1)
    val lastItemBottomPadding = CommonUtils.dimensionToPixels(60.toFloat(), 1)
    val itemVerticalPadding = CommonUtils.dimensionToPixels(4.toFloat(), 1)
    val itemHorizontalPadding = CommonUtils.dimensionToPixels(8.toFloat(), 1)
    val transparentColor =
        ContextCompat.getColor(context, android.R.color.transparent)

    /**
     * With no replay and one buffer slot, tryEmit never suspends. An event emitted while nobody
     * collects is lost, and one emitted while a collector still has the previous event pending is
     * dropped.
     */
    val scopeEvents: MutableSharedFlow<ProfileScopeEvent> =
        MutableSharedFlow(extraBufferCapacity = 1)
    val contactEvents: MutableSharedFlow<Unit> =
        MutableSharedFlow(extraBufferCapacity = 1)
    val itemEvents: MutableSharedFlow<Int> =
        MutableSharedFlow(extraBufferCapacity = 1)

    override fun onBindViewHolder(holder: ProfileHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val root = binding.root
        // isCompactのとき11〜13行目はカードを非表示にして、paddingをなくす
        if (isCompact && (position == 11 || position == 12 || position == 13)) {
            binding.profileEditCard.visibility = View.GONE
            // Padding is cleared as well, because a recycled holder may still carry padding from
            // an earlier position.
            root.setPadding(0, 0, 0, 0)
        } else {
            // Visibility is set back explicitly, because the holder may have been used for a
            // collapsed compact row before.
            binding.profileEditCard.visibility = View.VISIBLE
            binding.setVariable(BR.item, item)
            // Pending bindings run now, in this bind, instead of waiting for the next frame.
            binding.executePendingBindings()
            // With a single item, position 0 is also the last one. This branch wins, so that row
            // gets the top padding and only the small bottom padding.
            if (position == 0) { // first item
                root.setPadding(
                    itemHorizontalPadding,
                    firstItemTopPadding, itemHorizontalPadding, itemVerticalPadding
                )
            } else if (position == items.size - 1) { // last item
                root.setPadding(itemHorizontalPadding, 0, itemHorizontalPadding, lastItemBottomPadding)
            } else {
                root.setPadding(itemHorizontalPadding, 0, itemHorizontalPadding, itemVerticalPadding)
            }
            // Position 0 shows the search-off icon for CONTACT and the add-contact icon otherwise,
            // while later rows show the group icon for CONTACT and the public icon otherwise. The
            // scope is read once at bind, so a later change to the LiveData shows only after a
            // rebind.
            binding.openRangeIcon.setImageResource(
                if (position == 0) {
                    if (item.isContactScope) R.drawable.ic_search_off else R.drawable.ic_add_contact_vector
                } else {
                    if (item.isContactScope) R.drawable.ic_group_black_24dp else R.drawable.ic_public_black_24dp
                }
            )
            // The title follows the same four-way split as the icon.
            binding.title.text = if (position == 0) {
                if (item.isContactScope) {
                    root.getResources().getString(R.string.dont_include_in_contact_search)
                } else {
                    root.getResources().getString(R.string.profile_allow_search)
                }
            } else {
                if (item.isContactScope) {
                    root.getResources().getString(R.string.profile_setting_privacy_contact)
                } else {
                    root.getResources().getString(R.string.profile_setting_privacy_public)
                }
            }

            val row: ConstraintLayout = binding.itemLayout
            if (item.isNavigable) {
                row.setOnClickListener(
                    ProfileRangeClickListener(
                        this,
                        row,
                        position,
                        item
                    )
                )
            } else {
                // The listener is cleared so that a recycled row does not keep one from an earlier
                // navigable item.
                row.setOnClickListener(null)
            }
            // The row at position 1 is always hidden whatever its item, while its card stays
            // visible.
            if (position == 1) {
                row.visibility = View.GONE
            } else {
                row.visibility = View.VISIBLE
            }
            if (item.isToggleable) {
                // The listener receives the bind-time position, so it is fixed until the row is
                // bound again.
                binding.profileEditCard.setOnClickListener(AdapterClickListener(this, position))
            } else {
                // A card that cannot be edited only says that the organization's administrator set it.
                binding.profileEditCard.setOnClickListener { contactEvents.tryEmit(Unit) }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProfileHolder {
        val view = inflater.inflate(R.layout.list_profile_edit, parent, false)
        return ProfileHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    companion object

    class ProfileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val binding: ListProfileEditBinding = ListProfileEditBinding.bind(view)
    }

    /**
     * Two events are equal when both scope and position match, and hashCode combines the same two
     * fields, for example scope hash h and position 3 give h*31+3.
     */
    class ProfileScopeEvent(val position: Int, val scope: Profile.Scope) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileScopeEvent) return false
            if (scope != other.scope) return false
            return position == other.position
        }

        override fun hashCode(): Int = scope.hashCode() * 31 + position.hashCode()

        override fun toString(): String = "ProfileScopeEvent(scope=$scope, position=$position)"
    }

    class ProfileEditItem(
        @JvmField val searchScope: MutableLiveData<String>,
        @JvmField val contactScope: MutableLiveData<String>,
        @JvmField val scope: MutableLiveData<Profile.Scope>,
        @JvmField val isToggleable: Boolean,
        @JvmField val isNavigable: Boolean
    ) {
        /**
         * When the scope LiveData holds null or any scope other than CONTACT, this is false.
         */
        val isContactScope: Boolean
            get() = scope.value == Profile.Scope.CONTACT

        companion object
    }
}
