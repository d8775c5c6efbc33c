/*
 * Concrete binding that hosts an included account layout and a profile view, and drives both from
 * the handler ProfileViewModel. setVariable stores the handler and invalidates everything.
 * executeBindings then reads the handler's isOtherAccount LiveData, registers it as observed field
 * 0 and uses its value to show or hide the included layout's root. When bits 0x4 or 0x8 are set,
 * it also fetches the current account from the handler's use case and hands it to the included
 * binding. Observed changes arrive through onFieldChange, which turns each field id into a dirty
 * bit. The included binding is invalidated, given the lifecycle owner and executed together with
 * this one.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.domain.model.LoginDataList;
import com.pelnorel.android.domain.usecase.MultiAccountUseCaseImpl;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.view.ProfileView;
import com.pelnorel.android.shard.viewmodel.ProfileViewModel;

import jp.ecstudio.chatworkandroid.R;

public class ActivityContactProfileBindingImpl extends ActivityContactProfileBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the included layout's binding at 1 and the profile view at
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The include lives inside slot 0 and its binding is stored at slot 1, which the
        // constructor casts to ViewCurrentAccountBinding.
        sIncludes.setIncludes(0, new String[] {"view_current_account"}, new int[] {1}, new int[] {R.layout.view_current_account});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_profile_view, 2);
    }

    public ActivityContactProfileBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityContactProfileBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (com.pelnorel.android.shard.legacy.databinding.ViewCurrentAccountBinding) bindings[1]
            , (ProfileView) bindings[2]
            );
        // Link the included layout's binding to this one
        setContainedBinding(currentAccountBinding);
        ((ConstraintLayout) bindings[0]).setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 falls inside both masks executeBindings() tests, 0xd and 0xc, so the next pass rebinds everything; the
     * included binding is reset as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        currentAccountBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here too, so waiting on this
        // binding also waits for the child.
        if (currentAccountBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so LiveData observers in the included binding follow the same lifecycle.
        this.currentAccountBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            this.handler = (ProfileViewModel) variable;
            // A new handler can change every expression, so the whole binding is rescheduled
            // instead of a single bit.
            invalidateAll();
        } else {
            // Ids other than BR.handler are reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Id 0 is viewModel.isOtherAccount, matching the updateLiveDataRegistration(0, ...) call in executeBindings(); id 1 is the included
     * binding.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCheckAccount((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeCurrentAccountBinding((com.pelnorel.android.shard.legacy.databinding.ViewCurrentAccountBinding) object, fieldId);
        }
        // Unknown local field ids report no change.
        return false;
    }
    // Field id 0 means that every property of the observed object changed.
    private boolean onChangeViewModelCheckAccount(MutableLiveData ViewModelCheckAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only field id 0 marks this dirty; it sets 0x2, which neither mask in executeBindings() includes.
     */
    private boolean onChangeCurrentAccountBinding(com.pelnorel.android.shard.legacy.databinding.ViewCurrentAccountBinding CurrentAccountBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied once into a local so the whole pass works from a single handler reference.
        ProfileViewModel viewModel = this.handler;
        LoginDataList.LoginData currentAccount = null;
        boolean checkAccountValue = false;

        // 0xd is 0x1|0x4|0x8: an isOtherAccount change alone (0x1) refreshes visibility below but
        // skips getCurrentAccount, which needs 0x4 or 0x8.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData viewModelCheckAccount = null;
            if (viewModel != null) {
                viewModelCheckAccount = viewModel.isOtherAccount();
            }
            // Re-registering on each pass moves observation to the current handler's LiveData. It
            // clears the registration when the handler or its LiveData is null.
            updateLiveDataRegistration(0, viewModelCheckAccount);
            // A null LiveData or a null value unboxes to false, which hides the account view
            // below.
            checkAccountValue = ViewDataBinding.safeUnbox(viewModelCheckAccount != null ? (Boolean) viewModelCheckAccount.getValue() : null);

            // After invalidateAll the flags are 0x8, and 0x8 & 0xc is nonzero, so the account is
            // fetched. After only an isOtherAccount change they are 0x1, 0x1 & 0xc is 0, and
            // currentAccount stays null without being pushed.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                currentAccount = ((MultiAccountUseCaseImpl) viewModel.getMultiAccountUseCase()).getCurrentAccount();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the same 0xc mask as the fetch, so on a full pass with a null handler the
            // included binding receives null.
            this.currentAccountBinding.setLoginData(currentAccount);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewExtKt.setVisible(this.currentAccountBinding.getRoot(), checkAccountValue);
        }
        // Runs the included binding's pending pass after its inputs are set, so it picks up the
        // new login data in this same pass.
        executeBindingsOn(currentAccountBinding);
    }
    // 0x1: viewModel.isOtherAccount changed, 0x2: included account binding changed, 0x8: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
