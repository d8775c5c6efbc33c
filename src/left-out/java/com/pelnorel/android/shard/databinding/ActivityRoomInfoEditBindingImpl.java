/*
 * Keeps the room info edit views in step with their view model by using a dirty bit per observed
 * value. e() passes roomName, saveEnabled and descriptionEditing to w() with local ids 0 to 2. q()
 * dispatches change reports by those ids to handlers that set bits 0x1, 0x2 and 0x4. setViewModel
 * adds 0x8 and n() sets 0x10. e() takes and clears the bits under the lock, computes the values
 * whose masks match and then applies them to the room name text, the save button and three
 * visibility-controlled views.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRoomInfoEditBindingImpl extends ActivityRoomInfoEditBinding  {

    /**
     * Slots 7 to 17 are views that e() never writes to. Slots 0 to 6 are the bound views whose
     * tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.room_edit_toolbar, 7);
        sViewsWithIds.put(R.id.room_info_edit_scroll_view, 8);
        sViewsWithIds.put(R.id.room_edit_room_header, 9);
        sViewsWithIds.put(R.id.room_edit_room_info, 10);
        sViewsWithIds.put(R.id.room_edit_icon, 11);
        sViewsWithIds.put(R.id.room_edit_text_input_layout, 12);
        sViewsWithIds.put(R.id.room_edit_description_space, 13);
        sViewsWithIds.put(R.id.room_edit_description_border, 14);
        sViewsWithIds.put(R.id.room_edit_description, 15);
        sViewsWithIds.put(R.id.room_edit_description_icon, 16);
        sViewsWithIds.put(R.id.room_edit_description_bottom_border, 17);
    }

    /**
     * The bindings array holds 18 entries, one for each slot from 0 to 17, the highest slot in
     * sViewsWithIds.
     */
    public ActivityRoomInfoEditBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 18, null, sViewsWithIds));
    }
    /**
     * The casts must line up slot by slot with the parent's parameter order. For example, slot 0
     * becomes rootLayout and slot 6 becomes saveButton.
     */
    private ActivityRoomInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (Flow) bindings[15]
            , (View) bindings[14]
            , (View) bindings[17]
            , (TextView) bindings[2]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (CwTextInputLayout) bindings[12]
            , (TextInputEditText) bindings[1]
            , (Toolbar) bindings[7]
            , (MaterialButton) bindings[6]
            , (LinearLayout) bindings[5]
            );
        this.headerLabel.setTag(null);
        this.headerIcon.setTag(null);
        this.roomNameText.setTag(null);
        this.rootLayout.setTag(null);
        this.descriptionInput.setTag(null);
        this.saveButton.setTag(null);
        this.roomInfoLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // After the fields are set, n() replaces the all-ones initial flags with 0x10. Every mask
        // in e() contains 0x10, so the first pass fills every bound view.
        n();
    }

    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        s();
    }

    @Override
    public final boolean l() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The 0x8 bit is in all three value masks (0x19, 0x1a and 0x1c), so a new model, or null,
     * refreshes everything except the fullscreen-input call, which needs 0x10.
     */
    @Override
    public final void setViewModel(RoomInfoEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        b(16);
        s();
    }

    /**
     * Ids 0, 1 and 2 match the ids e() passes to w() for roomName, saveEnabled and
     * descriptionEditing. Any other id returns false.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRoomName((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelSaveEnabled((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelDescriptionEditing((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Like the two handlers after it, this handler marks its bit only for fieldId 0 and reports
     * whether it did.
     */
    private boolean onChangeViewModelRoomName(MutableLiveData ViewModelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSaveEnabled(MutableLiveData ViewModelSaveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionEditing(MutableLiveData ViewModelDescriptionEditing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Copying and zeroing the bits together means changes reported while this method runs are
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDescriptionEditingViewVISIBLEViewGONE = 0;
        String viewModelRoomNameGetValue = null;
        int viewModelDescriptionEditingViewGONEViewVISIBLE = 0;
        boolean viewModelSaveEnabledValue = false;
        RoomInfoEditViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                MutableLiveData<String> viewModelRoomName = null;
                if (viewModel != null) {
                    viewModelRoomName = viewModel.roomName;
                }
                // Id 0 here is what routes later roomName changes to the matching case in q().
                // roomName is typed MutableLiveData<String>, so its value needs no cast.
                w(0, viewModelRoomName);
                if (viewModelRoomName != null) {
                    viewModelRoomNameGetValue = viewModelRoomName.d();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                MutableLiveData<Boolean> viewModelSaveEnabled = null;
                if (viewModel != null) {
                    viewModelSaveEnabled = viewModel.saveEnabled;
                }
                w(1, viewModelSaveEnabled);
                // When the model or the LiveData is null, t() is passed null.
                viewModelSaveEnabledValue = ViewDataBinding.t(viewModelSaveEnabled != null ? viewModelSaveEnabled.d() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                MutableLiveData<Boolean> viewModelDescriptionEditing = null;
                if (viewModel != null) {
                    viewModelDescriptionEditing = viewModel.descriptionEditing;
                }
                w(2, viewModelDescriptionEditing);
                boolean viewModelDescriptionEditingValue = ViewDataBinding.t(viewModelDescriptionEditing != null ? viewModelDescriptionEditing.d() : null);
                if (viewModelDescriptionEditingValue) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                // When editing is true, roomInfoLayout shows, while headerLabel and headerIcon go
                // GONE. When it is false, the reverse holds.
                viewModelDescriptionEditingViewVISIBLEViewGONE = viewModelDescriptionEditingValue ? View.VISIBLE : View.GONE;
                viewModelDescriptionEditingViewGONEViewVISIBLE = viewModelDescriptionEditingValue ? View.GONE : View.VISIBLE;
            }
        }
        // Each apply block repeats the mask of its compute block, so views take only values
        // computed in this pass.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.headerLabel.setVisibility(viewModelDescriptionEditingViewGONEViewVISIBLE);
            this.headerIcon.setVisibility(viewModelDescriptionEditingViewGONEViewVISIBLE);
            this.roomInfoLayout.setVisibility(viewModelDescriptionEditingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.b(this.roomNameText, viewModelRoomNameGetValue);
        }
        // Only n() sets 0x10, so setFullscreenInput(descriptionInput, false) runs on full rebinds,
        // including the first one from the constructor. It does not run when the model or an
        // observable changes.
        if ((dirtyFlags & 0x10L) != 0) {
            EditTextExtKt.setFullscreenInput(this.descriptionInput, false);
        }
        // viewModelSaveEnabledValue is only used under the same mask that computed it, so its
        // false default never reaches the button.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.saveButton.setEnabled(viewModelSaveEnabledValue);
        }
    }
    // Dirty bits: 0x1 roomName, 0x2 saveEnabled, 0x4 descriptionEditing, 0x8 view model, 0x10 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
