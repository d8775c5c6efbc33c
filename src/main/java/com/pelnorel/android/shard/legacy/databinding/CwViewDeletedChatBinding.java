/*
 * Abstract binding for the cw_view_deleted_chat layout that holds its message TextView and offers
 * an inflate method using the default binding component.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class CwViewDeletedChatBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewDeletedChatBinding(Object _bindingComponent, View _root, TextView deletedChatMessage) {
    // A local field count of zero means the binding observes no fields.
    super(_bindingComponent, _root, 0);
    this.deletedChatMessage = deletedChatMessage;
  }

  public final TextView deletedChatMessage;

  /**
   * Inflates cw_view_deleted_chat; attachToRoot decides whether the inflated views are added to
   * root.
   */
  public static CwViewDeletedChatBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<CwViewDeletedChatBinding>inflateInternal(inflater, R.layout.cw_view_deleted_chat, root, attachToRoot,
        DataBindingUtil.getDefaultComponent());
  }
}
