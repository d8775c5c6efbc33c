/*
 * Binds a list screen whose root holds a RecyclerView and two included layouts, an empty view and
 * a full-screen progress view. The only value this binding sets itself is a divider decoration on
 * the RecyclerView, applied on a pass that follows invalidateAll(). A change reported by either
 * include sets its own bit here. Each include also runs its own pending bindings at the end of
 * every executeBindings() call.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;

import jp.ecstudio.chatworkandroid.R;

/**
 * Wraps two included layouts. invalidateAll(), hasPendingBindings(), setLifecycleOwner() and executeBindings() each forward to emptyView and progressView as
 * well as handling this binding.
 */
public class ViewTaskListBindingImpl extends ViewTaskListBinding {

  /**
   * Four slots: the container at 0, the RecyclerView at 1, and the empty and progress includes at
   * 2 and 3.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  // dirty flag
  public long mDirtyFlags;

  static {
    // Both includes sit under slot 0 and are inflated from view_empty and
    // view_progress_full_screen into slots 2 and 3.
    sIncludes.setIncludes(0, new String[] {"view_empty", "view_progress_full_screen"}, new int[] {2, 3}, new int[] {R.layout.view_empty, R.layout.view_progress_full_screen});
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 is the only bit executeBindings() tests for its own work, so this is what lets the
      // divider be added.
      mDirtyFlags = 0x4L;
    }
    emptyView.invalidateAll();
    progressView.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (emptyView.hasPendingBindings()) {
      return true;
    }
    if (progressView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeProgressView((ViewProgressFullScreenBinding) object, fieldId);
      case 1 :
        return onChangeEmptyView((ViewEmptyBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProgressView(ViewProgressFullScreenBinding ProgressView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyView(ViewEmptyBinding EmptyView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    emptyView.setLifecycleOwner(owner);
    progressView.setLifecycleOwner(owner);
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: a change reported by the empty view sets only 0x2, and 0x2 & 0x4 is 0, so the
    // divider call is skipped on that pass.
    if ((dirtyFlags & 0x4L) != 0) {
        RecyclerView recyclerView = this.recyclerView;
        RecyclerViewExtKt.addDrawableDecoration(recyclerView, AppCompatResources.getDrawable(recyclerView.getContext(), R.drawable.divider_item), false);
    }
    // These run on every pass, whatever this binding's own flags hold, so each include flushes its
    // own pending work.
    executeBindingsOn(emptyView);
    executeBindingsOn(progressView);
  }

  public ViewTaskListBindingImpl(View root) {
      this(root, ViewDataBinding.mapBindings(null, root, 4, sIncludes, null));
  }
  private ViewTaskListBindingImpl(View root, Object[] bindings) {
      super(null,
              root,
              (ViewEmptyBinding) bindings[2],
              (ViewProgressFullScreenBinding) bindings[3],
              (RecyclerView) bindings[1],
              (FrameLayout) bindings[0]);
      // invalidateAll() below replaces this with 0x4.
      this.mDirtyFlags = -1L;
      setContainedBinding(this.emptyView);
      setContainedBinding(this.progressView);
      this.recyclerView.setTag(null);
      this.container.setTag(null);
      setRootTag(root);
      invalidateAll();
  }
  /* flag mapping
      flag 0 (0x1L): progressView
      flag 1 (0x2L): emptyView
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
