/*
 * Abstract binding for a member request row that holds an avatar, a checkbox, a name and the root
 * container. It declares no variables and creates the row through inflate().
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import jp.ecstudio.chatworkandroid.R;

public abstract class MemberRequestItemBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final MaterialCheckBox checkbox;
    public final TextView name;
    public final ConstraintLayout container;

    public MemberRequestItemBinding(Object _bindingComponent, View _root
        , ImageView avatar
        , MaterialCheckBox checkbox
        , TextView name
        , ConstraintLayout container
    ) {
        // Zero local fields: no observable is ever registered for this row.
        super(_bindingComponent, _root, 0);
        this.avatar = avatar;
        this.checkbox = checkbox;
        this.name = name;
        this.container = container;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the new row is added to
     * root or root only supplies layout parameters.
     */
    public static MemberRequestItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<MemberRequestItemBinding>inflateInternal(inflater, R.layout.member_request_item, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
