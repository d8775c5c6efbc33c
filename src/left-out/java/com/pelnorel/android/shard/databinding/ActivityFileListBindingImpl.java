/*
 * Binds the file-list layout to a FileListViewModel, where the isEmpty LiveData decides whether
 * the included empty-file view or the RecyclerView is shown: one is VISIBLE and the other GONE.
 * setViewModel and onFieldChange OR bits into mDirtyFlags and request a rebind. executeBindings
 * consumes those bits, sets both visibilities, adds the list divider on the init pass and then
 * calls the included binding. invalidateAll, hasPendingBindings and setLifecycleOwner each forward
 * to emptyFileBinding too, so the nested layout stays in step with this one.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ActivityFileListBindingImpl extends ActivityFileListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has five slots; the include list for the root (index 0) puts the
        // view_empty_file layout in slot 2, which the constructor casts to ViewEmptyFileBinding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_file"},
            new int[] {2},
            new int[] {R.layout.view_empty_file});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.file_list_app_bar, 3);
        sViewsWithIds.put(R.id.file_list_toolbar, 4);
    }

    public ActivityFileListBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFileListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.pelnorel.android.shard.databinding.ViewEmptyFileBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // Linking the child to this binding routes the child's rebind requests through this one.
        if (this.emptyFileBinding != null) {
            this.emptyFileBinding.mContainingBinding = this;
        }
        this.fileList.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the init bit, and it lies inside 0xd, so the first pass also reads
                // isEmpty.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so it rebinds fully together with this binding.
        emptyFileBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if either this binding or the included one still has dirty bits.
        if (emptyFileBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(com.pelnorel.android.shard.viewmodel.FileListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 marks the view model and lies inside 0xd, so setting a new model re-reads
            // isEmpty and re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * Sets the lifecycle owner that specifies the scope of the observed {@link androidx.lifecycle.LiveData}
     * objects referenced from the DataBinding layout, including the included empty-file layout.
     * @param lifecycleOwner the LifecycleOwner scope for the observable objects
     * @see androidx.databinding.ViewDataBinding#setLifecycleOwner(LifecycleOwner)
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle as this binding's observers.
        emptyFileBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the isEmpty LiveData and slot 1 is the included binding; any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEmpty((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyFileBinding((com.pelnorel.android.shard.databinding.ViewEmptyFileBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyFileBinding(com.pelnorel.android.shard.databinding.ViewEmptyFileBinding EmptyFileBinding, int fieldId) {
        // A change reported by the included binding sets bit 0x2 and returns true so that a rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelIsEmptyRoot = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEmpty = null;
        com.pelnorel.android.shard.viewmodel.FileListViewModel viewModel = mViewModel;
        boolean viewModelIsEmptyRootJavaLangBooleanFalse = false;
        int viewModelIsEmptyViewGONEViewVISIBLE = 0;

        // 0xd = isEmpty 0x1 | viewModel 0x4 | init 0x8.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    // This moves the slot 0 observer to the current isEmpty LiveData, or to null
                    // when there is no view model.
                    updateLiveDataRegistration(0, viewModelIsEmpty);


                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.getValue()
                        viewModelIsEmptyRoot = viewModelIsEmpty.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue())
                    viewModelIsEmptyRootJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEmptyRoot);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelIsEmptyRootJavaLangBooleanFalse) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) ? View.GONE : View.VISIBLE
                    viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmptyRootJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEmpty.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyRootJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyFileBinding.mRoot.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
            this.fileList.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
        }
        // The divider is added only on the init pass, so isEmpty or view-model changes do not add
        // it again.
        if ((dirtyFlags & 0x8L) != 0) {

            com.pelnorel.android.shard.ext.RecyclerViewExtKt.addDivider(this.fileList, androidx.appcompat.content.res.AppCompatResources.a(this.fileList.getContext(), R.drawable.divider_material_list_h56dp), false);
        }
        // runs the pending bindings of the included empty-file layout
        this.emptyFileBinding.f();
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isEmpty
        flag 1 (0x2L): emptyFileBinding
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.isEmpty.getValue() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): viewModel.isEmpty.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.isEmpty.getValue() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewModel.isEmpty.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
