/*
 * Binds an edit-description screen to an EditRoomDescriptionViewModel: an EditText shows the
 * description, and a save button takes its enabled state and visibility from two Boolean LiveData
 * fields. setViewModel and onFieldChange only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and touches only the views
 * whose bits are set. inverseTextListener carries typed text back into the view model's
 * description LiveData, so the text flows both ways. The constructor ends with invalidateAll so
 * that the first pass sets every binding, including the one-time listener setup.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import jp.ecstudio.chatworkandroid.R;

public class ActivityEditRoomDescriptionBindingImpl extends ActivityEditRoomDescriptionBinding  {

    /**
     * Maps layout ids to slots in the array that mapBindings fills: slots 3 to 5 are views found
     * by id rather than by expression, and of these only slot 4, the toolbar, reaches the
     * superclass.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_room_description_app_bar_layout, 3);
        sViewsWithIds.put(R.id.edit_room_description_toolbar, 4);
        sViewsWithIds.put(R.id.edit_room_description_scroll, 5);
    }

    public ActivityEditRoomDescriptionBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the tree under root into a six-slot array: slot 0 is the
        // ConstraintLayout root, slots 1 and 2 are the edit text and the save button, and slots 3
        // to 5 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityEditRoomDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.descriptionEdit.setTag(null);
        this.saveButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets the binding be looked up
        // again from its root view.
        root.setTag(R.id.dataBinding, this);
        // This leaves the init bit 0x10 set and a rebind pending; without it the first
        // executeBindings would skip the one-time setup of the EditText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the init bit ("null" in the flag mapping below). It replaces rather than
                // ORs the flags, and every mask in executeBindings (0x1c, 0x19, 0x1a, 0x10)
                // contains it, so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks the view model itself and is part of 0x19, 0x1a and 0x1c, so swapping the
            // model re-reads all three LiveData fields and moves their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // saveEnabled, 1 is saveVisible and 2 is description. Any other slot returns false and
        // causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSaveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSaveVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDescription((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveEnabled, int fieldId) {
        // Only fieldId 0 counts as a change; setting bit 0x1 and returning true tells the base
        // class to request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSaveVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change that arrives during
            // the pass sets fresh bits and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescriptionGetValue = null;
        java.lang.Boolean viewModelSaveVisibleRoot = null;
        java.lang.Boolean viewModelSaveEnabledRoot = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveEnabled = null;
        boolean viewModelSaveEnabledRootJavaLangBooleanFalse = false;
        int viewModelSaveVisibleViewVISIBLEViewGONE = 0;
        com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSaveVisible = null;

        // 0x1f is the union of the five mapped bits; when none is set, nothing is read from the
        // view model.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = saveEnabled 0x1 | viewModel 0x8 | init 0x10.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveEnabled
                        viewModelSaveEnabled = viewModel.saveEnabled;
                    }
                    // This re-points the slot 0 observer at the current LiveData; when viewModel
                    // is null it passes null, which leaves the slot with nothing to observe.
                    updateLiveDataRegistration(0, viewModelSaveEnabled);


                    if (viewModelSaveEnabled != null) {
                        // read viewModel.saveEnabled.getValue()
                        viewModelSaveEnabledRoot = viewModelSaveEnabled.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveEnabled.getValue())
                    viewModelSaveEnabledRootJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveEnabledRoot);
            }
            // 0x1a = saveVisible 0x2 | viewModel | init. For example, a value of true gives
            // VISIBLE, while false or null gives GONE.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveVisible
                        viewModelSaveVisible = viewModel.saveVisible;
                    }
                    updateLiveDataRegistration(1, viewModelSaveVisible);


                    if (viewModelSaveVisible != null) {
                        // read viewModel.saveVisible.getValue()
                        viewModelSaveVisibleRoot = viewModelSaveVisible.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveVisible.getValue())
                    boolean viewModelSaveVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSaveVisibleRoot);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSaveVisibleJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.saveVisible.getValue()) ? View.VISIBLE : View.GONE
                    viewModelSaveVisibleViewVISIBLEViewGONE = ((viewModelSaveVisibleJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c = description 0x4 | viewModel | init; a null model or value leaves
            // viewModelDescriptionGetValue null.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.description
                        viewModelDescription = viewModel.description;
                    }
                    updateLiveDataRegistration(2, viewModelDescription);


                    if (viewModelDescription != null) {
                        // read viewModel.description.getValue()
                        viewModelDescriptionGetValue = viewModelDescription.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.b(this.descriptionEdit, viewModelDescriptionGetValue);
        }
        // This block runs only on the init pass, that is after construction or invalidateAll, so
        // the fullscreen-input setting and the inverse listener are applied once and not on every
        // data change.
        if ((dirtyFlags & 0x10L) != 0) {

            com.pelnorel.android.shard.ext.EditTextExtKt.setFullscreenInput(this.descriptionEdit, false);
            androidx.databinding.adapters.TextViewBindingAdapter.c(this.descriptionEdit, inverseTextListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.saveButton.setEnabled(viewModelSaveEnabledRootJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.saveButton.setVisibility(viewModelSaveVisibleViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final androidx.databinding.InverseBindingListener inverseTextListener = new androidx.databinding.InverseBindingListener() {
        // The edited text is read first. It is handed on only when both the local copy of the view
        // model and its description LiveData are non-null; otherwise the edit is dropped and the
        // view model stays as it was.
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.description
            java.lang.String descriptionEditDescriptionGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(descriptionEdit);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel viewModel = mViewModel;
            // viewModel.description != null
            boolean viewModelDescriptionJavaLangObjectNull = false;
            // viewModel.description
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelDescription = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelDescription = viewModel.description;

                viewModelDescriptionJavaLangObjectNull = (viewModelDescription) != (null);
                if (viewModelDescriptionJavaLangObjectNull) {




                    viewModelDescription.j(((java.lang.String) (descriptionEditDescriptionGetValue)));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.saveEnabled
        flag 1 (0x2L): viewModel.saveVisible
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
