/*
 * Exposes an ImageView and a name TextView of a reaction user item layout as final fields, and
 * offers bind for a view inflated from that layout.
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

public abstract class DialogReactionUserItemBinding extends ViewDataBinding {

    public static final int NONE;

    public final ImageView reactionUserItemImage;

    public final TextView nameText;

    static {
        NONE = 0;
    }

    /**
     * Takes the binding component as the last argument rather than the first, and the subclass
     * passes null there. The superclass gets 0 observed fields.
     */
    public DialogReactionUserItemBinding(View root, ImageView reactionUserItemImage, TextView nameText, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.reactionUserItemImage = reactionUserItemImage;
        this.nameText = nameText;
    }

    public static DialogReactionUserItemBinding bind(View view) {
        return (DialogReactionUserItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_reaction_user_item);
    }
}
