/*
 * Declares the views of one received-request row as final fields: avatar, name, organization,
 * message text, and reject and accept buttons. A concrete subclass supplies them from the mapped
 * view tree. The static inflate() builds the binding from the
 * view_contact_request_received_list_row layout with the default binding component. Nothing is
 * observed, since the base constructor gets 0 slots.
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
 * 新着した連絡先一覧要素のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public abstract class ViewContactRequestReceivedListRowBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    /**
     * These fields are assigned once in the constructor, so each one refers to the same view for
     * the life of the binding.
     */
    public final ImageView avatarImage;
    public final TextView nameText;
    public final TextView organizationText;
    public final TextView messageText;
    public final MaterialButton rejectButton;
    public final MaterialButton acceptButton;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param avatarImage avatarImage
     * @param nameText nameText
     * @param organizationText organizationText
     * @param messageText messageText
     * @param rejectButton rejectButton
     * @param acceptButton acceptButton
     */
    public ViewContactRequestReceivedListRowBinding(
            Object _bindingComponent,
            View _root,
            ImageView avatarImage,
            TextView nameText,
            TextView organizationText,
            TextView messageText,
            MaterialButton rejectButton,
            MaterialButton acceptButton) {
        // There are no observed slots, so the Impl's onFieldChange() always returns false.
        super(_bindingComponent, _root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.organizationText = organizationText;
        this.messageText = messageText;
        this.rejectButton = rejectButton;
        this.acceptButton = acceptButton;
    }

    /**
     * root supplies the parent and attachToRoot decides whether the row is added to it, as with
     * LayoutInflater.inflate(). The result is typed as this class through the explicit type
     * argument.
     */
    public static ViewContactRequestReceivedListRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewContactRequestReceivedListRowBinding>inflateInternal(inflater, R.layout.view_contact_request_received_list_row, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
