/*
 * Pushes AccountViewModel state onto the account screen's views and keeps them in step with it.
 * setVariable stores the view model and marks everything dirty. When an observed field changes,
 * onFieldChange sets that field's own bit in mDirtyFlags. executeBindings then snapshots and
 * clears the bits, re-reads and re-registers only the fields whose masks match, and writes the
 * results to the views. Each field's bit, its case in onFieldChange, its registration id and its
 * masks must stay in agreement, and every method that touches mDirtyFlags does so inside
 * synchronized(this).
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.AccountViewModel;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

import kotlinx.coroutines.flow.StateFlow;

public class FragmentAccountBindingImpl extends FragmentAccountBinding {

/**
 * Ids for views with no bound values, placed at slots 11 to 42. Slots 1 to 10 hold the bound views
 * and slot 0 holds the root ScrollView, so the array length of 43 given to mapBindings is the
 * highest slot plus one. Some slots, such as 11, 13 and 25, are filled but passed to no field.
 */
public static final SparseIntArray sViewsWithIds;
static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.account_account_info, 11);
    sViewsWithIds.put(R.id.account_avatar, 12);
    sViewsWithIds.put(R.id.account_name_and_pelnorel_id, 13);
    sViewsWithIds.put(R.id.account_user_name, 14);
    sViewsWithIds.put(R.id.account_organization, 15);
    sViewsWithIds.put(R.id.account_account_border_background, 16);
    sViewsWithIds.put(R.id.account_account_border, 17);
    sViewsWithIds.put(R.id.account_account_change, 18);
    sViewsWithIds.put(R.id.account_account_bottom_border, 19);
    sViewsWithIds.put(R.id.account_my_chat, 20);
    sViewsWithIds.put(R.id.account_profile, 21);
    sViewsWithIds.put(R.id.account_settings, 22);
    sViewsWithIds.put(R.id.account_account_settings, 23);
    sViewsWithIds.put(R.id.account_about_pelnorel_border, 24);
    sViewsWithIds.put(R.id.account_about_pelnorel_label, 25);
    sViewsWithIds.put(R.id.account_help, 26);
    sViewsWithIds.put(R.id.account_support_feedback, 27);
    sViewsWithIds.put(R.id.account_support_login_mail_address_text_layout, 28);
    sViewsWithIds.put(R.id.account_support_login_mail_address_body, 29);
    sViewsWithIds.put(R.id.account_support_login_mail_address_copy, 30);
    sViewsWithIds.put(R.id.account_support_account_id_layout, 31);
    sViewsWithIds.put(R.id.account_support_account_id_text_layout, 32);
    sViewsWithIds.put(R.id.account_support_account_id_body, 33);
    sViewsWithIds.put(R.id.account_support_account_id_copy, 34);
    sViewsWithIds.put(R.id.account_pelnorel_version, 35);
    sViewsWithIds.put(R.id.account_pelnorel_about_body, 36);
    sViewsWithIds.put(R.id.account_pelnorel_license, 37);
    sViewsWithIds.put(R.id.account_internal_test, 38);
    sViewsWithIds.put(R.id.account_pelnorel_privacy, 39);
    sViewsWithIds.put(R.id.account_logout_border, 40);
    sViewsWithIds.put(R.id.account_other_reload, 41);
    sViewsWithIds.put(R.id.account_other_logout, 42);
}

/**
 * Bits 0x1 to 0x80 mark the eight observed fields in local-id order: searchQuery 0x1,
 * isInternalTestUser 0x2, appVersion 0x4, organization 0x8, isInternalTestEnabled 0x10, avatarUrl
 * 0x20, accountStatus 0x40 and userName 0x80. Bit 0x200 marks a full refresh. The starting value
 * of -1 is replaced by 512 when the constructor calls invalidateAll.
 */
public long mDirtyFlags = -1L;

public FragmentAccountBindingImpl(View root) {
    this(root, mapBindings(null, root, 43, null, sViewsWithIds));
}
/**
 * Each cast picks the mapBindings slot for one parent constructor parameter, in the parent's
 * declared order. If a slot holds a view of a different type than its cast, construction fails
 * here with ClassCastException.
 */
private FragmentAccountBindingImpl(View root, Object[] b) {
    super(null, root, (View)b[24]
, (View)b[17]
, (View)b[16]
, (View)b[19]
, (TextView)b[18]
, (TextView)b[23]
, (ImageView)b[12]
, (TextView)b[5]
, (TextView)b[4]
, (TextView)b[37]
, (TextView)b[39]
, (Flow)b[35]
, (TextView)b[10]
, (TextView)b[9]
, (TextView)b[26]
, (TextView)b[7]
, (Flow)b[6]
, (View)b[40]
, (TextView)b[20]
, (TextView)b[15]
, (TextView)b[42]
, (TextView)b[41]
, (TextView)b[21]
, (TextView)b[22]
, (MaterialButton)b[34]
, (TextView)b[3]
, (TextView)b[27]
, (MaterialButton)b[30]
, (TextView)b[2]
, (Flow)b[1]
, (TextView)b[14]
, (TextView)b[8]
);
    // Resets the tags of the bound views in slots 1 to 10 and of the root. setRootTag then
    // attaches this binding to the root view. invalidateAll comes last so the first bind runs only
    // after every view field is assigned.
    accountInfoLabel.setTag(null);
    accountLicenseLabel.setTag(null);
    accountDeleteAccount.setTag(null);
    accountHiddenLabel.setTag(null);
    accountInternalTestSwitchValue.setTag(null);
    accountInternalTestFlow.setTag(null);
    accountOrganizationText.setTag(null);
    accountAvatarUrlText.setTag(null);
    accountUserNameFlow.setTag(null);
    accountHiddenText.setTag(null);
    ((ScrollView) b[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
}

@Override
public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags == 0) {
            return false;
        }
    }
    return true;
}

@Override
public final void invalidateAll() {
    synchronized(this) {
        // 512 is 0x200, the full-refresh bit. Every mask in executeBindings includes it, so the
        // next pass re-reads, re-registers and rebinds every field.
        mDirtyFlags = 512L;
    }
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only BR.viewModel is accepted; any other id changes nothing and returns false. A new view
    // model, or null, triggers a full refresh, which moves every observer registration over to the
    // new model's fields.
    if (BR.viewModel == variableId) {
        this.viewModel = (AccountViewModel) variable;
        invalidateAll();
    } else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when an observed field notifies. localFieldId is the id that field was registered
    // under in executeBindings, and a true result requests a rebind. Ids outside 0 to 7 return
    // false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSearchQuery((MutableLiveData) object, fieldId);
        case 1 :
            return onChangeViewModelIsInternalTestUser((MutableLiveData) object, fieldId);
        case 2 :
            return onChangeViewModelAppVersion((MutableLiveData) object, fieldId);
        case 3 :
            return onChangeViewModelOrganization((StateFlow) object, fieldId);
        case 4 :
            return onChangeViewModelIsInternalTestEnabled((MutableLiveData) object, fieldId);
        case 5 :
            return onChangeViewModelAvatarUrl((StateFlow) object, fieldId);
        case 6 :
            return onChangeViewModelAccountStatus((StateFlow) object, fieldId);
        case 7 :
            return onChangeViewModelUserName((StateFlow) object, fieldId);
    }
    return false;
}
// fieldId 0 means the observed value itself changed
private boolean onChangeViewModelSearchQuery(MutableLiveData ViewModelSearchQuery, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // Sets bit 0x1. The next executeBindings matches it against mask 0x301 and
                // re-reads only searchQuery.
                mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelUserName(StateFlow ViewModelUserName, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // 0x80 matches only mask 0x380 among the field bits, so just userName and
                // accountUserNameFlow's visibility are redone.
                mDirtyFlags |= 0x80L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelOrganization(StateFlow ViewModelOrganization, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // For example, a new organization value sets 0x8. executeBindings matches 0x308,
                // reads the new string and writes it to accountOrganizationText, while every other
                // field block is skipped.
                mDirtyFlags |= 0x8L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelAccountStatus(StateFlow ViewModelAccountStatus, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // 0x40 is picked up by mask 0x340 to refresh accountDeleteAccount.
                mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelAppVersion(MutableLiveData ViewModelAppVersion, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // 0x4 is picked up by mask 0x304 to refresh accountLicenseLabel's text.
                mDirtyFlags |= 0x4L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelIsInternalTestEnabled(MutableLiveData ViewModelIsInternalTestEnabled, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // 0x10 is picked up by mask 0x310 to refresh the switch text.
                mDirtyFlags |= 0x10L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelAvatarUrl(StateFlow ViewModelAvatarUrl, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // 0x20 is picked up by mask 0x320 to refresh accountAvatarUrlText.
                mDirtyFlags |= 0x20L;
        }
        return true;
    }
    return false;
}
private boolean onChangeViewModelIsInternalTestUser(MutableLiveData ViewModelIsInternalTestUser, int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                // 0x2 is picked up by mask 0x302 to refresh accountInternalTestFlow.
                mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
}

@Override
public final void executeBindings() {
    // Copies and clears the flags under the lock, then works on the copy outside it. A change that
    // arrives meanwhile sets a fresh bit and requests its own pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read once into a local so the whole pass uses one model even if setVariable runs meanwhile.
    AccountViewModel viewModel = this.viewModel;
    if ((dirtyFlags & 0x200L) != 0) {
        dirtyFlags |= 0x1000L;
    }
    // These defaults apply when the view model, a field or its value is null: text becomes null
    // and booleans become false.
    java.lang.String viewModelSearchQueryValue = null;
    boolean viewModelIsInternalTestUserValue = false;
    java.lang.String viewModelAppVersionValue = null;
    java.lang.String viewModelOrganizationValue = null;
    java.lang.String internalTestSwitchText = null;
    java.lang.String viewModelAvatarUrlValue = null;
    boolean viewModelAccountStatusValue = false;
    int userNameFlowVisibility = 0;

    // 0x3ff covers the eight field bits plus 0x100 and 0x200. If none of them is set, no field is
    // read or re-registered.
    if ((dirtyFlags & 0x3ffL) != 0) {
        if ((dirtyFlags & 0x301L) != 0) {
                MutableLiveData viewModelSearchQuery = null;
                if (viewModel != null) {
                    // read viewModel.searchQuery
                    viewModelSearchQuery = viewModel.getSearchQuery();
                }
                // Registers an observer under local id 0, which onFieldChange routes to
                // onChangeViewModelSearchQuery. Passing null, when there is no view model or no
                // LiveData, leaves nothing observed at that id.
                updateLiveDataRegistration(0, viewModelSearchQuery);
                if (viewModelSearchQuery != null) {
                    viewModelSearchQueryValue = (java.lang.String) viewModelSearchQuery.getValue();
                }
        }
        if ((dirtyFlags & 0x302L) != 0) {
                MutableLiveData viewModelIsInternalTestUser = null;
                if (viewModel != null) {
                    // read viewModel.isInternalTestUser
                    viewModelIsInternalTestUser = viewModel.isInternalTestUser();
                }
                updateLiveDataRegistration(1, viewModelIsInternalTestUser);
                // safeUnbox turns a null LiveData or null value into false, so
                // accountInternalTestFlow then gets false.
                viewModelIsInternalTestUserValue = ViewDataBinding.safeUnbox(viewModelIsInternalTestUser != null ? (Boolean) viewModelIsInternalTestUser.getValue() : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
                MutableLiveData viewModelAppVersion = null;
                if (viewModel != null) {
                    // read viewModel.appVersion
                    viewModelAppVersion = viewModel.getAppVersion();
                }
                updateLiveDataRegistration(2, viewModelAppVersion);
                if (viewModelAppVersion != null) {
                    viewModelAppVersionValue = (java.lang.String) viewModelAppVersion.getValue();
                }
        }
        if ((dirtyFlags & 0x308L) != 0) {
                StateFlow viewModelOrganization = null;
                if (viewModel != null) {
                    // read viewModel.organization
                    viewModelOrganization = viewModel.getOrganization();
                }
                // StateFlow fields use the coroutine registration and LiveData fields the plain
                // one. Either way, the local id must match the case in onFieldChange.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelOrganization);
                if (viewModelOrganization != null) {
                    viewModelOrganizationValue = (java.lang.String) viewModelOrganization.getValue();
                }
        }
        if ((dirtyFlags & 0x310L) != 0) {
                MutableLiveData viewModelIsInternalTestEnabled = null;
                if (viewModel != null) {
                    // read viewModel.isInternalTestEnabled
                    viewModelIsInternalTestEnabled = viewModel.isInternalTestEnabled();
                }
                updateLiveDataRegistration(4, viewModelIsInternalTestEnabled);
                // A null or false value selects R.string.switch_off, and true selects switch_on.
                // The string is resolved through accountInternalTestSwitchValue's own resources.
                boolean viewModelIsInternalTestEnabledValue = ViewDataBinding.safeUnbox(viewModelIsInternalTestEnabled != null ? (Boolean) viewModelIsInternalTestEnabled.getValue() : null);
                if (viewModelIsInternalTestEnabledValue) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
                // read viewModel.isInternalTestEnabled.getValue() ? @string/switch_on : @string/switch_off
                internalTestSwitchText = accountInternalTestSwitchValue.getResources().getString(viewModelIsInternalTestEnabledValue ? R.string.switch_on : R.string.switch_off);
        }
        if ((dirtyFlags & 0x320L) != 0) {
                StateFlow viewModelAvatarUrl = null;
                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.getAvatarUrl();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAvatarUrl);
                if (viewModelAvatarUrl != null) {
                    viewModelAvatarUrlValue = (java.lang.String) viewModelAvatarUrl.getValue();
                }
        }
        if ((dirtyFlags & 0x340L) != 0) {
                StateFlow viewModelAccountStatus = null;
                if (viewModel != null) {
                    // read viewModel.accountStatus
                    viewModelAccountStatus = viewModel.getAccountStatus();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelAccountStatus);
                viewModelAccountStatusValue = ViewDataBinding.safeUnbox(viewModelAccountStatus != null ? (Boolean) viewModelAccountStatus.getValue() : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
                StateFlow viewModelUserName = null;
                if (viewModel != null) {
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, viewModelUserName);
                // userName is read as a Boolean, not as text. A null flow or value becomes false,
                // which leaves accountUserNameFlow GONE.
                boolean viewModelUserNameValue = ViewDataBinding.safeUnbox(viewModelUserName != null ? (Boolean) viewModelUserName.getValue() : null);
                if (viewModelUserNameValue) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
                // read viewModel.userName.getValue() ? View.VISIBLE : View.GONE
                userNameFlowVisibility = viewModelUserNameValue ? View.VISIBLE : View.GONE;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x301L) != 0) {
        // After a searchQuery change alone (0x1), only the label's text is rewritten. The GONE
        // below runs only when 0x200 is set, so only a full refresh hides the label again.
        TextViewBindingAdapter.setText(this.accountInfoLabel, viewModelSearchQueryValue);
    }
    if ((dirtyFlags & 0x200L) != 0) {
        this.accountInfoLabel.setVisibility(View.GONE);
    }
    if ((dirtyFlags & 0x304L) != 0) {
        TextViewBindingAdapter.setText(this.accountLicenseLabel, viewModelAppVersionValue);
    }
    if ((dirtyFlags & 0x340L) != 0) {
        // Receives accountStatus's unboxed value, which is false when there is no view model.
        ViewExtKt.setVisible(this.accountDeleteAccount, viewModelAccountStatusValue);
    }
    // 0x300 matches only the 0x100 or 0x200 bits, so these two views are set hidden on full
    // refreshes and never on a single field change.
    if ((dirtyFlags & 0x300L) != 0) {
        ViewExtKt.setVisible(this.accountHiddenLabel, false);
        ViewExtKt.setVisible(this.accountHiddenText, false);
    }
    if ((dirtyFlags & 0x310L) != 0) {
        TextViewBindingAdapter.setText(this.accountInternalTestSwitchValue, internalTestSwitchText);
    }
    if ((dirtyFlags & 0x302L) != 0) {
        ViewExtKt.setVisible(this.accountInternalTestFlow, viewModelIsInternalTestUserValue);
    }
    if ((dirtyFlags & 0x308L) != 0) {
        TextViewBindingAdapter.setText(this.accountOrganizationText, viewModelOrganizationValue);
    }
    if ((dirtyFlags & 0x320L) != 0) {
        TextViewBindingAdapter.setText(this.accountAvatarUrlText, viewModelAvatarUrlValue);
    }
    if ((dirtyFlags & 0x380L) != 0) {
        // userNameFlowVisibility is only meaningful here, because it is assigned in the 0x380
        // block that this same mask guards.
        this.accountUserNameFlow.setVisibility(userNameFlowVisibility);
    }
}

}
