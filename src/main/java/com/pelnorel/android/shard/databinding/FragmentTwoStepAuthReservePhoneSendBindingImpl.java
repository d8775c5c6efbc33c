/*
 * Binds phoneText two-way to the view model's loginStatus LiveData. The LiveData value is written
 * into the text view, and typed text is written back by an InverseBindingListener. Dirty bits
 * track loginStatus changes (0x1), a new view model (0x2) and invalidateAll (0x4). executeBindings
 * reads and clears these bits, refreshes the text when any bit is set, and installs the text
 * watcher only on invalidateAll. The send button is held here only as a handle.
 */
package com.pelnorel.android.shard.databinding;

import com.pelnorel.android.shard.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentTwoStepAuthReservePhoneSendBindingImpl extends FragmentTwoStepAuthReservePhoneSendBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Copies the current phoneText text into loginStatus; with no view model or no LiveData, the
     * edit is dropped. The resulting LiveData change sets 0x1 and the text is written back, which
     * TextViewBindingAdapter.setText skips when the text is unchanged.
     */
    public final InverseBindingListener phoneTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.loginStatus.getValue()
            //         is viewModel.loginStatus.setValue(text)
            String text = TextViewBindingAdapter.getTextString(phoneText);
            TwoStepAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelLoginStatus = viewModel.getLoginStatus();
                if (viewModelLoginStatus != null) {
                    viewModelLoginStatus.setValue(text);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.getLoginStatus()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.two_step_auth_reserve_phone_sms_send, 2);
        sViewsWithIds.put(R.id.two_step_auth_space, 3);
    }

    public FragmentTwoStepAuthReservePhoneSendBindingImpl(View view, DataBindingComponent component) {
        // Four slots: 0 is the root scroll view, 1 the tagged phone text, and 2–3 the views mapped
        // by ID.
        this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private FragmentTwoStepAuthReservePhoneSendBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        super(component, view
            , (TextView) bindings[1]
            , (MaterialButton) bindings[2]
            );
        Space space = (Space) bindings[3];
        ((ScrollView) bindings[0]).setTag(null);
        this.phoneText.setTag(null);
        // Records this binding on the root view, after the tags of the root and phone text are
        // cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under the lock keeps a change that lands mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TwoStepAuthViewModel viewModel = mViewModel;
        // 0x7 covers all three bits, so any pending change refreshes the text. For example,
        // setViewModel gives 0x2 & 0x7 = 2.
        long loginStatusFlags = dirtyFlags & 0x7L;
        String viewModelLoginStatusGetValue = null;
        if (loginStatusFlags != 0L) {
            MutableLiveData<String> viewModelLoginStatus;
            if (viewModel != null) {
                viewModelLoginStatus = viewModel.getLoginStatus();
            } else {
                viewModelLoginStatus = null;
            }
            // Slot 0 is the id that onFieldChange checks. Re-registering on each pass moves
            // observation to the current view model's LiveData, or clears it when there is none.
            updateLiveDataRegistration(0, viewModelLoginStatus);
            if (viewModelLoginStatus != null) {
                viewModelLoginStatusGetValue = viewModelLoginStatus.getValue();
            }
        }
        if (loginStatusFlags != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, viewModelLoginStatusGetValue);
        }
        // Only 0x4 attaches the watcher. The listener reads mViewModel itself, so a new view model
        // needs no new watcher.
        if ((dirtyFlags & 0x4L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.phoneText, null, null, null, phoneTextandroidTextAttrChanged);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which falls inside the 0x7 mask and also triggers
            // the watcher setup.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((TwoStepAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData viewModelLoginStatus = (MutableLiveData) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(TwoStepAuthViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
