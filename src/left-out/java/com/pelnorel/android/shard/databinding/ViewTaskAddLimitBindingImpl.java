/*
 * Concrete binding that mirrors six LiveData values of a TaskAddViewModel onto the limit row.
 * mDirtyFlags is a bit set. Bits 1, 2, 4, 8, 16 and 32 mark changes to timeLabel, isTimeLimitSet,
 * isSending, isDateLimitEnabled, isDateLimitVisible and dateLabel, bit 64 marks a new view model
 * and bit 128 the pass after n(). Change callbacks reach q(), which routes by local id to an
 * onChange method that sets one bit. e() takes and clears the bits under the lock, re-reads only
 * the LiveData whose masks match and writes the results to the views.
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

public class ViewTaskAddLimitBindingImpl extends ViewTaskAddLimitBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public final boolean q(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeTimeLabel((MutableLiveData) object, fieldId);
            case 1:
                return onChangeIsTimeLimitSet((MutableLiveData) object, fieldId);
            case 2:
                return onChangeIsSending((MutableLiveData) object, fieldId);
            case 3:
                return onChangeIsDateLimitEnabled((MutableLiveData) object, fieldId);
            case 4:
                return onChangeIsDateLimitVisible((MutableLiveData) object, fieldId);
            case 5:
                return onChangeDateLabel((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    public ViewTaskAddLimitBindingImpl(View view, DataBindingComponent dataBindingComponent) {
        // Six slots: 0 to 3 are tagged views, and 4 and 5 come from the ids in sViewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.p(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    // Takes the bindings mapped before the superclass constructor runs
    private ViewTaskAddLimitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in field order: the switch is slot 3 and the status text is slot 2.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (TextView) bindings[1], (SwitchMaterial) bindings[3], (TextView) bindings[2]);
        FlexboxLayout limitWrapper = (FlexboxLayout) bindings[5];
        ImageView limitIcon = (ImageView) bindings[4];
        // All bits are set until n() below replaces them with 128, so the first pass refreshes
        // every group.
        this.mDirtyFlags = -1L;
        this.constraintLayout.setTag(null);
        this.limitTitle.setTag(null);
        this.limitSwitch.setTag(null);
        this.limitStatus.setTag(null);
        root.setTag(R.id.dataBinding, this);
        n();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void e() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a change arriving mid-pass sets fresh
        // bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The field is read once, so a setViewModel call during the pass cannot mix two models. A
        // null model gives null LiveData and null labels.
        TaskAddViewModel taskAddViewModel = this.viewModel;
        // These are defaults for the groups below; a view is written only when its group's mask
        // matches.
        int statusVisibility = 0;
        boolean limitEnabled = false;
        int statusColor = 0;
        boolean limitChecked = false;
        String timeLabelText = null;
        String dateLabelText = null;
        // 255 covers bits 1 to 128, so this block runs when any input or the view model has
        // changed.
        if ((255 & dirtyFlags) != 0) {
            // 193 is 128 + 64 + 1. For example, flags of 64 give 64 & 193 = 64, so a new model
            // makes the time label be read again.
            if ((dirtyFlags & 193) != 0) {
                MutableLiveData<String> timeLabel;
                if (taskAddViewModel != null) {
                    timeLabel = taskAddViewModel.timeLabel;
                } else {
                    timeLabel = null;
                }
                // Passes timeLabel to w under local id 0, the id that q() routes to
                // onChangeTimeLabel.
                w(0, timeLabel);
                if (timeLabel != null) {
                    timeLabelText = timeLabel.d();
                }
            }
            if ((dirtyFlags & 194) != 0) {
                MutableLiveData<Boolean> isTimeLimitSet;
                if (taskAddViewModel != null) {
                    isTimeLimitSet = taskAddViewModel.isTimeLimitSet;
                } else {
                    isTimeLimitSet = null;
                }
                w(1, isTimeLimitSet);
                int setColor = 0;
                // timeLimitSet is t applied to the LiveData value, or to null when the model or
                // the LiveData is missing.
                boolean timeLimitSet = ViewDataBinding.t(isTimeLimitSet != null ? isTimeLimitSet.d() : null);
                if ((dirtyFlags & 194) != 0) {
                    if (timeLimitSet) {
                        dirtyFlags |= 2048;
                    } else {
                        dirtyFlags |= 1024;
                    }
                }
                // A set time limit gives the status text gray_085_white_alpha_85; otherwise it
                // gets gray_055_white_alpha_55.
                if (timeLimitSet) {
                    setColor = ViewDataBinding.i(this.limitStatus, R.color.gray_085_white_alpha_85);
                }
                if (!timeLimitSet) {
                    statusColor = ViewDataBinding.i(this.limitStatus, R.color.gray_055_white_alpha_55);
                } else {
                    statusColor = setColor;
                }
            }
            if ((dirtyFlags & 196) != 0) {
                MutableLiveData<Boolean> isSending;
                if (taskAddViewModel != null) {
                    isSending = taskAddViewModel.isSending;
                } else {
                    isSending = null;
                }
                w(2, isSending);
                // limitEnabled is the negation of t on isSending's value, passed through t again.
                limitEnabled = ViewDataBinding.t(!ViewDataBinding.t(isSending != null ? isSending.d() : null));
            }
            if ((dirtyFlags & 200) != 0) {
                MutableLiveData<Boolean> isDateLimitEnabled;
                if (taskAddViewModel != null) {
                    isDateLimitEnabled = taskAddViewModel.isDateLimitEnabled;
                } else {
                    isDateLimitEnabled = null;
                }
                w(3, isDateLimitEnabled);
                boolean dateLimitEnabled = ViewDataBinding.t(isDateLimitEnabled != null ? isDateLimitEnabled.d() : null);
                if ((dirtyFlags & 200) != 0) {
                    if (dateLimitEnabled) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                // statusVisibility stays 0 (View.VISIBLE) when the date limit is enabled and
                // becomes 4 (View.INVISIBLE) otherwise, so the status keeps its layout space.
                if (!dateLimitEnabled) {
                    statusVisibility = 4;
                }
            }
            if ((dirtyFlags & 208) != 0) {
                MutableLiveData<Boolean> isDateLimitVisible;
                if (taskAddViewModel != null) {
                    isDateLimitVisible = taskAddViewModel.isDateLimitVisible;
                } else {
                    isDateLimitVisible = null;
                }
                w(4, isDateLimitVisible);
                // The switch's checked state follows isDateLimitVisible, not isDateLimitEnabled.
                limitChecked = ViewDataBinding.t(isDateLimitVisible != null ? isDateLimitVisible.d() : null);
            }
            if ((dirtyFlags & 224) != 0) {
                MutableLiveData<String> dateLabel;
                if (taskAddViewModel != null) {
                    dateLabel = taskAddViewModel.dateLabel;
                } else {
                    dateLabel = null;
                }
                w(5, dateLabel);
                if (dateLabel != null) {
                    dateLabelText = dateLabel.d();
                }
            }
        }
        // Writes use the same masks as the reads, so a view changes only when its input's bit, 64
        // or 128 is set. The row and the switch share the isSending result.
        if ((196 & dirtyFlags) != 0) {
            this.constraintLayout.setEnabled(limitEnabled);
            this.limitSwitch.setEnabled(limitEnabled);
        }
        if ((224 & dirtyFlags) != 0) {
            // The title shows dateLabel, and the status below shows timeLabel.
            TextViewBindingAdapter.b(this.limitTitle, dateLabelText);
        }
        if ((dirtyFlags & 208) != 0) {
            CompoundButtonBindingAdapter.a(this.limitSwitch, limitChecked);
        }
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.b(this.limitStatus, timeLabelText);
        }
        if ((194 & dirtyFlags) != 0) {
            // The colour and the visibility of limitStatus depend on different bits, 2 and 8, so
            // one can change without the other.
            this.limitStatus.setTextColor(statusColor);
        }
        if ((dirtyFlags & 200) != 0) {
            this.limitStatus.setVisibility(statusVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void n() {
        synchronized (this) {
            // 128 alone matches every mask in e(), so the pass after this rebuilds the whole row.
            this.mDirtyFlags = 128L;
        }
        s();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean l() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // com.pelnorel.android.shard.databinding.ViewTaskAddLimitBinding
    public final void setViewModel(TaskAddViewModel taskAddViewModel) {
        // The field is assigned before bit 64 is raised, so the pass reads the new model. Because
        // 64 is in every mask, all six LiveData are read and passed to w again.
        this.viewModel = taskAddViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        b(24);
        s();
    }

    /**
     * Each onChange method sets its bit only for fieldId 0 and returns whether it did so; other
     * field ids leave the flags unchanged.
     */
    private boolean onChangeTimeLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsTimeLimitSet(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsSending(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsDateLimitEnabled(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIsDateLimitVisible(MutableLiveData<Boolean> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDateLabel(MutableLiveData<String> mutableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    static {
        // Maps the icon and wrapper ids to slots 4 and 5, the indices the constructor casts to
        // ImageView and FlexboxLayout.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.task_add_task_limit_icon, 4);
        sViewsWithIds.put(R.id.task_add_limit_wrapper, 5);
    }
}
