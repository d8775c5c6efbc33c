/*
 * Keeps the room description views in step with their view model by recording changed inputs as
 * bits in mDirtyFlags and redrawing only the views that depend on them. e() passes each observable
 * of the model to ViewDataBindingKtx.a or w() with a local field id from 0 to 4, and q()
 * dispatches change reports by those same ids to handlers that set one bit each. setViewModel sets
 * the view-model bit and n() sets the full-rebind bit. e() then takes and clears the bits, reads
 * the current values and writes them onto the matching views. Every change to mDirtyFlags after
 * construction happens inside synchronized(this).
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.LiveData;

import com.pelnorel.android.shard.viewmodel.RoomDescriptionViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityRoomDescriptionBindingImpl extends ActivityRoomDescriptionBinding  {

    /**
     * Maps the layout ids of views that e() never writes to onto slots 7 to 18 of the bindings
     * array. Slots 0 to 6 hold the bound views, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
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
     * This Group sits in slot 6 and its visibility follows the model's noDescription flow. The
     * parent class has no field for it, so only this class holds it.
     */
    public final Group mboundView6;

    /**
     * The bindings array passed on has 19 entries, covering slot 0 through 18, which is the
     * highest slot in sViewsWithIds.
     */
    public ActivityRoomDescriptionBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.p(bindingComponent, root, 19, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and hands the views to the parent in the parent's parameter
     * order. If a layout change moves a view to another slot, this mapping must change with it.
     */
    private ActivityRoomDescriptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[4]
            , (View) bindings[14]
            , (View) bindings[15]
            , (MaterialButton) bindings[17]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[18]
            , (Flow) bindings[3]
            , (ImageView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Flow) bindings[11]
            , (ScrollView) bindings[8]
            , (Toolbar) bindings[7]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.descriptionLayout.setTag(null);
        this.actionButton.setTag(null);
        this.linkActionsFlow.setTag(null);
        this.roomName.setTag(null);
        this.description.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so it can be read back with
        // getTag(R.id.dataBinding).
        root.setTag(R.id.dataBinding, this);
        // Runs after every field is assigned. The field initializer had set all bits, and n()
        // narrows that to 0x40, which every mask in e() contains, so the first pass fills all
        // bound views.
        n();
    }

    /**
     * Overwriting the flags with 0x40, rather than ORing into them, loses nothing, because each
     * mask in e() includes that bit.
     */
    @Override
    public final void n() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
     * The 0x20 bit is in every inner mask of e(), so replacing the model refreshes all five bound
     * values. With a null model, e() finds every observable null.
     */
    @Override
    public final void setViewModel(RoomDescriptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        b(15);
        s();
    }

    /**
     * The local field ids are the ones e() passes with each observable: 0 showActions, 1 roomName,
     * 2 hasDescription, 3 description, 4 noDescription. An unknown id returns false and marks
     * nothing.
     */
    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowActions((StateFlow) object, fieldId);
            case 1 :
                return onChangeViewModelRoomName((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelHasDescription((StateFlow) object, fieldId);
            case 3 :
                return onChangeViewModelDescription((LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelNoDescription((StateFlow) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below acts only on fieldId 0, where it sets its own bit and returns true. For
     * example, a room name change arrives as q(1, 0, liveData) and sets 0x2. The next e() then
     * runs only the 0x62 blocks and rewrites just the roomName text.
     */
    private boolean onChangeViewModelShowActions(StateFlow ViewModelShowActions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRoomName(LiveData ViewModelRoomName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasDescription(StateFlow ViewModelHasDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDescription(LiveData ViewModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoDescription(StateFlow ViewModelNoDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two stages: it computes each value whose mask matches, then applies values to views
     * under the same masks. A view is therefore written only in a pass that freshly computed its
     * value, and never with the zero or null defaults.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        // Taking and clearing the bits in one locked step means a change reported while this
        // method runs sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RoomDescriptionViewModel viewModel = mViewModel;
        int actionButtonVisibility = 0;
        String viewModelRoomNameValue = null;
        int descriptionLayoutVisibility = 0;
        int linkActionsFlowVisibility = 0;
        String viewModelDescriptionValue = null;
        int noDescriptionGroupVisibility = 0;

        // 0x7f is the union of all seven bits. Each inner mask joins one field bit with 0x20 and
        // 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                StateFlow<Boolean> viewModelShowActions = null;
                if (viewModel != null) {
                    viewModelShowActions = viewModel.showActions;
                }
                // Passes the flow under id 0, which q() maps back to the showActions handler. The
                // call happens even when the flow is null.
                ViewDataBindingKtx.a(this, 0, viewModelShowActions);
                boolean showActions = ViewDataBinding.t(viewModelShowActions != null ? viewModelShowActions.getValue() : null);
                dirtyFlags |= showActions ? 0x100L : 0x80L;
                actionButtonVisibility = showActions ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                CoroutineLiveData viewModelRoomName = null;
                if (viewModel != null) {
                    viewModelRoomName = viewModel.roomName;
                }
                w(1, viewModelRoomName);
                if (viewModelRoomName != null) {
                    viewModelRoomNameValue = (String) viewModelRoomName.d();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                StateFlow<Boolean> viewModelHasDescription = null;
                if (viewModel != null) {
                    viewModelHasDescription = viewModel.hasDescription;
                }
                ViewDataBindingKtx.a(this, 2, viewModelHasDescription);
                boolean hasDescription = ViewDataBinding.t(viewModelHasDescription != null ? viewModelHasDescription.getValue() : null);
                if (hasDescription) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
                // One flag drives two views in opposite directions. When hasDescription is true,
                // the description layout shows and the link-actions flow is GONE; when it is
                // false, the reverse holds.
                descriptionLayoutVisibility = hasDescription ? View.VISIBLE : View.GONE;
                linkActionsFlowVisibility = hasDescription ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                CoroutineLiveData viewModelDescription = null;
                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                }
                w(3, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionValue = (String) viewModelDescription.d();
                }
            }
            // noDescription is a separate flow from hasDescription, so the Group and the
            // description layout each follow their own value and are not tied to opposite states.
            if ((dirtyFlags & 0x70L) != 0) {
                StateFlow<Boolean> viewModelNoDescription = null;
                if (viewModel != null) {
                    viewModelNoDescription = viewModel.noDescription;
                }
                ViewDataBindingKtx.a(this, 4, viewModelNoDescription);
                Boolean viewModelNoDescriptionValue = null;
                if (viewModelNoDescription != null) {
                    viewModelNoDescriptionValue = viewModelNoDescription.getValue();
                }
                boolean noDescription = ViewDataBinding.t(viewModelNoDescriptionValue);
                dirtyFlags |= noDescription ? 0x1000L : 0x800L;
                noDescriptionGroupVisibility = noDescription ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x70L) != 0) {
            this.mboundView6.setVisibility(noDescriptionGroupVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.descriptionLayout.setVisibility(descriptionLayoutVisibility);
            this.linkActionsFlow.setVisibility(linkActionsFlowVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.actionButton.setVisibility(actionButtonVisibility);
        }
        // The text may be null when the model or its LiveData is absent.
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.b(this.roomName, viewModelRoomNameValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            TextViewBindingAdapter.b(this.description, viewModelDescriptionValue);
        }
    }
    // Dirty bits: 0x1 showActions, 0x2 roomName, 0x4 hasDescription, 0x8 description,
    // 0x10 noDescription, 0x20 view model, 0x40 full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
