/*
 * Binds the room-add screen. The view model's loading LiveData shows or hides the text input
 * layout, and its description title LiveData sets descriptionText; a full rebind also sets up the
 * recycler view divider and the text input. onFieldChange and setVariable OR bits into
 * mDirtyFlags, and executeBindings takes those bits, updates only the views whose masks they hit
 * and then executes the included empty-view binding. The bits are 0x1 for the included empty view,
 * 0x2 for loading, 0x4 for the description title, 0x8 for the view model and 0x10 for a full
 * rebind.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.ext.RecyclerViewExtKt;
import com.pelnorel.android.shard.viewmodel.RoomAddViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.pelnorel.android.shard.view.CwTextInputLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomAddBindingImpl extends ActivityRoomAddBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The view_empty include sits in the view at slot 5 (scrollView) and its binding goes into
        // slot 6; the 20 slots cover indices 0 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        String[] includedLayouts = {"view_empty"};
        sIncludes.setIncludes(5, includedLayouts, new int[]{6}, new int[]{R.layout.view_empty});
        // Views mapped by id take slots 7 to 19; slots 0 to 6 come from binding tags and the
        // include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_add_coordinator, 7);
        sViewsWithIds.put(R.id.room_add_app_bar, 8);
        sViewsWithIds.put(R.id.room_add_toolbar_layout, 9);
        sViewsWithIds.put(R.id.room_add_icon, 10);
        sViewsWithIds.put(R.id.room_add_text_input_layout, 11);
        sViewsWithIds.put(R.id.room_add_description_border, 12);
        sViewsWithIds.put(R.id.room_add_description, 13);
        sViewsWithIds.put(R.id.room_add_description_icon, 14);
        sViewsWithIds.put(R.id.room_add_invitation_link_help, 15);
        sViewsWithIds.put(R.id.room_add_invitation_link_help_image, 16);
        sViewsWithIds.put(R.id.room_add_invitation_link_help_text, 17);
        sViewsWithIds.put(R.id.room_add_toolbar, 18);
        sViewsWithIds.put(R.id.room_add_apply, 19);
    }

    public ActivityRoomAddBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRoomAddBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (MaterialButton) bindings[19],
                (Flow) bindings[13],
                (View) bindings[12],
                (TextView) bindings[3],
                (ViewEmptyBinding) bindings[6],
                (NestedScrollView) bindings[5],
                (ImageView) bindings[10],
                (ConstraintLayout) bindings[1],
                (Flow) bindings[15],
                (ConstraintLayout) bindings[0],
                (RecyclerView) bindings[4],
                (TextInputEditText) bindings[2],
                (Toolbar) bindings[18]);
        AppBarLayout appBar = (AppBarLayout) bindings[8];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bindings[7];
        ImageView imageAt14 = (ImageView) bindings[14];
        ImageView imageAt16 = (ImageView) bindings[16];
        TextView textAt17 = (TextView) bindings[17];
        CwTextInputLayout inputLayout = (CwTextInputLayout) bindings[11];
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) bindings[9];
        // The invalidateAll call below overwrites this with 0x10.
        this.mDirtyFlags = -1L;
        this.descriptionText.setTag(null);
        setContainedBinding(this.emptyView);
        this.scrollView.setTag(null);
        this.textInputLayout.setTag(null);
        this.toolbarLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.textInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 is in every mask that executeBindings tests, so on its own it runs all of
            // the blocks, including the setup block that only 0x10 triggers.
            mDirtyFlags = 0x10L;
        }
        emptyView.invalidateAll();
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
            return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (RoomAddViewModel) variable;
            synchronized(this) {
                // Only the view model bit is set here, which reruns the loading and description
                // blocks (masks 0x1a and 0x1c) but not the setup block that only 0x10 triggers.
                mDirtyFlags |= 0x8L;
            }
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Marks the dirty flag of the observable that reported a change
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Slots 1 and 2 match the updateLiveDataRegistration calls in executeBindings, and
            // slot 0 is the included empty view; any other slot returns false.
            switch (localFieldId) {
                case 0 :
                    return onChangeEmptyView((ViewEmptyBinding) object, fieldId);
                case 1 :
                    return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
                case 2 :
                    return onChangeViewModelDescriptionTitle((LiveData) object, fieldId);
            }
        return false;
    }
    private boolean onChangeEmptyView(ViewEmptyBinding emptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings, so a pass caused only by
                    // this change reaches nothing but executeBindingsOn(emptyView).
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionTitle(LiveData viewModelDescriptionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so bits set during this pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        RoomAddViewModel viewModel = this.viewModel;
        String viewModelDescriptionTitleValue = null;
        int viewModelIsLoadingViewGONEViewVISIBLE;

        // 0x1e holds every bit except 0x1, and every setter mask below lies inside it, so when
        // none of these bits is set no view setter runs.
        if ((dirtyFlags & 0x1eL) != 0) {
            // Loading is recomputed for bit 0x2, 0x8 or 0x10; for example, flags of 0x4 alone skip
            // this block and leave the input layout's visibility as it is.
            long loadingFlags = dirtyFlags & 0x1aL;
            if (loadingFlags != 0) {
                MutableLiveData viewModelIsLoading;
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelIsLoading = viewModel.getLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Points slot 1 at the current loading LiveData, or clears the slot when there is
                // no view model.
                updateLiveDataRegistration(1, viewModelIsLoading);
                // A missing view model or an unset value unboxes to false and gives VISIBLE; true
                // gives GONE and hides the text input layout.
                boolean isLoading = ViewDataBinding.safeUnbox(
                        viewModelIsLoading != null ? (Boolean) viewModelIsLoading.getValue() : null);
                if (loadingFlags != 0) {
                    dirtyFlags |= isLoading ? 64L : 32L;
                }
                if (isLoading) {
                    viewModelIsLoadingViewGONEViewVISIBLE = View.GONE;
                } else {
                    viewModelIsLoadingViewGONEViewVISIBLE = View.VISIBLE;
                }
            } else {
                // Placeholder only: the visibility setter below checks the same 0x1a mask, so it
                // runs only after the branch above has computed a real value.
                viewModelIsLoadingViewGONEViewVISIBLE = 0;
            }

            // The description text is recomputed for bit 0x4, 0x8 or 0x10; with no view model or
            // no value, null is passed on to setText.
            if ((dirtyFlags & 0x1cL) != 0) {
                    MutableLiveData viewModelDescriptionTitle;
                    if (viewModel != null) {
                        // read viewModel.descriptionTitle
                        viewModelDescriptionTitle = viewModel.getDescriptionTitle();
                    } else {
                        viewModelDescriptionTitle = null;
                    }
                    // Slot 2 now tracks the current description LiveData, so its updates come back
                    // as onFieldChange case 2.
                    updateLiveDataRegistration(2, viewModelDescriptionTitle);
                    if (viewModelDescriptionTitle != null) {
                        viewModelDescriptionTitleValue = (String) viewModelDescriptionTitle.getValue();
                    }
                }
            } else {
                viewModelIsLoadingViewGONEViewVISIBLE = 0;
            }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionTitleValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.textInputLayout.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        // Runs only on the full-rebind bit, so setting a new view model alone does not repeat the
        // divider decoration or the input setup.
        if ((dirtyFlags & 0x10L) != 0) {
                RecyclerView view = recyclerView;
                RecyclerViewExtKt.addDrawableDecoration(view, AppCompatResources.getDrawable(view.getContext(), R.drawable.divider_material_list_h56dp), false);
                EditTextExtKt.setFullscreenInput(this.textInput, false);
        }
        // The included empty-view binding is executed on every pass, after this binding's own
        // views.
        executeBindingsOn(emptyView);
    }
}
