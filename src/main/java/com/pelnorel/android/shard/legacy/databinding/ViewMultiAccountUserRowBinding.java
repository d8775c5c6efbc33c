/*
 * Abstract holder for the multi-account user row: two images and three text views, with no
 * observed fields. The constructor's parameter order differs from the field order, so callers must
 * pass views as organization, unread count, avatar, current marker, then user name. inflate builds
 * the concrete binding through the default component.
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

public abstract class ViewMultiAccountUserRowBinding extends ViewDataBinding {
    public final ImageView avatarImage;
    public final ImageView currentImage;
    public final TextView organizationText;
    public final TextView unreadCountText;
    public final TextView userNameText;

  public static final int bindingId;
  static {
    bindingId = 0;
  }

  public ViewMultiAccountUserRowBinding(Object bindingComponent, View root, TextView organizationText, TextView unreadCountText, ImageView avatarImage, ImageView currentImage, TextView userNameText) {
    super(bindingComponent, root, 0);
    this.userNameText = userNameText;
    this.organizationText = organizationText;
    this.avatarImage = avatarImage;
    this.currentImage = currentImage;
    this.unreadCountText = unreadCountText;
  }

    /**
     * Inflation and creation of the binding happen in one step, and the result is typed as this
     * class.
     */
    public static ViewMultiAccountUserRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ViewMultiAccountUserRowBinding>inflateInternal(inflater, R.layout.view_multi_account_user_row, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
