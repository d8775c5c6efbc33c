/*
 * Binds the room info edit screen to a RoomInfoEditViewModel by watching three of its StateFlows:
 * a description title string and two booleans. Each flow change sets its own bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears the flags under the lock, reads
 * only the flows whose bits are set, re-registers them in listener slots 0 to 2, and pushes the
 * values into views. The hasDescription flag toggles two views against a container, the title sets
 * the description text, and the name flag sets whether the save button is enabled. Setting the
 * view model or invalidating resets the flags to the initial-binding bit, which every mask
 * includes, so all flows are read again.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.widget.ScrollView;
import android.widget.Space;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorel.android.shard.ext.EditTextExtKt;
import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.pelnorel.android.shard.viewmodel.RoomInfoEditViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import jp.ecstudio.chatworkandroid.R;

import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings("unchecked")
public class ActivityRoomInfoEditBindingImpl extends ActivityRoomInfoEditBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array,
     * here 7 to 17; the slots below 7 are filled by mapBindings from the bound views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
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
    // Bits 0-2: view model flows, bit 4: initial binding
    public long mDirtyFlags;

    public ActivityRoomInfoEditBindingImpl(View root) {
        // mapBindings walks the view tree under root and returns an 18-slot array, one slot per
        // index used below.
        this(root, ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
    }
    private ActivityRoomInfoEditBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (TextView) bindings[4],
                (ImageView) bindings[3],
                (Flow) bindings[15],
                (View) bindings[14],
                (View) bindings[17],
                (TextView) bindings[2],
                (ImageView) bindings[11],
                (ConstraintLayout) bindings[0],
                (CwTextInputLayout) bindings[12],
                (TextInputEditText) bindings[1],
                (Toolbar) bindings[7],
                (MaterialButton) bindings[6],
                (LinearLayout) bindings[5]);
        ImageView imageAt16 = (ImageView) bindings[16];
        Space space = (Space) bindings[13];
        Flow flowAt9 = (Flow) bindings[9];
        Flow flowAt10 = (Flow) bindings[10];
        ScrollView scrollView = (ScrollView) bindings[8];
        // Every bit is set until invalidateAll below replaces the flags with the initial-binding
        // bit 0x10.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find these views.
        this.nameLabel.setTag(null);
        this.roomIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.container.setTag(null);
        this.nameInput.setTag(null);
        this.saveButton.setTag(null);
        this.buttonContainer.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // Schedules the first executeBindings; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 is in every mask read by executeBindings, so
                // it alone makes all three flows and the one-time input setup run again.
                mDirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than binding here.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial one, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.viewModel is accepted; any other id leaves the binding untouched and returns
        // false. A null view model is allowed and makes every flow read as null below.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (RoomInfoEditViewModel) variable;
            // Replacing the view model needs a full rebind so the slots are re-registered on the
            // new view model's flows.
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateStateFlowRegistration: 0 is
        // roomDescriptionTitle, 1 is hasRoomName and 2 is hasDescription. The casts below rely on
        // that pairing. An unknown slot marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((StateFlow<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNameBlankFlow((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelHasDescription((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    // Field id 0 stands for a change of the whole object
    private boolean onChangeViewModel(StateFlow<String> ViewModelDescriptionTitlePointValue, int fieldId) {
        // Only field id 0 marks the bit; returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsNameBlankFlow(StateFlow<Boolean> ViewModelIsNameBlankFlow, int fieldId) {
        // Sets bit 0x2, which the 0x1a mask reads for the save button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDescription(StateFlow<Boolean> ViewModelHasDescription, int fieldId) {
        // Sets bit 0x4, read through the 0x1c mask for the three visibility changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a flow change arriving during
            // binding sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every step of this pass uses the same view model.
        RoomInfoEditViewModel viewModel = this.viewModel;
        String viewModelDescriptionTitleGetValue;
        boolean viewModelIsNameBlankFlowGetValue;
        int descriptionEmptyVisibility;
        int descriptionVisibility;

        // 0x1f covers bits 0 to 4, so any change, or the initial bit, enters the reading step;
        // with no bit set every value stays at its default and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is the title bit 0 plus bits 3 and 4.
            if ((dirtyFlags & 0x19L) != 0L) {
                StateFlow viewModelDescriptionTitle;
                if (viewModel != null) {
                    viewModelDescriptionTitle = viewModel.getRoomDescriptionTitle();
                } else {
                    viewModelDescriptionTitle = null;
                }
                // Registers the current flow in slot 0, dropping the listener on whatever flow
                // held the slot before; a null flow just clears the slot.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDescriptionTitle);
                if (viewModelDescriptionTitle != null) {
                    viewModelDescriptionTitleGetValue = (String) viewModelDescriptionTitle.getValue();
                } else {
                    viewModelDescriptionTitleGetValue = null;
                }
            } else {
                viewModelDescriptionTitleGetValue = null;
            }
            if ((dirtyFlags & 0x1aL) != 0L) {
                StateFlow viewModelIsNameBlankFlow;
                if (viewModel != null) {
                    viewModelIsNameBlankFlow = viewModel.getHasRoomName();
                } else {
                    viewModelIsNameBlankFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelIsNameBlankFlow);
                // safeUnbox turns a null Boolean into false rather than throwing.
                viewModelIsNameBlankFlowGetValue = ViewDataBinding.safeUnbox(
                        viewModelIsNameBlankFlow != null ? (Boolean) viewModelIsNameBlankFlow.getValue() : null);
            } else {
                viewModelIsNameBlankFlowGetValue = false;
            }
            // Held in a local because the same check is made again inside.
            long hasDescriptionDirty = dirtyFlags & 0x1cL;
            if (hasDescriptionDirty != 0L) {
                StateFlow viewModelHasDescription;
                if (viewModel != null) {
                    viewModelHasDescription = viewModel.getHasDescription();
                } else {
                    viewModelHasDescription = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHasDescription);
                boolean viewModelHasDescriptionGetValue = ViewDataBinding.safeUnbox(
                        viewModelHasDescription != null ? (Boolean) viewModelHasDescription.getValue() : null);
                if (hasDescriptionDirty != 0L) {
                    dirtyFlags |= viewModelHasDescriptionGetValue ? 0x140L : 0xa0L;
                }
                // Example: hasDescription true gives GONE for nameLabel and roomIcon and VISIBLE
                // for buttonContainer; false swaps them.
                descriptionEmptyVisibility = viewModelHasDescriptionGetValue ? View.GONE : View.VISIBLE;
                descriptionVisibility = viewModelHasDescriptionGetValue ? View.VISIBLE : View.GONE;
            } else {
                // These zeros equal View.VISIBLE but are never applied, since the 0x1c check below
                // is false on this path.
                descriptionVisibility = 0;
                descriptionEmptyVisibility = 0;
            }
        } else {
            descriptionVisibility = 0;
            viewModelIsNameBlankFlowGetValue = false;
            descriptionEmptyVisibility = 0;
            viewModelDescriptionTitleGetValue = null;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            this.nameLabel.setVisibility(descriptionEmptyVisibility);
            this.roomIcon.setVisibility(descriptionEmptyVisibility);
            this.buttonContainer.setVisibility(descriptionVisibility);
        }
        // A null title, from a missing view model or flow, reaches setText as null.
        if ((dirtyFlags & 0x19L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelDescriptionTitleGetValue);
        }
        // Only a full invalidation sets bit 0x10, so the name input's fullscreen setting is
        // applied once per invalidation, not on flow changes.
        if ((dirtyFlags & 0x10L) != 0L) {
            EditTextExtKt.setFullscreenInput(this.nameInput, false);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            // The enabled state is the hasRoomName value as it stands. It is false when there
            // is no view model.
            this.saveButton.setEnabled(viewModelIsNameBlankFlowGetValue);
        }
    }
}
