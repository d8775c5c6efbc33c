/*
 * Builds the voice recorder binding. ViewDataBinding.p collects three views, and viewsWithIds puts
 * the Chronometer at slot 1 and the button at slot 2. Slot 0 is the ConstraintLayout root. There
 * is no bound data, so n() sets one dirty bit, e() clears it, and q returns false for every field.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Chronometer;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class DialogVoiceRecorderBindingImpl extends DialogVoiceRecorderBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1L;

  public DialogVoiceRecorderBindingImpl(View _root,
      DataBindingComponent bindingComponent) {
    this(_root, bindingComponent,
        ViewDataBinding.p(bindingComponent, _root, 3, null, viewsWithIds));
  }

  private DialogVoiceRecorderBindingImpl(View _root,
      DataBindingComponent bindingComponent, Object[] bindings) {
    // The parent takes the button first, so slot 2 is passed before slot 1. Swapping the ids in
    // viewsWithIds means swapping these casts as well.
    super(bindingComponent, _root, (MaterialButton) bindings[2], (Chronometer) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.voice_record_time, 1);
    viewsWithIds.put(R.id.voice_record_button, 2);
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
