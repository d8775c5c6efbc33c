/*
 * Binds a code-entry screen to a TwoStepAuthViewModel through three observed LiveData values. The
 * loading flag sets the primary button's enabled state, and the code input and message are bound
 * two-way to their text views. An observed change reaches onFieldChange, which sets one dirty bit
 * per slot, while setViewModel and invalidateAll set the other two bits. executeBindings later
 * reads and clears those bits and updates only the views whose masks match. Text typed by the user
 * flows back into the same LiveData through two InverseBindingListeners, which are installed once
 * per invalidateAll.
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

import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class FragmentTwoStepAuthEmailCodeBindingImpl extends FragmentTwoStepAuthEmailCodeBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Runs when the code field's text changes and writes that text into codeInput; a null view
     * model or a null LiveData drops the edit. The write makes codeInput fire, which marks 0x4 and
     * sets the same text back. TextViewBindingAdapter.setText skips text that has not changed, so
     * the round trip stops there.
     */
    public final InverseBindingListener emailCodeEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.codeInput.getValue()
            //         is viewModel.codeInput.setValue(text)
            String text = TextViewBindingAdapter.getTextString(emailCodeEditText);
            // mViewModel is read at call time, so the listener follows later setViewModel calls
            // without being reinstalled.
            TwoStepAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelCodeInput = viewModel.getCodeInput();
                if (viewModelCodeInput != null) {
                    viewModelCodeInput.setValue(text);
                }
            }
        }
    };
    /**
     * Follows the same pattern for messageView, writing into the message LiveData.
     */
    public final InverseBindingListener messageViewandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.message.getValue()
            //         is viewModel.message.setValue(text)
            String text = TextViewBindingAdapter.getTextString(messageView);
            TwoStepAuthViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelMessage = viewModel.getMessage();
                if (viewModelMessage != null) {
                    viewModelMessage.setValue(text);
                }
            }
        }
    };
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading()
        flag 1 (0x2L): viewModel.getMessage()
        flag 2 (0x4L): viewModel.getCodeInput()
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.two_step_auth_lock_image_view, 4);
        sViewsWithIds.put(R.id.two_step_auth_code_underline, 5);
        sViewsWithIds.put(R.id.two_step_auth_space, 6);
        sViewsWithIds.put(R.id.two_step_auth_email_support_page, 7);
    }

    public FragmentTwoStepAuthEmailCodeBindingImpl(View view, DataBindingComponent component) {
        // Eight binding slots: 0–3 are tagged views, and 4–7 come from the ID table above.
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private FragmentTwoStepAuthEmailCodeBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 2 is the code EditText, slot 3 the primary button and slot 1 the message view.
        // Slots 5 and 7 fill the other two superclass fields.
        super(component, view
            , (EditText) bindings[2]
            , (MaterialButton) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[1]
            , (MaterialButton) bindings[7]
            );
        ImageView lockImageView = (ImageView) bindings[4];
        Space space = (Space) bindings[6];
        ((ScrollView) bindings[0]).setTag(null);
        this.emailCodeEditText.setTag(null);
        this.primaryButton.setTag(null);
        this.messageView.setTag(null);
        // Records this binding on the root view so it can be found from the view later.
        setRootTag(view);
        // Starts with only the 0x10 bit. Every mask in executeBindings includes that bit, so the
        // first pass reads all three values and installs both text watchers.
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
        // Defaults for a null view model are false for loading and null for both texts. The
        // message value is assigned in each branch below instead of here.
        boolean viewModelIsLoadingValue = false;
        String viewModelCodeInputGetValue = null;
        String viewModelMessageGetValue;
        if ((dirtyFlags & 0x1fL) != 0L) {
            // 0x19 is loading (0x1), view model (0x8) and invalidateAll (0x10).
            if ((dirtyFlags & 0x19L) != 0L) {
                MutableLiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading();
                } else {
                    viewModelIsLoading = null;
                }
                // Slot 0 matches onFieldChange's localFieldId 0. Re-registering on each view model
                // change moves the observation to the new LiveData.
                updateLiveDataRegistration(0, viewModelIsLoading);
                // safeUnbox turns a missing LiveData or a null value into false.
                viewModelIsLoadingValue = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
            }
            // 0x1a adds the message bit 0x2 to the view model and invalidateAll bits. The message
            // is observed in slot 1.
            if ((dirtyFlags & 0x1aL) != 0L) {
                MutableLiveData<String> viewModelMessage;
                if (viewModel != null) {
                    viewModelMessage = viewModel.getMessage();
                } else {
                    viewModelMessage = null;
                }
                updateLiveDataRegistration(1, viewModelMessage);
                if (viewModelMessage != null) {
                    viewModelMessageGetValue = viewModelMessage.getValue();
                } else {
                    viewModelMessageGetValue = null;
                }
            } else {
                viewModelMessageGetValue = null;
            }
            // 0x1c is codeInput (0x4) plus the same two shared bits, observed in slot 2. Example:
            // typing sets only 0x4, so 0x4 & 0x19 and 0x4 & 0x1a are both 0 and only the code
            // field is touched.
            if ((dirtyFlags & 0x1cL) != 0L) {
                MutableLiveData<String> viewModelCodeInput;
                if (viewModel != null) {
                    viewModelCodeInput = viewModel.getCodeInput();
                } else {
                    viewModelCodeInput = null;
                }
                updateLiveDataRegistration(2, viewModelCodeInput);
                if (viewModelCodeInput != null) {
                    viewModelCodeInputGetValue = viewModelCodeInput.getValue();
                }
            }
        } else {
            viewModelMessageGetValue = null;
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            TextViewBindingAdapter.setText(this.emailCodeEditText, viewModelCodeInputGetValue);
        }
        // The watchers are attached only on invalidateAll, not on setViewModel, because each
        // listener reads mViewModel itself when it fires.
        if ((dirtyFlags & 0x10L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailCodeEditText, null, null, null, emailCodeEditTextandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.messageView, null, null, null, messageViewandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0L) {
            // The button is enabled exactly when isLoading holds true, and disabled when it is
            // false or missing.
            this.primaryButton.setEnabled(viewModelIsLoadingValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.messageView, viewModelMessageGetValue);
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
            // Replaces all pending bits with 0x10, which every update mask includes.
            mDirtyFlags = 0x10L;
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
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                MutableLiveData viewModelCodeInput = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                        changed = true;
                    }
                }
                return changed;
            }
            MutableLiveData viewModelMessage = (MutableLiveData) object;
            if (fieldId == 0) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    changed = true;
                }
            }
            return changed;
        }
        MutableLiveData viewModelIsLoading = (MutableLiveData) object;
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
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
