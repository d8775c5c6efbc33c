/*
 * Keeps the backup-code screen in step with a TwoStepAuthViewModel in both directions.
 * setViewModel or a LiveData change sets a bit in dirtyFlags and asks for a rebind;
 * executeBindings then snapshots the bits, re-reads and re-observes only the LiveData whose bits
 * are set, and updates the matching button visibility, enabled state or code text. Edits in the
 * code field flow back through codeTextListener into the view model's code input. Every read and
 * write of dirtyFlags happens under the instance lock, so a change raised during a pass is kept
 * for the next one.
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

public class FragmentTwoStepAuthBackupCodeBindingImpl extends FragmentTwoStepAuthBackupCodeBinding  {

    /**
     * Slots 6 to 10 are found by view id; slots 0 to 5 are not in the map and are the views whose
     * tags the constructor clears afterwards.
     */
    public static final SparseIntArray viewIndexMap;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.two_step_auth_backup_message, 6);
        viewIndexMap.put(R.id.two_step_auth_key_image_view, 7);
        viewIndexMap.put(R.id.two_step_auth_backup_code_underline, 8);
        viewIndexMap.put(R.id.two_step_auth_space, 9);
        viewIndexMap.put(R.id.two_step_auth_support_page, 10);
    }
    // Writes the edited code text back into the view model
    public final InverseBindingListener codeTextListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(codeEditText);
            TwoStepAuthViewModel viewModel = FragmentTwoStepAuthBackupCodeBindingImpl.this.mViewModel;
            // With no view model, or a view model whose getCodeInput returns null, the typed text
            // is dropped and nothing is stored.
            if (viewModel != null) {
                MutableLiveData<String> viewModelCodeInput = viewModel.getCodeInput();
                if (viewModelCodeInput != null) {
                    viewModelCodeInput.setValue(text);
                }
            }
        }
    };


    public FragmentTwoStepAuthBackupCodeBindingImpl(View view, DataBindingComponent bindingComponent) {
        // Eleven slots: the root plus slots 1 to 10.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, viewIndexMap));
    }
    private FragmentTwoStepAuthBackupCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order, e.g. slot 3 becomes
        // backupButton and slot 10, the view found by the support-page id, becomes supportButton.
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (EditText) bindings[1]
            , (MaterialButton) bindings[2]
            , (View) bindings[8]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[10]
        );
        // Views that are only type-checked, not bound
        TextView backupMessageView = (TextView) bindings[6];
        ImageView keyImageView = (ImageView) bindings[7];
        Space space = (Space) bindings[9];
        ((ScrollView) bindings[0]).setTag(null);
        this.backupButton.setTag(null);
        this.codeEditText.setTag(null);
        this.nextButton.setTag(null);
        this.primaryButton.setTag(null);
        this.cancelButton.setTag(null);
        // setRootTag attaches this binding to the root view so it can be looked up from that view;
        // invalidateAll then replaces the all-ones initial flags with 0x40, making the first pass
        // run every update and install the text watcher.
        setRootTag(root);
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public final void executeBindings() {
        // Taking and clearing the bits under the lock means a change reported while this pass runs
        // sets fresh bits and is bound on the next pass rather than lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TwoStepAuthViewModel viewModel = mViewModel;
        boolean viewModelIsCodeSent;
        boolean viewModelIsSmsSent;
        boolean viewModelIsFallbackAvailable;
        String viewModelCodeInput;
        boolean viewModelIsSuccess;

        // Bits: 0x1 isSuccess, 0x2 codeInput, 0x4 isCodeSent, 0x8 isSmsSent, 0x10
        // isFallbackAvailable, 0x20 view model, 0x40 all. 0x7f is their union.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Each inner mask is one field bit plus 0x20 and 0x40, so a new view model or a full
            // invalidation refreshes every field, while, for example, an isSmsSent change alone
            // sets only 0x8 and passes just the 0x68 test.
            if ((dirtyFlags & 0x61L) != 0) {
                MutableLiveData<Boolean> isSuccessData;
                if (viewModel != null) {
                    isSuccessData = viewModel.isSuccess();
                } else {
                    isSuccessData = null;
                }
                // Registering under id 0 moves the observer to the current LiveData; a null
                // argument stops observing the previous one, and later changes come back through
                // onFieldChange case 0.
                updateLiveDataRegistration(0, isSuccessData);
                // safeUnbox turns a null LiveData or null value into false, so the backup button's
                // visibility is set from false until isSuccess holds true.
                viewModelIsSuccess = ViewDataBinding.safeUnbox(isSuccessData != null ? isSuccessData.getValue() : null);
            } else {
                viewModelIsSuccess = false;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                MutableLiveData<String> codeInputData;
                if (viewModel != null) {
                    codeInputData = viewModel.getCodeInput();
                } else {
                    codeInputData = null;
                }
                updateLiveDataRegistration(1, codeInputData);
                if (codeInputData != null) {
                    viewModelCodeInput = codeInputData.getValue();
                } else {
                    viewModelCodeInput = null;
                }
            } else {
                viewModelCodeInput = null;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                MutableLiveData<Boolean> isCodeSentData;
                if (viewModel != null) {
                    isCodeSentData = viewModel.isCodeSent();
                } else {
                    isCodeSentData = null;
                }
                updateLiveDataRegistration(2, isCodeSentData);
                viewModelIsCodeSent = ViewDataBinding.safeUnbox(isCodeSentData != null ? isCodeSentData.getValue() : null);
            } else {
                viewModelIsCodeSent = false;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                MutableLiveData<Boolean> isSmsSentData;
                if (viewModel != null) {
                    isSmsSentData = viewModel.isSmsSent();
                } else {
                    isSmsSentData = null;
                }
                updateLiveDataRegistration(3, isSmsSentData);
                viewModelIsSmsSent = ViewDataBinding.safeUnbox(isSmsSentData != null ? isSmsSentData.getValue() : null);
            } else {
                viewModelIsSmsSent = false;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                MutableLiveData<Boolean> isFallbackAvailableData;
                if (viewModel != null) {
                    isFallbackAvailableData = viewModel.isFallbackAvailable();
                } else {
                    isFallbackAvailableData = null;
                }
                updateLiveDataRegistration(4, isFallbackAvailableData);
                viewModelIsFallbackAvailable = ViewDataBinding.safeUnbox(isFallbackAvailableData != null ? isFallbackAvailableData.getValue() : null);
            } else {
                viewModelIsFallbackAvailable = false;
            }
        } else {
            // With no relevant bit set these are placeholders; the update blocks below test the
            // same masks and are all skipped, so these values are never written to a view.
            viewModelIsFallbackAvailable = false;
            viewModelIsCodeSent = false;
            viewModelIsSmsSent = false;
            viewModelIsSuccess = false;
            viewModelCodeInput = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {
            ViewExtKt.setVisible(this.backupButton, viewModelIsSuccess);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.codeEditText, viewModelCodeInput);
        }
        // 0x40 is set only by invalidateAll, so the watcher that feeds codeTextListener is
        // installed on the first pass and after later full invalidations, not on every field
        // change.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.codeEditText, null, null, null, codeTextListener);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // nextButton is enabled exactly while isSmsSent holds true; a null value disables it.
            this.nextButton.setEnabled(viewModelIsSmsSent);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            ViewExtKt.setVisible(this.primaryButton, viewModelIsCodeSent);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewExtKt.setVisible(this.cancelButton, viewModelIsFallbackAvailable);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including ones added since the last pass, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR, discards other pending bits, which does no harm because every
            // update mask includes 0x40.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, and a value that is
        // not a TwoStepAuthViewModel fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((TwoStepAuthViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration in executeBindings, so case
        // 2 is the isCodeSent LiveData; true means a dirty bit was set and a rebind is due, while
        // unknown ids give false.
        switch (localFieldId) {
            case 0 :
                return viewModelIsSuccess((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return viewModelCodeInput((MutableLiveData<String>) object, fieldId);
            case 2 :
                return viewModelIsCodeSent((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return viewModelIsSmsSent((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return viewModelIsFallbackAvailable((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value of the observed LiveData changed
    private boolean viewModelIsSuccess(MutableLiveData<Boolean> ViewModelIsSuccess, int fieldId) {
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
    private boolean viewModelCodeInput(MutableLiveData<String> ViewModelCodeInput, int fieldId) {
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
    private boolean viewModelIsCodeSent(MutableLiveData<Boolean> ViewModelIsCodeSent, int fieldId) {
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
    private boolean viewModelIsSmsSent(MutableLiveData<Boolean> ViewModelIsSmsSent, int fieldId) {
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
    private boolean viewModelIsFallbackAvailable(MutableLiveData<Boolean> ViewModelIsFallbackAvailable, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(TwoStepAuthViewModel ViewModel) {
        // The bit is set even when the same model is passed again, so every call makes the next
        // pass re-read and re-observe all five LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        // requestRebind asks the base class to schedule executeBindings for the bits just set.
        requestRebind();
    }

}
