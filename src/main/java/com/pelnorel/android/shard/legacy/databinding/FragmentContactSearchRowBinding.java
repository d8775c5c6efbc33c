/*
 * Typed holder for one contact search result row: the avatar, the name, the organization and
 * department text, and an add-request button. A static inflate builds the row from its layout. No
 * fields are observed, so the binding only gives callers typed access to these views.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public abstract class FragmentContactSearchRowBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ImageView avatarImage;
    public final TextView contactNameText;
    public final TextView listOrganizationAndDepartmentName;
    public final MaterialButton requestAddButton;

    static {
        DEFAULT_VALUE = 0;
    }

    public FragmentContactSearchRowBinding(Object _bindingComponent, View _root, ImageView avatarImage, TextView contactNameText, TextView listOrganizationAndDepartmentName, MaterialButton requestAddButton) {
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.contactNameText = contactNameText;
        this.listOrganizationAndDepartmentName = listOrganizationAndDepartmentName;
        this.requestAddButton = requestAddButton;
    }

    /**
     * Uses the default binding component; when attachToRoot is false, root only supplies layout
     * parameters and the row is returned unattached.
     */
    public static FragmentContactSearchRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentContactSearchRowBinding>inflateInternal(inflater, R.layout.fragment_contact_search_row, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
