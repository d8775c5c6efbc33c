/*
 * Binds six MutableLiveData fields of a TaskAddViewModel to a status TextView, a date TextView, a
 * SwitchMaterial and their ConstraintLayout container. Each change is kept as one bit in
 * mDirtyFlags: q sets bits 0x1 to 0x20 when an observed LiveData reports a change, setViewModel
 * sets 0x40, and invalidateAll sets 0x80. executeBindings then takes and clears those bits,
 * re-reads only the LiveData whose own bit or one of the two shared bits is set, re-registers
 * their observers, and pushes the values into the views. The constructor ends with invalidateAll,
 * so the first pass writes every view.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.TaskAddViewModel;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.ecstudio.chatworkandroid.R;

public class ViewTaskAddLimitBindingViImpl extends ViewTaskAddLimitBinding {

    /**
     * Maps the ids of the icon and the flexbox wrapper to binding slots 4 and 5, so mapBindings
     * can find these views by id.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.task_add_task_limit_icon, 4);
        sViewsWithIds.put(R.id.task_add_limit_wrapper, 5);
    }

    /**
     * Bits 0x1 to 0x20 mark the six LiveData fields in the order of their local ids, 0x40 marks a
     * new view model, and 0x80 marks a full refresh; guard with this object's lock.
     */
    public long mDirtyFlags = -1L;

    public ViewTaskAddLimitBindingViImpl(View root, DataBindingComponent bindingComponent) {
        // The bindings array has six slots: 0 to 3 go to the super constructor and 4 to 5 are
        // filled through sViewsWithIds.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // bindings are mapped once and handed to the super constructor
    private ViewTaskAddLimitBindingViImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1],
                (SwitchMaterial) bindings[3], (TextView) bindings[2]);
        // views that are only type-checked, they take no bindings
        FlexboxLayout limitWrapper = (FlexboxLayout) bindings[5];
        ImageView limitIcon = (ImageView) bindings[4];
        // The tags are reset once the views are in the bindings array, leaving the views untagged.
        limitLayout.setTag(null);
        limitDate.setTag(null);
        view3.setTag(null);
        limitStatus.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets the data binding library
        // find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public final boolean hasPendingBindings() {
        // Any set bit, including the initial 0x80, means executeBindings still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 is part of every mask in executeBindings and
            // so already forces every view to refresh.
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        long dirtyFlag;
        // The local id is the slot passed to updateLiveDataRegistration, and each id n maps to bit
        // 1 << n; for example a change from isSending, registered as slot 2, sets 0x4.
        switch (localFieldId) {
            case 0:
                dirtyFlag = 0x1L;
                break;
            case 1:
                dirtyFlag = 0x2L;
                break;
            case 2:
                dirtyFlag = 0x4L;
                break;
            case 3:
                dirtyFlag = 0x8L;
                break;
            case 4:
                dirtyFlag = 0x10L;
                break;
            case 5:
                dirtyFlag = 0x20L;
                break;
            default:
                return false;
        }
        MutableLiveData liveData = (MutableLiveData) object;
        // Only fieldId 0 marks the binding dirty and returns true; any other field id leaves the
        // flags as they were.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= dirtyFlag;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TaskAddViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 is part of every mask, so the next pass re-reads all six LiveData fields
            // from the new view model and moves the observers to them.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TaskAddViewModel viewModel = this.viewModel;

        String viewModelLimitLabelValue;
        int limitStatusTextColor;
        int limitStatusVisibility;
        String viewModelDateLabelValue;
        boolean viewModelIsDateLimitVisibleValue;
        boolean isEnabled;

        // 0xff covers the six LiveData bits plus 0x40 and 0x80; if none is set, nothing is read
        // and the defaults below are never applied.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is the field's own bit plus 0xc0, for example 0xc1 is 0x1 for limitLabel
            // plus 0x40 and 0x80.
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.limitLabel
                MutableLiveData<String> viewModelLimitLabel;
                if (viewModel != null) {
                    viewModelLimitLabel = viewModel.limitLabel;
                } else {
                    viewModelLimitLabel = null;
                }
                // Registering under slot 0 ties later changes of limitLabel to bit 0x1 through q;
                // with a null view model the slot is given null.
                updateLiveDataRegistration(0, viewModelLimitLabel);
                if (viewModelLimitLabel != null) {
                    viewModelLimitLabelValue = viewModelLimitLabel.getValue();
                } else {
                    viewModelLimitLabelValue = null;
                }
            } else {
                viewModelLimitLabelValue = null;
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.isTimeLimitSet
                MutableLiveData<Boolean> viewModelIsTimeLimitSet;
                if (viewModel != null) {
                    viewModelIsTimeLimitSet = viewModel.isTimeLimitSet;
                } else {
                    viewModelIsTimeLimitSet = null;
                }
                updateLiveDataRegistration(1, viewModelIsTimeLimitSet);
                // safeUnbox turns a null value or a missing LiveData into false, so the dimmer
                // color is used until isTimeLimitSet holds true.
                boolean timeLimitSet = ViewDataBinding.safeUnbox(
                        viewModelIsTimeLimitSet != null ? viewModelIsTimeLimitSet.getValue() : null);
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (timeLimitSet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // With isTimeLimitSet true the status text uses gray_085_white_alpha_85, otherwise
                // gray_055_white_alpha_55, both resolved against limitStatus.
                limitStatusTextColor = timeLimitSet
                        ? ViewDataBinding.getColorFromResource(limitStatus, R.color.gray_085_white_alpha_85)
                        : ViewDataBinding.getColorFromResource(limitStatus, R.color.gray_055_white_alpha_55);
            } else {
                limitStatusTextColor = 0;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read !viewModel.isSending
                MutableLiveData<Boolean> viewModelIsSending;
                if (viewModel != null) {
                    viewModelIsSending = viewModel.isSending;
                } else {
                    viewModelIsSending = null;
                }
                updateLiveDataRegistration(2, viewModelIsSending);
                // Enabled is the inverse of isSending: a null value unboxes to false, so the
                // controls stay enabled until sending is true.
                isEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        viewModelIsSending != null ? viewModelIsSending.getValue() : null));
            } else {
                isEnabled = false;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.isDateLimitEnabled
                MutableLiveData<Boolean> viewModelIsDateLimitEnabled;
                if (viewModel != null) {
                    viewModelIsDateLimitEnabled = viewModel.isDateLimitEnabled;
                } else {
                    viewModelIsDateLimitEnabled = null;
                }
                updateLiveDataRegistration(3, viewModelIsDateLimitEnabled);
                boolean dateLimitEnabled = ViewDataBinding.safeUnbox(
                        viewModelIsDateLimitEnabled != null ? viewModelIsDateLimitEnabled.getValue() : null);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (dateLimitEnabled) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // isDateLimitEnabled true shows limitStatus; false or null removes it from layout
                // with GONE.
                limitStatusVisibility = dateLimitEnabled ? View.VISIBLE : View.GONE;
            } else {
                limitStatusVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.isDateLimitVisible
                MutableLiveData<Boolean> viewModelIsDateLimitVisible;
                if (viewModel != null) {
                    viewModelIsDateLimitVisible = viewModel.isDateLimitVisible;
                } else {
                    viewModelIsDateLimitVisible = null;
                }
                updateLiveDataRegistration(4, viewModelIsDateLimitVisible);
                // A null value leaves the switch unchecked.
                viewModelIsDateLimitVisibleValue = ViewDataBinding.safeUnbox(
                        viewModelIsDateLimitVisible != null ? viewModelIsDateLimitVisible.getValue() : null);
            } else {
                viewModelIsDateLimitVisibleValue = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.dateLabel
                MutableLiveData<String> viewModelDateLabel;
                if (viewModel != null) {
                    viewModelDateLabel = viewModel.dateLabel;
                } else {
                    viewModelDateLabel = null;
                }
                updateLiveDataRegistration(5, viewModelDateLabel);
                if (viewModelDateLabel != null) {
                    viewModelDateLabelValue = viewModelDateLabel.getValue();
                } else {
                    viewModelDateLabelValue = null;
                }
            } else {
                viewModelDateLabelValue = null;
            }
        } else {
            // These defaults only satisfy definite assignment; every write below is guarded by a
            // mask that this branch never meets.
            viewModelIsDateLimitVisibleValue = false;
            viewModelLimitLabelValue = null;
            limitStatusTextColor = 0;
            limitStatusVisibility = 0;
            isEnabled = false;
            viewModelDateLabelValue = null;
        }
        // The writes below use the same masks as the reads, so a view is touched only when its
        // source or the whole model changed.
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.b(limitStatus, viewModelLimitLabelValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            limitStatus.setVisibility(limitStatusVisibility);
        }
        // The container and the switch share the one isEnabled value, so they are enabled and
        // disabled together.
        if ((dirtyFlags & 0xc4L) != 0) {
            this.limitLayout.setEnabled(isEnabled);
            view3.setEnabled(isEnabled);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // The switch's checked state follows isDateLimitVisible.
            CompoundButtonBindingAdapter.setChecked(view3, viewModelIsDateLimitVisibleValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.b(limitDate, viewModelDateLabelValue);
        }
        // Color is applied only when isTimeLimitSet, the view model or a full refresh triggered
        // it.
        if ((dirtyFlags & 0xc2L) != 0) {
            limitStatus.setTextColor(limitStatusTextColor);
        }
    }
}
