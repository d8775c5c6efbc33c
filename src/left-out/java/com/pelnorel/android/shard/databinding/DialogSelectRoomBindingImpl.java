/*
 * Ties the room-selection dialog to SelectRoomDialogViewModel. Each pass shows either the recycler
 * view or the included empty-search view, depending on the view model's isSearching LiveData.
 * setViewModel, q and n() each write bits into dirtyFlags. e() takes and clears those bits, then
 * applies only the view updates they select. n(), l() and u() also call the same method on the
 * included ViewEmptySearchBinding.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.viewmodel.SelectRoomDialogViewModel;
import com.google.android.material.appbar.AppBarLayout;

import jp.ecstudio.chatworkandroid.R;

public class DialogSelectRoomBindingImpl extends DialogSelectRoomBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  /**
   * Bit 1 means the isSearching LiveData changed, bit 2 means the included binding changed, bit 4
   * means a view model was set, and bit 8 means n() requested a full pass. The initial -1 sets all
   * of them.
   */
  public long dirtyFlags = -1L;

  public DialogSelectRoomBindingImpl(View _root,
      DataBindingComponent bindingComponent) {
    this(_root, bindingComponent,
        ViewDataBinding.p(bindingComponent, _root, 5, includedLayouts, viewsWithIds));
  }

  private DialogSelectRoomBindingImpl(View _root,
      DataBindingComponent bindingComponent, Object[] bindings) {
    super(bindingComponent, _root, (ViewEmptySearchBinding) bindings[2],
        (RecyclerView) bindings[1], (Toolbar) bindings[4], (LinearLayout) bindings[0]);
    AppBarLayout bindingAppbarlayoutdialogselectroom = (AppBarLayout) bindings[3];
    // the included layout's binding is contained by this one
    ViewDataBinding included = this.emptySearch;
    if (included != null) {
      included.j = this;
    }
    this.recyclerView.setTag(null);
    this.container.setTag(null);
    _root.setTag(R.id.dataBinding, this);
    n();
  }

  static {
    includedLayouts = new ViewDataBinding.IncludedLayouts(5);
    includedLayouts.a(0, new String[]{"view_empty_search"}, new int[]{2}, new int[]{R.layout.view_empty_search});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.dialog_select_room_app_bar_layout, 3);
    viewsWithIds.put(R.id.dialog_select_room_toolbar, 4);
  }

  /**
   * Assigning 8 replaces any pending bits, but 8 passes both masks in e(). The next pass therefore
   * still sets both visibilities and adds the divider.
   */
  @Override
  public final void n() {
    synchronized(this) {
      dirtyFlags = 8L;
    }
    emptySearch.n();
    s();
  }

  @Override
  public final boolean l() {
    synchronized(this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (emptySearch.l()) {
      return true;
    }
    return false;
  }

  /**
   * localFieldId 0 pairs with the LiveData that e() passes to w(0, ...) and sets bit 1.
   * localFieldId 1 is the included binding and sets bit 2. In both cases only fieldId 0 marks a
   * change, and any other localFieldId returns false.
   */
  @Override
  public final boolean q(int localFieldId, int fieldId,
      Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      if (localFieldId != 1) {
        return false;
      }
      ViewEmptySearchBinding emptySearchBinding = (ViewEmptySearchBinding) object;
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 2L;
          changed = true;
        }
      }
      return changed;
    }
    MutableLiveData isSearchingData = (MutableLiveData) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void e() {
    long dirty;
    synchronized(this) {
      dirty = dirtyFlags;
      dirtyFlags = 0L;
    }
    SelectRoomDialogViewModel viewModel = this.viewModel;
    long viewModelDirty = dirty & 0xdL;
    int emptySearchVisibility;
    int recyclerViewVisibility;
    if (viewModelDirty != 0L) {
      Boolean noValue = null;
      MutableLiveData<Boolean> isSearching;
      if (viewModel != null) {
        isSearching = viewModel.isSearching;
      } else {
        isSearching = null;
      }
      w(0, isSearching);
      boolean searching = ViewDataBinding.t(isSearching != null ? isSearching.d() : noValue);
      if (viewModelDirty != 0L) {
        long flags;
        long visibilityFlags;
        if (searching) {
          flags = dirty | 0x20L;
          visibilityFlags = 0x80L;
        } else {
          flags = dirty | 0x10L;
          visibilityFlags = 0x40L;
        }
        dirty = flags | visibilityFlags;
      }
      emptySearchVisibility = 8;
      // 8 and 0 are View.GONE and View.VISIBLE. For example, isSearching true gives the recycler
      // view 8 and emptySearch.d 0; false gives the reverse.
      recyclerViewVisibility = searching ? 8 : 0;
      if (searching) {
        emptySearchVisibility = 0;
      }
    } else {
      emptySearchVisibility = 0;
      recyclerViewVisibility = 0;
    }
    // 0xd is 1|4|8. A new isSearching value, a new view model or a full pass re-applies both
    // visibilities. Dirty value 2 alone gives 2 & 0xd = 0, so it skips this block and only
    // emptySearch.f() runs.
    if ((dirty & 0xdL) != 0L) {
      this.emptySearch.d.setVisibility(emptySearchVisibility);
      this.recyclerView.setVisibility(recyclerViewVisibility);
    }
    // Only n() and the initial -1 set bit 8, so isSearching or view model changes never add
    // another divider.
    if ((dirty & 0x8L) != 0L) {
      RecyclerView recyclerView = this.recyclerView;
      RecyclerViewExtKt.addDivider(recyclerView, AppCompatResources.a(recyclerView.getContext(), R.drawable.divider_material_list_h56dp), false);
    }
    this.emptySearch.f();
  }

  @Override
  public final void u(LifecycleOwner lifecycleOwner) {
    super.u(lifecycleOwner);
    emptySearch.u(lifecycleOwner);
  }

  /**
   * The view model is stored before bit 4 is set, so the pass that follows reads the new
   * instance's isSearching.
   */
  @Override
  public final void setViewModel(SelectRoomDialogViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    b(20);
    s();
  }
}
