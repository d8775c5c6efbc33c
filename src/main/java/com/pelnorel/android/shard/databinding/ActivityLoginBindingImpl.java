/*
 * Binds the login layout, which has no variables and no expressions: mapBindings fills 17 slots
 * and the constructor hands 14 of them to ActivityLoginBinding. The remaining methods manage a
 * single dirty bit. invalidateAll() sets it, hasPendingBindings() reports it, and
 * executeBindings() clears it without touching any view, while setVariable() and onFieldChange()
 * store nothing.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.ecstudio.chatworkandroid.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * Maps each view id to the slot the constructor casts; slot 0, the root ConstraintLayout, has
     * no entry. Slots 4 (login_logo) and 7 (login_title) are mapped but passed to no field.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_toolbar_wrapper, 1);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_toolbar, 2);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_scroll, 3);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_logo, 4);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.register_pelnorel, 5);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_form, 6);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_title, 7);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_email, 8);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.email, 9);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_password, 10);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.password, 11);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.button_login, 12);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.forget_password, 13);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.start_single_sign_on, 14);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.google_sign_in_button, 15);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.login_help, 16);
    }

    public ActivityLoginBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // There are no included layouts, so null takes the place of the includes table; 17 is one
        // more than the highest mapped slot, 16.
        this(root, bindingComponent, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(View root, androidx.databinding.DataBindingComponent bindingComponent, Object[] bindings) {
        // Casts must agree with the ids above: slot 12 is button_login and becomes buttonLogin,
        // and slot 9 is R.id.email and becomes email.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (com.pelnorel.android.shard.view.CwTextInputLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.pelnorel.android.shard.view.CwTextInputLayout) bindings[10]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tags the root with this binding, then sets the rebind bit, so hasPendingBindings() stays
        // true until the first executeBindings().
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only flag and marks the one-time rebind. executeBindings() has nothing to write, so the flag is
     * simply cleared.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's flags are checked, because there are no included bindings to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
