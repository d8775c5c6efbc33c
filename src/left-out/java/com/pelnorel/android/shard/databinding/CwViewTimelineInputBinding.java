/*
 * Holds fifteen views of the timeline input: the edit text and its placeholder, an attach button,
 * a toolbar layout, a frame wrapper, eight icon images and two dividers. The constructor stores
 * each argument as given and passes 0 to ViewDataBinding. The TimelineInputView sits in a separate
 * mutable field that the constructor leaves null. setInputView is abstract, so how that field gets
 * filled depends on the subclass.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwEditText;
import com.pelnorel.android.shard.view.TimelineInputView;

public abstract class CwViewTimelineInputBinding extends ViewDataBinding {
    public final ImageView attachButton;
    public final CwEditText editText;
    public final View divider;
    public final TextView placeholderText;
    public final LinearLayout toolbarLayout;
    public final FrameLayout frameWrapper;
    public final ImageView iconEmoji;
    public final ImageView iconFile;
    public final ImageView iconMention;
    public final ImageView iconAttach;
    public final ImageView iconSelect;
    public final ImageView iconQuote;
    public final ImageView iconVoice;
    public final ImageView iconSend;
    public final View bottomDivider;
    public static final int rootIndex;

    static {
        rootIndex = 0;
    }

    /**
     * Not final and not set in the constructor, so it stays null until assigned; code reading it
     * must allow for null.
     */
    public TimelineInputView mInputView;

    /**
     * Each parameter is stored in the field of the same name. Ten of them are ImageViews and two
     * are plain Views, so arguments must be passed in exactly this order.
     */
    public CwViewTimelineInputBinding(final Object bindingComponent, final View root, final ImageView attachButton, final CwEditText editText, final View divider, final TextView placeholderText, final LinearLayout toolbarLayout, final FrameLayout frameWrapper, final ImageView iconEmoji, final ImageView iconFile, final ImageView iconMention, final ImageView iconAttach, final ImageView iconSelect, final ImageView iconQuote, final ImageView iconVoice, final ImageView iconSend, final View bottomDivider) {
        super(0, root, bindingComponent);
        this.attachButton = attachButton;
        this.editText = editText;
        this.divider = divider;
        this.placeholderText = placeholderText;
        this.toolbarLayout = toolbarLayout;
        this.frameWrapper = frameWrapper;
        this.iconEmoji = iconEmoji;
        this.iconFile = iconFile;
        this.iconMention = iconMention;
        this.iconAttach = iconAttach;
        this.iconSelect = iconSelect;
        this.iconQuote = iconQuote;
        this.iconVoice = iconVoice;
        this.iconSend = iconSend;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setInputView(TimelineInputView inputView);
}
