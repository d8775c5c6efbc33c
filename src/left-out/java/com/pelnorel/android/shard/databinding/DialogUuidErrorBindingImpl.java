/*
 * Builds the error dialog binding from three views that ViewDataBinding.p gathers. Slot 0 is the
 * LinearLayout root, slot 1 the uuid_alert_message text and slot 2 the uuid text, as viewsWithIds
 * maps them. Only the uuid view is handed to the parent class. dirtyFlags carries one bit that n()
 * sets and e() clears, and q ignores all field changes.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class DialogUuidErrorBindingImpl extends DialogUuidErrorBinding {

  public static final SparseIntArray viewsWithIds;

  /**
   * -1 keeps l() true until the constructor's n() replaces it with 1.
   */
  public long dirtyFlags = -1L;

  public DialogUuidErrorBindingImpl(View _root,
      DataBindingComponent bindingComponent) {
    this(_root, bindingComponent,
        ViewDataBinding.p(bindingComponent, _root, 3, null, viewsWithIds));
  }

  private DialogUuidErrorBindingImpl(View _root,
      DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, _root, (TextView) bindings[2]);
    TextView bindingUuidAlertMessage = (TextView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.uuid_alert_message, 1);
    viewsWithIds.put(R.id.uuid, 2);
  }

  @Override
  public final void n() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    s();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final boolean q(int localFieldId, int fieldId,
      Object object) {
    return false;
  }

  @Override
  public final void e() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }
}
