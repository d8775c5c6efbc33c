package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.adapter.ProfileEditAdapter;

import jp.ecstudio.chatworkandroid.R;

/**
 * Base binding for a profile edit row. mItem is its only variable, and the Impl reads it once per
 * executeBindings() pass.
 */
public abstract class ListProfileEditBinding extends ViewDataBinding {
    public final ImageView icon;
    public final CardView profileEditCard;
    public final FrameLayout openRangeContainer;
    public final ConstraintLayout itemLayout;
    public final View openRangeBorder;
    public final ImageView openRangeIcon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView openRangeLabel;
    /**
     * May be null. executeBindings() then reads no scopes, passes false to both setVisible calls and null to
     * both texts.
     */
    public ProfileEditAdapter.ProfileEditItem mItem;

    public ListProfileEditBinding(Object _bindingComponent, View _root
        , ImageView icon
        , CardView profileEditCard
        , FrameLayout openRangeContainer
        , ConstraintLayout itemLayout
        , View openRangeBorder
        , ImageView openRangeIcon
        , TextView title
        , TextView subtitle
        , TextView openRangeLabel
    ) {
        // Two local fields: id 0 is item.searchScope and id 1 is item.contactScope, matching the
        // cases in onFieldChange().
        super(_bindingComponent, _root, 2);
        this.icon = icon;
        this.profileEditCard = profileEditCard;
        this.openRangeContainer = openRangeContainer;
        this.itemLayout = itemLayout;
        this.openRangeBorder = openRangeBorder;
        this.openRangeIcon = openRangeIcon;
        this.title = title;
        this.subtitle = subtitle;
        this.openRangeLabel = openRangeLabel;
    }

    public static ListProfileEditBinding bind(View view) {
        return (ListProfileEditBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.list_profile_edit);
    }
}
