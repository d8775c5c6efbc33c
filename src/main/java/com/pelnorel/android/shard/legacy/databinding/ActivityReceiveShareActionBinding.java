/*
 * Declares the receive-share-action layout's view references and view model variable for a
 * concrete binding subclass. The constructor takes each view from the subclass and stores it once
 * in a final field.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.ReceiveShareActionViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityReceiveShareActionBinding extends ViewDataBinding {
    /**
     * Public and non-final, unlike the view fields; nothing in this class writes it or requests a
     * rebind when it changes.
     */
    public ReceiveShareActionViewModel viewModel;

    public ActivityReceiveShareActionBinding(Object _bindingComponent, View _root
        , ViewCurrentAccountBinding accountInfo
        , View dividerTop
        , View dividerBottom
        , LinearLayout shareActionChatLayout
        , TextView titleText
        , TextView subtitleText
        , MaterialButton shareActionSend
        , ImageView avatarImage
        , ImageView iconImage
        , TextView hintText
        , TextInputEditText shareActionSendMessage
        , MaterialToolbar toolbar
    ) {
        // 10 sizes the table of observable slots, so any slot a subclass registers must lie
        // between 0 and 9.
        super(_bindingComponent, _root, 10);
        // accountInfo holds the binding of an included layout, not a plain view.
        this.accountInfo = accountInfo;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.shareActionChatLayout = shareActionChatLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.shareActionSend = shareActionSend;
        this.avatarImage = avatarImage;
        this.iconImage = iconImage;
        this.hintText = hintText;
        this.shareActionSendMessage = shareActionSendMessage;
        this.toolbar = toolbar;
    }
    /**
     * The view fields are assigned only in the constructor, so the views are looked up once at
     * construction and not on each access.
     */
    public final ViewCurrentAccountBinding accountInfo;
    public final View dividerTop;
    public final View dividerBottom;
    public final LinearLayout shareActionChatLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final MaterialButton shareActionSend;
    public final ImageView avatarImage;
    public final ImageView iconImage;
    public final TextView hintText;
    public final TextInputEditText shareActionSendMessage;
    public final MaterialToolbar toolbar;
}
