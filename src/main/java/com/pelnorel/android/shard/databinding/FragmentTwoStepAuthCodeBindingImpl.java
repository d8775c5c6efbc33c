/*
 * Binds the two-step code screen to a TwoStepAuthViewModel: the next button is enabled while
 * isLoading is true, the support button's visibility follows isError, and code input and message
 * fill the two text views. Both text views are two-way, each with its own listener that writes
 * edits back to a view-model LiveData. Change callbacks and setViewModel set bits in dirtyFlags
 * under the instance lock and request a rebind; executeBindings then handles only the fields whose
 * bits are set. Bits here are 0x1 isLoading, 0x2 message, 0x4 isError, 0x8 codeInput, 0x10 view
 * model and 0x20 full invalidation.
 */
package com.pelnorel.android.shard.databinding;

import com.pelnorel.android.shard.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentTwoStepAuthCodeBindingImpl extends FragmentTwoStepAuthCodeBinding  {

    /**
     * Slots 5 to 8 are found by view id; slots 0 to 4, whose tags the constructor clears, are not
     * in the map.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.two_step_auth_lock_image_view, 5);
        viewIndexMap.put(R.id.two_step_auth_code_underline, 6);
        viewIndexMap.put(R.id.two_step_auth_space, 7);
        viewIndexMap.put(R.id.two_step_auth_backup_code, 8);
    }
    // Writes the edited code text back into the view model
    public final InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(codeEditText);
            TwoStepAuthViewModel viewModel = FragmentTwoStepAuthCodeBindingImpl.this.mViewModel;
            // No view model, or a null getCodeInput result, drops the edit.
            if (viewModel != null) {
                MutableLiveData<String> viewModelCodeInput = viewModel.getCodeInput();
                if (viewModelCodeInput != null) {
                    viewModelCodeInput.setValue(text);
                }
            }
        }
    };
    // Writes the edited message text back into the view model
    public final InverseBindingListener messageTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(messageView);
            TwoStepAuthViewModel viewModel = FragmentTwoStepAuthCodeBindingImpl.this.mViewModel;
            // Typed message text is dropped when either the view model or its getMessage LiveData
            // is null.
            if (viewModel != null) {
                MutableLiveData<String> viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(text);
                }
            }
        }
    };


    public FragmentTwoStepAuthCodeBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Nine slots: the root plus slots 1 to 8.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIndexMap));
    }
    private FragmentTwoStepAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 8, found by the backup-code id, becomes
        // backupCodeButton, and slot 1 becomes messageView.
        super(bindingComponent, root
            , (MaterialButton) bindings[8]
            , (EditText) bindings[2]
            , (MaterialButton) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[4]
        );
        // Views that are only type-checked, not bound
        ImageView lockImageView = (ImageView) bindings[5];
        Space space = (Space) bindings[7];
        ((ScrollView) bindings[0]).setTag(null);
        this.codeEditText.setTag(null);
        this.nextButton.setTag(null);
        this.messageView.setTag(null);
        this.supportButton.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x20, which every update mask contains, so the first pass binds all
        // fields and installs both text watchers.
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void executeBindings() {
        // The copy-and-clear under the lock keeps bits raised during this pass for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TwoStepAuthViewModel viewModel = mViewModel;
        // Initialised here because the codeInput branch below assigns only when the LiveData is
        // non-null; the other values are set on every path.
        String viewModelCodeInput = null;
        String viewModelMessage;
        boolean viewModelIsError;
        boolean viewModelIsLoading;

        // 0x3f is the union of all six bits; each inner mask is one field bit plus 0x10 and 0x20,
        // e.g. 0x34 is isError, view model and full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                MutableLiveData<Boolean> isLoadingData;
                if (viewModel != null) {
                    isLoadingData = viewModel.isLoading();
                } else {
                    isLoadingData = null;
                }
                // Slot 0 now follows the current isLoading LiveData; a null stops observing, and
                // changes come back through onFieldChange case 0.
                updateLiveDataRegistration(0, isLoadingData);
                // A null LiveData or value reads as false, leaving nextButton disabled.
                viewModelIsLoading = ViewDataBinding.safeUnbox(isLoadingData != null ? isLoadingData.getValue() : null);
            } else {
                viewModelIsLoading = false;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                MutableLiveData<String> messageData;
                if (viewModel != null) {
                    messageData = viewModel.getMessage();
                } else {
                    messageData = null;
                }
                updateLiveDataRegistration(1, messageData);
                if (messageData != null) {
                    viewModelMessage = messageData.getValue();
                } else {
                    viewModelMessage = null;
                }
            } else {
                viewModelMessage = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                MutableLiveData<Boolean> isErrorData;
                if (viewModel != null) {
                    isErrorData = viewModel.isError();
                } else {
                    isErrorData = null;
                }
                updateLiveDataRegistration(2, isErrorData);
                viewModelIsError = ViewDataBinding.safeUnbox(isErrorData != null ? isErrorData.getValue() : null);
            } else {
                viewModelIsError = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                MutableLiveData<String> codeInputData;
                if (viewModel != null) {
                    codeInputData = viewModel.getCodeInput();
                } else {
                    codeInputData = null;
                }
                // Slot 3 holds codeInput on this screen, unlike the backup-code binding where
                // codeInput uses slot 1.
                updateLiveDataRegistration(3, codeInputData);
                if (codeInputData != null) {
                    viewModelCodeInput = codeInputData.getValue();
                }
            }
        } else {
            // With no relevant bit set these are placeholders; every update block below is skipped
            // by the same masks, so they never reach a view.
            viewModelCodeInput = null;
            viewModelMessage = null;
            viewModelIsError = false;
            viewModelIsLoading = false;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeInput);
        }
        // 0x20 comes only from invalidateAll, so the two watchers are installed on full
        // invalidations, not on every field change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeTextListener);
            TextViewBindingAdapter.setTextWatcher(this.messageView, null, null, null, messageTextListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.nextButton.setEnabled(viewModelIsLoading);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, viewModelMessage);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Visibility follows isError; safeUnbox makes a null value count as false.
            ViewExtKt.setVisible(this.supportButton, viewModelIsError);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment discards other pending bits, which does no harm since 0x20 is in every
            // update mask.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than viewModel returns false and leaves the binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((TwoStepAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration id from executeBindings: 0 isLoading, 1 message, 2
        // isError, 3 codeInput; unknown ids give false.
        switch (localFieldId) {
            case 0 :
                return viewModelIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return viewModelMessage((MutableLiveData<String>) object, fieldId);
            case 2 :
                return viewModelIsError((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return viewModelCodeInput((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value of the observed LiveData changed
    private boolean viewModelIsLoading(MutableLiveData<Boolean> ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean viewModelMessage(MutableLiveData<String> ViewModelMessage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean viewModelIsError(MutableLiveData<Boolean> ViewModelIsError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean viewModelCodeInput(MutableLiveData<String> ViewModelCodeInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(TwoStepAuthViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 appears in all four update masks, so a new model, or the same one passed again,
            // makes the next pass re-read and re-observe every LiveData.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }

}
