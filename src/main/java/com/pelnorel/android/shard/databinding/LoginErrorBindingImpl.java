/*
 * Resolves the views of the login error layout and keeps no bound data: no variable is stored and
 * nothing is observed. The dirty-flag methods only follow the ViewDataBinding protocol, so a
 * rebind just clears the flags.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public class LoginErrorBindingImpl extends LoginErrorBinding  {

    /**
     * Assigns slots 1–7 by view ID. Slot 0 is the tagged root LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.login_error, 1);
        sViewsWithIds.put(R.id.login_error_title, 2);
        sViewsWithIds.put(R.id.login_error_message_dot, 3);
        sViewsWithIds.put(R.id.login_error_message, 4);
        sViewsWithIds.put(R.id.login_error_help_title, 5);
        sViewsWithIds.put(R.id.login_error_help_dot, 6);
        sViewsWithIds.put(R.id.login_error_help, 7);
    }

    public LoginErrorBindingImpl(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 8, null, sViewsWithIds));
    }

    private LoginErrorBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slot 7 becomes helpText and slot 4 becomes messageText; the other text views are not
        // kept in fields.
        super(component, view
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        ConstraintLayout errorLayout = (ConstraintLayout) bindings[1];
        TextView helpDot = (TextView) bindings[6];
        TextView helpTitle = (TextView) bindings[5];
        TextView messageDot = (TextView) bindings[3];
        TextView errorTitle = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        // Records this binding on the root view after the root's tag is cleared.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
            // The single 0x1 bit keeps hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
}
