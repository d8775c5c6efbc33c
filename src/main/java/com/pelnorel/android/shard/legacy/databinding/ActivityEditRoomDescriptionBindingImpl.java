/*
 * Keeps an editable room-description screen in sync with an EditRoomDescriptionViewModel in both
 * directions. setVariable stores the model and schedules a full pass. executeBindings then reads
 * three LiveData values, registers each in its own observer slot, and writes the save button's
 * enabled state and visibility and the edit text's contents. When an observed LiveData changes,
 * onFieldChange sets the matching dirty bit, so the next pass rewrites only the views that depend
 * on it. Typing in the edit text runs editTextAndroidTextAttrChanged, which writes the text back
 * into the model's descriptionText.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.viewmodel.EditRoomDescriptionViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityEditRoomDescriptionBindingImpl extends ActivityEditRoomDescriptionBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, and slots 1 and 2 hold the tagged edit text and save button.
        // These three ids fill slots 3 to 5, matching the size 6 passed to mapBindings.
        sViewsWithIds.put(R.id.edit_room_description_app_bar_layout, 3);
        sViewsWithIds.put(R.id.edit_room_description_toolbar, 4);
        sViewsWithIds.put(R.id.edit_room_description_scroll, 5);
    }

    /**
     * Bits: 0x1 means isButtonEnabled changed, 0x2 means descriptionText changed, 0x4 means
     * isButtonVisible changed, and 0x10 means full rebind. 0x20 and 0x40 are set only on the local
     * copy inside executeBindings().
     */
    public long mDirtyFlags = -1L;

    public ActivityEditRoomDescriptionBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private ActivityEditRoomDescriptionBindingImpl(final View root, final Object[] bindings) {
        super(null, root, (EditText) bindings[1], (MaterialButton) bindings[2], (Toolbar) bindings[4]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
        ScrollView scrollView = (ScrollView) bindings[5];
        // Clearing the mapping tags stops these views from being picked up again as bound views.
        this.editRoomDescription.setTag(null);
        this.editRoomDescriptionSave.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll() sets the full-rebind bit 0x10, so the first pass writes every bound view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags = 0;
        // These defaults stand when the model or a LiveData is null: the button is disabled, the
        // visibility flag is false, and the text is null.
        boolean buttonEnableViewmodelIsButtonEnabledGetValue = false;
        String editTextText = null;
        MutableLiveData buttonEnableViewmodelIsButtonEnable = null;
        Boolean buttonEnableViewmodelIsButtonEnableGetValue = null;
        MutableLiveData editTextTextViewmodelDescriptionText = null;
        MutableLiveData buttonVisibilityViewmodelIsButtonVisib = null;
        EditRoomDescriptionViewModel viewmodel;
        Boolean buttonVisibilityViewmodelIsButtonVisibGetValue = null;
        boolean buttonVisibilityJavaLangObjectNull = false;
        int buttonVisibilityViewDataBindingSafeUnboxVisibilityVISIBLEViewVISIBLEGONE = 0;

        // The flags are copied and cleared under the lock. A change reported while this pass runs
        // therefore sets a fresh bit and gets its own later pass instead of being lost.
        synchronized (this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        viewmodel = this.viewModel;

        // Each inner mask is one change bit plus 0x8 and 0x10, so a full rebind reaches every
        // branch while a single LiveData change reaches only its own. For example, a change to
        // isButtonEnabled sets 0x1, which passes 0x19 but not 0x1a or 0x1c, so the text and
        // visibility are left alone.
        if ((_dirtyFlags & 0x1fL) != 0) {

            if ((_dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewModel.isButtonEnabled
                        buttonEnableViewmodelIsButtonEnable = viewmodel.isButtonEnabled();
                    }
                // Slot 0 matches case 0 in onFieldChange(), which routes isButtonEnabled changes to bit 0x1.
                updateLiveDataRegistration(0, buttonEnableViewmodelIsButtonEnable);

                // A null model or LiveData leaves the Boolean null, which safeUnbox turns into
                // false, so the save button ends up disabled.
                if (buttonEnableViewmodelIsButtonEnable != null) {
                    // read viewModel.isButtonEnabled.getValue()
                    buttonEnableViewmodelIsButtonEnableGetValue = (Boolean) buttonEnableViewmodelIsButtonEnable.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.isButtonEnabled.getValue())
                buttonEnableViewmodelIsButtonEnabledGetValue = ViewDataBinding.safeUnbox(buttonEnableViewmodelIsButtonEnableGetValue);
            }
            if ((_dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewModel.descriptionText
                        editTextTextViewmodelDescriptionText = viewmodel.getDescriptionText();
                    }
                // Slot 1 matches case 1 in onFieldChange(), bit 0x2.
                updateLiveDataRegistration(1, editTextTextViewmodelDescriptionText);

                // With no model or no LiveData, editTextText stays null and that null is what the
                // edit text is given.
                if (editTextTextViewmodelDescriptionText != null) {
                    // read viewModel.descriptionText.getValue()
                    editTextText = (String) editTextTextViewmodelDescriptionText.getValue();
                }
            }
            if ((_dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewModel.isButtonVisible
                        buttonVisibilityViewmodelIsButtonVisib = viewmodel.isButtonVisible();
                    }
                // Slot 2 matches case 2 in onFieldChange(), bit 0x4.
                updateLiveDataRegistration(2, buttonVisibilityViewmodelIsButtonVisib);

                if (buttonVisibilityViewmodelIsButtonVisib != null) {
                    // read viewModel.isButtonVisible.getValue()
                    buttonVisibilityViewmodelIsButtonVisibGetValue = (Boolean) buttonVisibilityViewmodelIsButtonVisib.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.isButtonVisible.getValue())
                buttonVisibilityJavaLangObjectNull = ViewDataBinding.safeUnbox(buttonVisibilityViewmodelIsButtonVisibGetValue);
                if((_dirtyFlags & 0x1cL) != 0) {
                    // Example: a value of true gives View.VISIBLE, while false or a null value
                    // gives View.GONE, which also removes the button's space from the layout.
                    if(buttonVisibilityJavaLangObjectNull) {
                            _dirtyFlags |= 0x40L;
                    }
                    else {
                            _dirtyFlags |= 0x20L;
                    }
                }

                // read ViewDataBinding.safeUnbox(viewModel.isButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                buttonVisibilityViewDataBindingSafeUnboxVisibilityVISIBLEViewVISIBLEGONE = ((buttonVisibilityJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((_dirtyFlags & 0x19L) != 0) {
            // This runs on bit 0x1 or a full rebind. Enabling does not affect visibility, which is
            // written separately under mask 0x1c.
            this.editRoomDescriptionSave.setEnabled(buttonEnableViewmodelIsButtonEnabledGetValue);
        }
        // This rewrites the text whenever descriptionText changes, including changes caused by the
        // user's own typing through the inverse listener. TextViewBindingAdapter.setText skips the
        // write when the text is unchanged, which keeps that round trip from looping.
        if ((_dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.editRoomDescription, editTextText);
        }
        if ((_dirtyFlags & 0x1cL) != 0) {
            this.editRoomDescriptionSave.setVisibility(buttonVisibilityViewDataBindingSafeUnboxVisibilityVISIBLEViewVISIBLEGONE);
        }
        // Setup that does not depend on model values runs only on a full rebind. The text watcher
        // gets no before, on or after callbacks, only the inverse listener.
        if ((_dirtyFlags & 0x10L) != 0) {
            EditTextExtKt.setFullscreenInput(this.editRoomDescription, false);
            TextViewBindingAdapter.setTextWatcher(this.editRoomDescription, null, null, null, editTextAndroidTextAttrChanged);
        }
    }
    /**
     * This replaces the flags rather than merging into them. 0x10 alone is enough because every
     * mask in executeBindings() contains it.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted. A new model triggers a full pass, which re-registers the
     * three slots against the new model's LiveData objects. Other ids return false and change
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (EditRoomDescriptionViewModel) variable;
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot number used in executeBindings(): 0 isButtonEnabled, 1 descriptionText, 2
     * isButtonVisible. Unknown slots return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return buttonEnableViewmodelIsButtonEnable((LiveData) variable, fieldId);
            case 1 :
                return editTextTextViewmodelDescriptionText((MutableLiveData) variable, fieldId);
            case 2 :
                return buttonVisibilityViewmodelIsButtonVisib((LiveData) variable, fieldId);
        }
        return false;
    }
    /**
     * Each handler below reacts only to fieldId 0, the id a LiveData change is reported with, and
     * sets its own bit. Returning true tells the base class to schedule a rebind.
     */
    private boolean buttonEnableViewmodelIsButtonEnable(LiveData ViewModelIsButtonEnable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean editTextTextViewmodelDescriptionText(MutableLiveData ViewModelDescriptionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean buttonVisibilityViewmodelIsButtonVisib(LiveData ViewModelIsButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This is the inverse half of the two-way text binding: it stores the edit text's current text
     * in viewModel.descriptionText, and does nothing when there is no model or no LiveData.
     * Storing the value marks bit 0x2 through slot 1, so the next pass writes the same text back,
     * and setText skips that write because the text is unchanged.
     */
    public final InverseBindingListener editTextAndroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.descriptionText.getValue()
            //         is viewModel.descriptionText.setValue((java.lang.String) callbackArg_0)
            String callbackArg0 = ActivityEditRoomDescriptionBindingImpl.this.editRoomDescription.getText().toString();
            // localize variables for thread safety
            // viewModel.descriptionText != null
            boolean viewModelDescriptionTextJavaLangObjectNull = false;
            // viewModel.descriptionText
            MutableLiveData viewModelDescriptionText = null;
            // viewModel
            EditRoomDescriptionViewModel viewModel = ActivityEditRoomDescriptionBindingImpl.this.viewModel;

            viewModelDescriptionTextJavaLangObjectNull = (viewModel) != (null);
            if (viewModelDescriptionTextJavaLangObjectNull) {

                viewModelDescriptionText = viewModel.getDescriptionText();

                if (viewModelDescriptionText != null) {
                    viewModelDescriptionText.setValue(callbackArg0);
                }
            }
        }
    };
}
