/*
 * Builds a file list row binding. ViewDataBinding.p gathers four views, and viewsWithIds places
 * the icon, name and spec at slots 1, 2 and 3. Slot 0 is the ConstraintLayout that becomes
 * rootLayout. Without bound variables, dirtyFlags only carries the bit that n() sets and e()
 * clears, and q never reports a change.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class FileListItemBindingImpl extends FileListItemBinding {

  public static final SparseIntArray viewsWithIds;

  public long dirtyFlags = -1L;

  public FileListItemBindingImpl(View _root,
      DataBindingComponent bindingComponent) {
    this(_root, bindingComponent,
        ViewDataBinding.p(bindingComponent, _root, 4, null, viewsWithIds));
  }

  private FileListItemBindingImpl(View _root,
      DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, _root, (ImageView) bindings[1], (TextView) bindings[2],
        (TextView) bindings[3], (ConstraintLayout) bindings[0]);
    // rootLayout is slot 0 of the bindings array, so the tag is reset through the field that super
    // has just assigned.
    this.rootLayout.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.file_list_item_icon, 1);
    viewsWithIds.put(R.id.file_list_item_name, 2);
    viewsWithIds.put(R.id.file_list_item_spec, 3);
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
