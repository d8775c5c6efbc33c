/*
 * Declares the account screen binding. It holds final references to the screen's views, set once
 * by the subclass constructor, plus the AccountViewModel that the subclass reads while binding.
 * Only some of these views receive bound values; the rest are exposed so code holding the binding
 * can reach them without looking them up by id. The count of 8 given to ViewDataBinding sizes the
 * observer slots for the eight view model fields that the subclass registers at local ids 0 to 7.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.AccountViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAccountBinding extends ViewDataBinding {

public final View accountAboutPelnorelBorder;

public final View accountAccountBorder;

public final View accountAccountBorderBackground;

public final View accountAccountBottomBorder;

public final TextView accountAccountChange;

public final TextView accountAccountSettings;

public final ImageView accountAvatar;

/**
 * The subclass writes searchQuery's text here and sets the view GONE on every full refresh.
 */
public final TextView accountInfoLabel;

public final TextView accountLicenseLabel;

public final TextView accountPelnorelLicense;

public final TextView accountPelnorelPrivacy;

public final Flow accountPelnorelVersion;

/**
 * Passed to ViewExtKt.setVisible with accountStatus's value, which is false when the view model,
 * the flow or its value is null.
 */
public final TextView accountDeleteAccount;

/**
 * Passed false through ViewExtKt.setVisible on each full refresh; no field of the view model
 * drives it.
 */
public final TextView accountHiddenLabel;

public final TextView accountHelp;

/**
 * Its text switches between the switch_on and switch_off strings as isInternalTestEnabled changes.
 */
public final TextView accountInternalTestSwitchValue;

/**
 * Passed to ViewExtKt.setVisible with isInternalTestUser's value, which is false when null.
 */
public final Flow accountInternalTestFlow;

public final View accountLogoutBorder;

public final TextView accountMyChat;

public final TextView accountOrganization;

public final TextView accountOtherLogout;

public final TextView accountOtherReload;

public final TextView accountProfile;

public final TextView accountSettings;

public final MaterialButton accountSupportAccountIdCopy;

public final TextView accountOrganizationText;

public final TextView accountSupportFeedback;

public final MaterialButton accountSupportLoginMailAddressCopy;

public final TextView accountAvatarUrlText;

/**
 * Set VISIBLE when userName holds true and GONE otherwise, including when the view model, the flow
 * or its value is null.
 */
public final Flow accountUserNameFlow;

public final TextView accountUserName;

public final TextView accountHiddenText;

/**
 * Set through setVariable with BR.viewModel, which also marks every binding dirty. Assigning this
 * field directly schedules no rebind.
 */
public AccountViewModel viewModel;

/**
 * The parameter order must match the slot casts in the subclass. For example, accountInfoLabel
 * arrives from slot 5 and accountUserNameFlow from slot 1. Reordering parameters here without
 * changing those casts would hand the wrong view to each field or fail a cast.
 */
public FragmentAccountBinding(Object _bindingComponent, View _root, View accountAboutPelnorelBorder, View accountAccountBorder, View accountAccountBorderBackground, View accountAccountBottomBorder, TextView accountAccountChange, TextView accountAccountSettings, ImageView accountAvatar, TextView accountInfoLabel, TextView accountLicenseLabel, TextView accountPelnorelLicense, TextView accountPelnorelPrivacy, Flow accountPelnorelVersion, TextView accountDeleteAccount, TextView accountHiddenLabel, TextView accountHelp, TextView accountInternalTestSwitchValue, Flow accountInternalTestFlow, View accountLogoutBorder, TextView accountMyChat, TextView accountOrganization, TextView accountOtherLogout, TextView accountOtherReload, TextView accountProfile, TextView accountSettings, MaterialButton accountSupportAccountIdCopy, TextView accountOrganizationText, TextView accountSupportFeedback, MaterialButton accountSupportLoginMailAddressCopy, TextView accountAvatarUrlText, Flow accountUserNameFlow, TextView accountUserName, TextView accountHiddenText) {
    // Eight observer slots. The local ids 0 to 7 that the subclass registers and routes in
    // onFieldChange index into them, so every id must stay below this count.
    super(_bindingComponent, _root, 8);
    this.accountAboutPelnorelBorder = accountAboutPelnorelBorder;
    this.accountAccountBorder = accountAccountBorder;
    this.accountAccountBorderBackground = accountAccountBorderBackground;
    this.accountAccountBottomBorder = accountAccountBottomBorder;
    this.accountAccountChange = accountAccountChange;
    this.accountAccountSettings = accountAccountSettings;
    this.accountAvatar = accountAvatar;
    this.accountInfoLabel = accountInfoLabel;
    this.accountLicenseLabel = accountLicenseLabel;
    this.accountPelnorelLicense = accountPelnorelLicense;
    this.accountPelnorelPrivacy = accountPelnorelPrivacy;
    this.accountPelnorelVersion = accountPelnorelVersion;
    this.accountDeleteAccount = accountDeleteAccount;
    this.accountHiddenLabel = accountHiddenLabel;
    this.accountHelp = accountHelp;
    this.accountInternalTestSwitchValue = accountInternalTestSwitchValue;
    this.accountInternalTestFlow = accountInternalTestFlow;
    this.accountLogoutBorder = accountLogoutBorder;
    this.accountMyChat = accountMyChat;
    this.accountOrganization = accountOrganization;
    this.accountOtherLogout = accountOtherLogout;
    this.accountOtherReload = accountOtherReload;
    this.accountProfile = accountProfile;
    this.accountSettings = accountSettings;
    this.accountSupportAccountIdCopy = accountSupportAccountIdCopy;
    this.accountOrganizationText = accountOrganizationText;
    this.accountSupportFeedback = accountSupportFeedback;
    this.accountSupportLoginMailAddressCopy = accountSupportLoginMailAddressCopy;
    this.accountAvatarUrlText = accountAvatarUrlText;
    this.accountUserNameFlow = accountUserNameFlow;
    this.accountUserName = accountUserName;
    this.accountHiddenText = accountHiddenText;
}

}
