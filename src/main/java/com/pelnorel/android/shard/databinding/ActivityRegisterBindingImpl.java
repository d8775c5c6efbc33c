/*
 * Binds a screen layout with fifteen identified views and no variables or expressions. The
 * constructor maps the views into a 16-slot array and passes seven of them to the base class: four
 * buttons, a text view, the form container and the scroll view. It then tags the root and calls
 * invalidateAll, which sets the dirty flag and requests a rebind. executeBindings only clears that
 * flag, so a pass never writes to the views.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    /**
     * Maps each view id to a slot. Slot 0 is the root, so these fifteen ids fill slots 1 to 15,
     * sixteen slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_toolbar_wrapper, 1);
        sViewsWithIds.put(R.id.register_toolbar, 2);
        sViewsWithIds.put(R.id.register_scroll, 3);
        sViewsWithIds.put(R.id.register_logo, 4);
        sViewsWithIds.put(R.id.register_login_pelnorel, 5);
        sViewsWithIds.put(R.id.register_form, 6);
        sViewsWithIds.put(R.id.register_title, 7);
        sViewsWithIds.put(R.id.register_step1, 8);
        sViewsWithIds.put(R.id.register_step2, 9);
        sViewsWithIds.put(R.id.register_step3, 10);
        sViewsWithIds.put(R.id.register_step4, 11);
        sViewsWithIds.put(R.id.register_google_sign_in_button, 12);
        sViewsWithIds.put(R.id.register_by_email, 13);
        sViewsWithIds.put(R.id.register_help, 14);
        sViewsWithIds.put(R.id.register_privacy, 15);
    }
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public ActivityRegisterBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[13]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[12]
            , (MaterialButton) bindings[14]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[15]
            , (ScrollView) bindings[3]
            );
        ImageView logo = (ImageView) bindings[4];
        TextView step1 = (TextView) bindings[8];
        TextView step2 = (TextView) bindings[9];
        TextView step3 = (TextView) bindings[10];
        TextView step4 = (TextView) bindings[11];
        TextView title = (TextView) bindings[7];
        MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
        AppBarLayout toolbarWrapper = (AppBarLayout) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // No expressions exist, so clearing the flag under the lock is the whole pass.
        synchronized(this) {
                mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets a single bit. With no expressions, any nonzero value just means a pass is due.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id and stores nothing, since this binding has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
