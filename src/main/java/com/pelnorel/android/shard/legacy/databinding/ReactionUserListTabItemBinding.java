/*
 * Abstract binding for a reaction tab item that exposes its icon ImageView and its TextView. Its
 * constructor takes root first and bindingComponent last, then forwards them to ViewDataBinding
 * with no observable fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class ReactionUserListTabItemBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final ImageView timelineReactionIcon;
    public final TextView timelineReactionText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public ReactionUserListTabItemBinding(View root, ImageView timelineReactionIcon, TextView timelineReactionText,
            Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.timelineReactionIcon = timelineReactionIcon;
        this.timelineReactionText = timelineReactionText;
    }

    /**
     * Resolves the binding through ViewDataBinding.bind with the default component and the
     * reaction_user_list_tab_item layout id, then casts the result to this type.
     */
    public static ReactionUserListTabItemBinding bind(View view) {
        return (ReactionUserListTabItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reaction_user_list_tab_item);
    }
}
