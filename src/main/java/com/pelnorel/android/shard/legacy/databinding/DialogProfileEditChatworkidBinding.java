/*
 * Exposes a TextInputEditText and the CwTextInputLayout around it as final fields, and offers bind
 * to wrap an already inflated view of one profile edit dialog layout.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelnorel.android.shard.view.CwTextInputLayout;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogProfileEditChatworkidBinding extends ViewDataBinding {
  public static final int NONE;

  public final TextInputEditText editText;

  public final CwTextInputLayout inputLayout;

  static {
    NONE = 0;
  }

  public DialogProfileEditChatworkidBinding(Object bindingComponent, View root,
      TextInputEditText editText, CwTextInputLayout inputLayout) {
    super(bindingComponent, root, 0);
    this.editText = editText;
    this.inputLayout = inputLayout;
  }

  /**
   * Looks up the binding for the view against this class's layout id through the default
   * component. The cast holds only when that layout produced the view.
   */
  public static DialogProfileEditChatworkidBinding bind(View view) {
    return (DialogProfileEditChatworkidBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_profile_edit_chatworkid);
  }
}
