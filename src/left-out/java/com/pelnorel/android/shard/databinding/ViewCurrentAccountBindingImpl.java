/*
 * Binds a login-data object to an account header layout: an avatar image, a name text, and an
 * organization text that is hidden when the organization is empty. The setter and invalidateAll
 * set bits in a shared dirty-flag word under a lock and then request a rebind. executeBindings
 * later takes those bits, reads the data and pushes the values into the views.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.ecstudio.chatworkandroid.R;

public class ViewCurrentAccountBindingImpl extends ViewCurrentAccountBinding  {

    /**
     * Puts the two views that have ids into slots 4 and 5 of the array that mapBindings fills.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_current_account_ruled_line, 4);
        sViewsWithIds.put(R.id.view_current_account_current, 5);
    }

    public ViewCurrentAccountBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Asks for six slots. Slot 0 is the root layout, slots 1 to 3 hold the avatar, name and
        // organization views, and slots 4 and 5 come from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewCurrentAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            );
        // Each bound view has its tag cleared, while the root stores this binding under
        // R.id.dataBinding.
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.organizationNameView.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // This runs after the field initializer, so the all-ones starting value is replaced by 0x2
        // before the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks everything as stale, and executeBindings tests the mask 0x3, so
                // this bit alone forces a full rebind.
                mDirtyFlags = 0x2L;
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

    @Override
    public final void setLoginData(@Nullable com.pelnorel.android.shard.model.LoginInfo.LoginData LoginData) {
        // The field is assigned before bit 0x1 is set, so any bind that this request triggers
        // reads the new value.
        this.loginData = LoginData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean q(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared in one locked step. A setter that runs during the bind
        // sets its bit again, so its change is picked up by another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String loginDataOrganization = null;
        java.lang.String loginDataName = null;
        java.lang.String loginDataAvatarUrl = null;
        int organizationNameViewVISIBLEGONE = 0;
        com.pelnorel.android.shard.model.LoginInfo.LoginData loginData = this.loginData;
        boolean loginDataOrganizationJavaLangStringEmpty = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // When login data is null, all three strings stay null. The texts are then set to
                // null, and because TextUtils.isEmpty(null) is true the organization view becomes
                // GONE.
                if (loginData != null) {
                    // read loginData.organization
                    loginDataOrganization = loginData.getOrganization();
                    // read loginData.name
                    loginDataName = loginData.getName();
                    // read loginData.avatarUrl
                    loginDataAvatarUrl = loginData.getAvatarUrl();
                }


                // read TextUtils.isEmpty(loginData.organization)
                loginDataOrganizationJavaLangStringEmpty = android.text.TextUtils.isEmpty(loginDataOrganization);
            if((dirtyFlags & 0x3L) != 0) {
                // Records the chosen branch in the local copy of the flags: 0x8 for an empty
                // organization, 0x4 otherwise.
                if(loginDataOrganizationJavaLangStringEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read TextUtils.isEmpty(loginData.organization) ? View.GONE : View.VISIBLE
                organizationNameViewVISIBLEGONE = ((loginDataOrganizationJavaLangStringEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Views are touched only when bit 0x1 or 0x2 was set.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pelnorel.android.shard.ext.ImageViewExtKt.loadImage(this.avatarView, loginDataAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, loginDataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.organizationNameView, loginDataOrganization);
            this.organizationNameView.setVisibility(organizationNameViewVISIBLEGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
