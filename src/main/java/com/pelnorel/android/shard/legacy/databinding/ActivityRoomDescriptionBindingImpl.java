/*
 * Binds the room-description screen to its view model. Four StateFlows and one LiveData each feed
 * one text or visibility, and each source has its own observable slot and dirty bit. onFieldChange
 * and setVariable only OR bits into mDirtyFlags and ask for a rebind; executeBindings takes and
 * clears those bits, recomputes each value whose mask is hit and then applies only those values.
 * The bits are 0x1 for canInvite, 0x2 for the description LiveData, 0x4 for hasDescription, 0x8
 * for roomName, 0x10 for isReadOnly and 0x40 for a full rebind. A lifecycle owner must be set on
 * the binding before the registrations deliver values.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.pelnorel.android.shard.viewmodel.RoomDescriptionViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import jp.ecstudio.chatworkandroid.R;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityRoomDescriptionBindingImpl extends ActivityRoomDescriptionBinding  {

    /**
     * Views mapped by id fill slots 7 to 18; slots 0 to 6 come from binding tags, and the layout
     * has no includes, so mapBindings gets null for them.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_description_toolbar, 7);
        sViewsWithIds.put(R.id.room_description_scroll_view, 8);
        sViewsWithIds.put(R.id.room_description_room_info_layout, 9);
        sViewsWithIds.put(R.id.room_description_room_icon, 10);
        sViewsWithIds.put(R.id.room_description_room_name_layout, 11);
        sViewsWithIds.put(R.id.room_description_no_description_icon, 12);
        sViewsWithIds.put(R.id.room_description_no_description, 13);
        sViewsWithIds.put(R.id.room_description_invitation_link_bg, 14);
        sViewsWithIds.put(R.id.room_description_invitation_link_border, 15);
        sViewsWithIds.put(R.id.room_description_invitation_link_title, 16);
        sViewsWithIds.put(R.id.room_description_invitation_link_copy, 17);
        sViewsWithIds.put(R.id.room_description_invitation_link_share, 18);
    }

    /**
     * Starts with all bits set; the invalidateAll call in the constructor then narrows it to 0x40.
     */
    public long mDirtyFlags = -1L;
    /**
     * Kept in this class rather than in the base class; its visibility follows isReadOnly.
     */
    public final Group readOnlyGroup;

    public ActivityRoomDescriptionBindingImpl(View root) {
        // The 19 slots cover indices 0 to 18.
        this(root, ViewDataBinding.mapBindings(null, root, 19, null, sViewsWithIds));
    }
    private ActivityRoomDescriptionBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (LinearLayout) bindings[4]
            , (View) bindings[14]
            , (View) bindings[15]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[18]
            , (Flow) bindings[3]
            , (ShapeableImageView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Flow) bindings[11]
            , (ScrollView) bindings[8]
            , (Toolbar) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 6 is a tag-found view that only this class keeps.
        this.readOnlyGroup = (Group) bindings[6];
        this.readOnlyGroup.setTag(null);
        this.roomDescriptionDescriptionLayout.setTag(null);
        this.roomDescriptionInvitationLinkSetting.setTag(null);
        this.linkFlow.setTag(null);
        this.roomNameText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask that executeBindings tests (0x61, 0x62, 0x64, 0x68 and 0x70),
            // so on its own it recomputes and reapplies every value.
            mDirtyFlags = 0x40L;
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            this.viewModel = (RoomDescriptionViewModel) variable;
            // A new view model invalidates everything, so on the next pass all five slots are
            // registered against its flows and LiveData.
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // Marks the dirty flag of the observable that reported a change
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // The slot numbers match the registration calls in executeBindings, and each maps to
            // one bit from 0x1 to 0x10; unknown slots return false.
            switch (localFieldId) {
                case 0 :
                    return onChangeViewModelIsEditEnabled((StateFlow) object, fieldId);
                case 1 :
                    return onChangeViewModelRoomObserver((LiveData) object, fieldId);
                case 2 :
                    return onChangeViewModelHasDescription((StateFlow) object, fieldId);
                case 3 :
                    return onChangeViewModelRoomName((StateFlow) object, fieldId);
                case 4 :
                    return onChangeViewModelIsReadOnly((StateFlow) object, fieldId);
            }
        return false;
    }
    private boolean onChangeViewModelIsEditEnabled(StateFlow viewModelIsEditEnabled, int fieldId) {
        // Only field id 0 marks the bit; any other id is reported as no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomObserver(LiveData viewModelRoomObserver, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDescription(StateFlow viewModelHasDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomName(StateFlow viewModelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReadOnly(StateFlow viewModelIsReadOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: updates that arrive while views are being set add
            // new bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
        RoomDescriptionViewModel viewModel = this.viewModel;
        int viewModelIsEditEnabledViewVISIBLEViewGONE;
        int viewModelHasDescriptionViewVISIBLEViewGONE;
        int viewModelHasDescriptionViewGONEViewVISIBLE;
        String viewModelRoomNameValue;
        String viewModelRoomObserverValue;
        int viewModelIsReadOnlyViewVISIBLEViewGONE;

        // 0x7f covers every bit that a change or a full rebind can set; when none of them is set,
        // the final else fills in defaults and no setter runs, because each setter mask lies
        // inside 0x7f.
        if ((dirtyFlags & 0x7fL) != 0) {
            // canInvite is recomputed when the flags hit 0x61, for example its own bit 0x1 or the
            // full-rebind bit 0x40; flags of 0x8 alone skip it.
            long editFlags = dirtyFlags & 0x61L;
            int gone = View.GONE;
            if (editFlags != 0) {
                StateFlow viewModelIsEditEnabled;
                if (viewModel != null) {
                    // read viewModel.canInvite
                    viewModelIsEditEnabled = viewModel.getCanInvite();
                } else {
                    viewModelIsEditEnabled = null;
                }
                // Points slot 0 at the current canInvite flow, or clears the slot when there is no
                // view model; emissions then come back as onFieldChange case 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsEditEnabled);
                // A null view model or null value reads as false, which hides the link setting button.
                boolean isEditEnabled = ViewDataBinding.safeUnbox(
                        viewModelIsEditEnabled != null ? (Boolean) viewModelIsEditEnabled.getValue() : null);
                if (editFlags != 0) {
                    dirtyFlags |= isEditEnabled ? 256L : 128L;
                }
                if (!isEditEnabled) {
                    viewModelIsEditEnabledViewVISIBLEViewGONE = View.GONE;
                } else {
                    viewModelIsEditEnabledViewVISIBLEViewGONE = View.VISIBLE;
                }
            } else {
                // Placeholder only: the setter for the link setting button checks the same 0x61
                // mask, so it runs only after the branch above has run.
                viewModelIsEditEnabledViewVISIBLEViewGONE = 0;
            }

            if ((dirtyFlags & 0x62L) != 0) {
                    LiveData viewModelRoomObserver;
                    if (viewModel != null) {
                        // read viewModel.descriptionLiveData
                        viewModelRoomObserver = viewModel.getDescriptionLiveData();
                    } else {
                        viewModelRoomObserver = null;
                    }
                    // This LiveData goes through updateLiveDataRegistration, while the four
                    // StateFlows use updateStateFlowRegistration; all five report back through
                    // onFieldChange with their slot number.
                    updateLiveDataRegistration(1, viewModelRoomObserver);
                    if (viewModelRoomObserver != null) {
                        viewModelRoomObserverValue = (String) viewModelRoomObserver.getValue();
                    } else {
                        // With no view model, null is carried through and passed on to setText.
                        viewModelRoomObserverValue = null;
                    }
                } else {
                    viewModelRoomObserverValue = null;
                }

            long descriptionFlags = dirtyFlags & 0x64L;
            if (descriptionFlags != 0) {
                    StateFlow viewModelHasDescription;
                    if (viewModel != null) {
                        // read viewModel.hasDescription
                        viewModelHasDescription = viewModel.getHasDescription();
                    } else {
                        viewModelHasDescription = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelHasDescription);
                    // A null flow or value reads as false; for example, false gives GONE for the
                    // description layout and VISIBLE for linkFlow.
                    boolean hasDescription = ViewDataBinding.safeUnbox(
                            viewModelHasDescription != null ? (Boolean) viewModelHasDescription.getValue() : null);
                if (descriptionFlags != 0) {
                    dirtyFlags |= hasDescription ? 17408L : 8704L;
                }
                    // The two results are opposite, so exactly one of roomDescriptionDescriptionLayout and linkFlow
                    // is visible once this branch has run.
                    viewModelHasDescriptionViewVISIBLEViewGONE = hasDescription ? View.VISIBLE : View.GONE;
                    if (hasDescription) {
                        viewModelHasDescriptionViewGONEViewVISIBLE = View.GONE;
                    } else {
                        viewModelHasDescriptionViewGONEViewVISIBLE = View.VISIBLE;
                    }
                } else {
                    viewModelHasDescriptionViewVISIBLEViewGONE = 0;
                    viewModelHasDescriptionViewGONEViewVISIBLE = 0;
                }

            if ((dirtyFlags & 0x68L) != 0) {
                    StateFlow viewModelRoomName;
                    if (viewModel != null) {
                        // read viewModel.roomName
                        viewModelRoomName = viewModel.getRoomName();
                    } else {
                        viewModelRoomName = null;
                    }
                    // Slot 3 tracks the roomName flow; its value reaches a view through the block
                    // below that checks mask 0x68.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelRoomName);
                    if (viewModelRoomName != null) {
                        viewModelRoomNameValue = (String) viewModelRoomName.getValue();
                    } else {
                        viewModelRoomNameValue = null;
                    }
                } else {
                    viewModelRoomNameValue = null;
                }

            long readOnlyFlags = dirtyFlags & 0x70L;
            if (readOnlyFlags != 0) {
                    StateFlow viewModelIsReadOnly;
                    if (viewModel != null) {
                        // read viewModel.isReadOnly
                        viewModelIsReadOnly = viewModel.isReadOnly();
                    } else {
                        viewModelIsReadOnly = null;
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelIsReadOnly);
                    // Worked case: true gives VISIBLE for readOnlyGroup, while false or a missing
                    // flow gives GONE.
                    boolean isReadOnly = ViewDataBinding.safeUnbox(
                            viewModelIsReadOnly != null ? (Boolean) viewModelIsReadOnly.getValue() : null);
                if (readOnlyFlags != 0) {
                    dirtyFlags |= isReadOnly ? 4096L : 2048L;
                }
                    viewModelIsReadOnlyViewVISIBLEViewGONE = isReadOnly ? View.VISIBLE : gone;
                } else {
                    viewModelIsReadOnlyViewVISIBLEViewGONE = 0;
                }
            } else {
                viewModelRoomObserverValue = null;
                viewModelIsEditEnabledViewVISIBLEViewGONE = 0;
                viewModelIsReadOnlyViewVISIBLEViewGONE = 0;
                viewModelHasDescriptionViewVISIBLEViewGONE = 0;
                viewModelRoomNameValue = null;
                viewModelHasDescriptionViewGONEViewVISIBLE = 0;
            }
        // The setters run only after every value has been computed, and each one uses the same
        // mask as the block that computed its value.
        if ((dirtyFlags & 0x70L) != 0) {
            this.readOnlyGroup.setVisibility(viewModelIsReadOnlyViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.roomDescriptionDescriptionLayout.setVisibility(viewModelHasDescriptionViewVISIBLEViewGONE);
            this.linkFlow.setVisibility(viewModelHasDescriptionViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.roomDescriptionInvitationLinkSetting.setVisibility(viewModelIsEditEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.roomNameText, viewModelRoomObserverValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionText, viewModelRoomNameValue);
        }
    }
}
