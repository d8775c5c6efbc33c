/*
 * Binds one LoginDataList.LoginData to an account row, showing an avatar, a name, and an
 * organization line that hides when empty. setLoginData or invalidateAll sets a bit in mDirtyFlags
 * and calls requestRebind. executeBindings later takes and clears those bits under the lock on
 * this, and on a pass where they are set it writes the three values into the views. The views come
 * from the six-slot array mapBindings fills in the constructor, which ends with invalidateAll so a
 * first pass is scheduled.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import androidx.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorel.android.domain.model.LoginDataList;
import com.pelnorel.android.shard.ext.ImageViewExtKt;

import jp.ecstudio.chatworkandroid.R;

public class ViewCurrentAccountBindingImpl extends ViewCurrentAccountBinding {
    /**
     * Ids of the ruled line and current marker go to slots 4 and 5 of that array; executeBindings
     * writes to neither.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a new loginData and 0x2 a full rebind; outside the constructor it is read and
     * written under the lock on this.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.view_current_account_ruled_line, 4);
        sViewsWithIds.put(R.id.view_current_account_current, 5);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing under the lock means a setLoginData that arrives mid-pass sets
        // its bit again and schedules another pass, rather than being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LoginDataList.LoginData loginData = this.loginData;
        long loginDataChanged = dirtyFlags & 0x3L;
        int loginDataOrganizationIsEmptyViewGONEViewVISIBLE = 0;
        String loginDataAvatarUrl = null;
        String loginDataOrganization = null;
        String loginDataName = null;
        if (loginDataChanged != 0L) {
            // A null loginData leaves all three strings null: no avatar URL, empty name text and a
            // hidden organization line.
            if (loginData != null) {
                loginDataAvatarUrl = loginData.getAvatarUrl();
                loginDataOrganization = loginData.getOrganization();
                loginDataName = loginData.getName();
            }
            // TextUtils.isEmpty is true for both null and "": an organization of "Sales" keeps the
            // line visible, while "" or null leads to View.GONE.
            boolean loginDataOrganizationIsEmpty = TextUtils.isEmpty(loginDataOrganization);
            if (loginDataChanged != 0L) {
                dirtyFlags |= loginDataOrganizationIsEmpty ? 0x8L : 0x4L;
            }
            // the organization line is hidden when there is no organization
            if (loginDataOrganizationIsEmpty) {
                loginDataOrganizationIsEmptyViewGONEViewVISIBLE = View.GONE;
            }
        }
        // The 0x3 mask means views are written only on a pass where loginData changed or
        // invalidateAll ran.
        if ((dirtyFlags & 0x3L) != 0L) {
            ImageViewExtKt.bindingAdapterLoadAvatar(this.avatarImage, loginDataAvatarUrl);
            TextViewBindingAdapter.setText(this.nameText, loginDataName);
            TextViewBindingAdapter.setText(this.mailText, loginDataOrganization);
            // The default 0 equals View.VISIBLE, so a non-empty organization re-shows a line
            // hidden on an earlier pass.
            this.mailText.setVisibility(loginDataOrganizationIsEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 also drops a pending 0x1, but both fall inside the 0x3 mask, so the
            // next pass still rewrites every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.loginData is handled, and other ids return false; a value of the wrong type
        // throws ClassCastException at the cast.
        if (BR.loginData == variableId) {
            setLoginData((LoginDataList.LoginData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setLoginData(LoginDataList.LoginData loginData) {
        this.loginData = loginData;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    public ViewCurrentAccountBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private ViewCurrentAccountBindingImpl(View root, Object[] bindings) {
        super(null,
                root,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0],
                (View) bindings[4]);
        TextView text5 = (TextView) bindings[5];
        this.mDirtyFlags = -1L;
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mailText.setTag(null);
        this.accountContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
