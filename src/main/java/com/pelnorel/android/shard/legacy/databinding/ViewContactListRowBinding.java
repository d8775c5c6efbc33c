package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

/**
 * 一覧要素のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public abstract class ViewContactListRowBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    /**
     * All six view references are final and set once here. The binding never replaces them.
     */
    public final View dividerTop;
    public final View dividerBottom;
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView organizationText;
    public final ImageView outsideIcon;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param dividerTop dividerTop
     * @param dividerBottom dividerBottom
     * @param avatarImage avatarImage
     * @param nameText nameText
     * @param organizationText organizationText
     * @param outsideIcon outsideIcon
     */
    public ViewContactListRowBinding(
            Object _bindingComponent,
            View _root,
            View dividerTop,
            View dividerBottom,
            ImageView avatarImage,
            TextView nameText,
            TextView organizationText,
            ImageView outsideIcon) {
        // There are no observed slots, so the Impl never reacts to changes and its onFieldChange() always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.organizationText = organizationText;
        this.outsideIcon = outsideIcon;
    }

    public static ViewContactListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewContactListRowBinding>inflateInternal(inflater, R.layout.view_contact_list_row, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
