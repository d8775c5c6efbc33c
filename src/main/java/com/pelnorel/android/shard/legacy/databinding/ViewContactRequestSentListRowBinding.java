/*
 * Declares the views of one sent-request row as final fields: avatar, name, organization text and
 * a cancel button. A concrete subclass supplies them from the mapped view tree. inflate() builds
 * the binding from the view_contact_request_sent_list_row layout with the default binding
 * component. Nothing is observed, since the base constructor gets 0 slots.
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

/**
 * 送信リクエスト一覧要素のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public abstract class ViewContactRequestSentListRowBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    /**
     * These fields are assigned once in the constructor, so each one refers to the same view for
     * the life of the binding.
     */
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView contactRequestSentListOrganizationName;
    public final MaterialButton cancelButton;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param avatarImage avatarImage
     * @param nameText nameText
     * @param contactRequestSentListOrganizationName contactRequestSentListOrganizationName
     * @param cancelButton cancelButton
     */
    public ViewContactRequestSentListRowBinding(
            Object _bindingComponent,
            View _root,
            ImageView avatarImage,
            TextView nameText,
            TextView contactRequestSentListOrganizationName,
            MaterialButton cancelButton) {
        // There are no observed slots, so the Impl's onFieldChange() always returns false.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.contactRequestSentListOrganizationName = contactRequestSentListOrganizationName;
        this.cancelButton = cancelButton;
    }

    /**
     * root supplies the parent and attachToRoot decides whether the row is added to it, as with
     * LayoutInflater.inflate(). The result is typed as this class through the explicit type
     * argument.
     */
    public static ViewContactRequestSentListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewContactRequestSentListRowBinding>inflateInternal(inflater, R.layout.view_contact_request_sent_list_row, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
