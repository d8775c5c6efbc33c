/*
 * Binds the SAML login layout's progress indicator, toolbar and web view into
 * ActivitySamlLoginBinding. The public constructor resolves the views by id into a five-slot
 * array. The private one casts them into the base fields, registers this binding on the root and
 * marks it dirty. There are no observed fields or expressions, so executeBindings just clears the
 * flag.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import jp.ecstudio.chatworkandroid.R;

public class ActivitySamlLoginBindingImpl extends ActivitySamlLoginBinding {

    /**
     * Slot 0 is the root; slot 1, the app bar, is located but not passed on.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_saml_login_app_bar, 1);
        sViewsWithIds.put(R.id.activity_saml_login_toolbar, 2);
        sViewsWithIds.put(R.id.activity_saml_login_progress, 3);
        sViewsWithIds.put(R.id.activity_saml_login_web_view, 4);
    }

    public ActivitySamlLoginBindingImpl(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ActivitySamlLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CircularProgressIndicator) bindings[3]
            , (Toolbar) bindings[2]
            , (WebView) bindings[4]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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

    /**
     * Accepts any variable id, ignores the value and always reports success.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Nothing is observed, so no change ever marks this binding dirty.
     */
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
