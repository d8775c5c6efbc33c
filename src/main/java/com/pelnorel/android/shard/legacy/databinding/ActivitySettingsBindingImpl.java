/*
 * Binds a settings screen's views to a SettingsViewModel in both directions. Each of the view
 * model's 24 LiveData fields owns one bit in mDirtyFlags, and onFieldChange sets that bit when the
 * field changes. executeBindings then snapshots and clears the flags, rereads only the fields
 * whose bits are set, re-registers observers on those LiveData instances and pushes the values
 * into switches, labels, enabled states and visibility. Ten switches also carry
 * InverseBindingListeners that write the user's toggle back into a LiveData field. The constructor
 * and setVariable both call invalidateAll, whose bit makes the next pass reread every field and
 * reattach the listeners.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.view.NoAnimSwitchMaterial;
import com.pelnorel.android.shard.viewmodel.SettingsViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * Maps layout resource ids to slots 32 to 71 of the bindings array that mapBindings fills, so
     * views without binding expressions can still be found by id and passed to the base
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_app_bar, 32);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_toolbar, 33);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_scroll_container, 34);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_wrapper, 35);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_header, 36);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_push_label, 37);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_push_type_body, 38);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_device_notification, 39);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_device_notification_body, 40);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_device_notification_description, 41);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_display_message_body, 42);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_display_message_description, 43);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_push_holiday_body, 44);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_push_time_body, 45);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_push_time_description, 46);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_push_time_from_body, 47);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_push_time_to_body, 48);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_mail_body, 49);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_live, 50);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_live_body, 51);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_badge_body, 52);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_display_border, 53);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_display_label, 54);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_theme, 55);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_theme_body, 56);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_link_preview, 57);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_link_preview_body, 58);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_detail_border, 59);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_detail_label, 60);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_security_pass_code, 61);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_security_pass_code_body, 62);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_security_pass_code_biometric_auth_body, 63);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_web, 64);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_web_body_description, 65);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_web_body, 66);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_web_description, 67);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_image, 68);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_image_body, 69);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_video, 70);
        sViewsWithIds.put(jp.ecstudio.chatworkandroid.R.id.settings_general_video_body, 71);
    }

    // Inverse Binding Event Handlers
    public final InverseBindingListener generalLiveSwitchListener = new InverseBindingListener() {
        // Copies firstSwitch's checked state into pushTextEnabled, which is the same field its
        // setChecked call reads, so both directions stay paired. Nothing is written while
        // viewModel or the field is null, so the toggle then lives only on the switch.
        @Override
        public final void onChange() {
            // Inverse of viewModel.pushTextEnabled
            boolean checked = firstSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelPushTextEnabled = viewModel.getPushTextEnabled();
                if (viewModelPushTextEnabled != null) {
                    viewModelPushTextEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Copies secondSwitch's checked state into homeBadgeEnabled, bit 18. This is the field
     * secondSwitch's setChecked reads in executeBindings, so a write here comes back through
     * onFieldChange as a rebind of the same switch. viewModel is read at call time, so after
     * setVariable the switch writes to the new view model.
     */
    public final InverseBindingListener pushSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.homeBadgeEnabled
            boolean checked = secondSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelHomeBadgeEnabled = viewModel.getHomeBadgeEnabled();
                if (viewModelHomeBadgeEnabled != null) {
                    viewModelHomeBadgeEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Pairs thirdSwitch with cwLiveEnabled, bit 7. The write is skipped while viewModel or its
     * LiveData is null, and the switch then keeps its state without updating any field.
     */
    public final InverseBindingListener displayBorderSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.cwLiveEnabled
            boolean checked = thirdSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelCwLiveEnabled = viewModel.getCwLiveEnabled();
                if (viewModelCwLiveEnabled != null) {
                    viewModelCwLiveEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Pairs fourthSwitch with mailNotificationEnabled, bit 21. Whether fourthSwitch can be toggled
     * at all is set separately from mailNotificationBusy, bit 1, so this listener only fires while
     * that field left the switch enabled.
     */
    public final InverseBindingListener linkPreviewSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.mailNotificationEnabled
            boolean checked = fourthSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelMailNotificationEnabled = viewModel.getMailNotificationEnabled();
                if (viewModelMailNotificationEnabled != null) {
                    viewModelMailNotificationEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Pairs fifthSwitch with openWebInternalBrowser, bit 3, the same field that sets fifthSwitch's
     * checked state.
     */
    public final InverseBindingListener generalWebSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.openWebInternalBrowser
            boolean checked = fifthSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelOpenWebInternalBrowser = viewModel.getOpenWebInternalBrowser();
                if (viewModelOpenWebInternalBrowser != null) {
                    viewModelOpenWebInternalBrowser.setValue(checked);
                }
            }
        }
    };
    /**
     * Pairs sixthSwitch with linkPreviewEnabled, bit 15, the same field that sets sixthSwitch's
     * checked state.
     */
    public final InverseBindingListener generalImageSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.linkPreviewEnabled
            boolean checked = sixthSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelLinkPreviewEnabled = viewModel.getLinkPreviewEnabled();
                if (viewModelLinkPreviewEnabled != null) {
                    viewModelLinkPreviewEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Pairs seventhSwitch with holidayEnabled, bit 22, the same field that sets seventhSwitch's
     * checked state.
     */
    public final InverseBindingListener generalThemeSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.holidayEnabled
            boolean checked = seventhSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelHolidayEnabled = viewModel.getHolidayEnabled();
                if (viewModelHolidayEnabled != null) {
                    viewModelHolidayEnabled.setValue(checked);
                }
            }
        }
    };
    public final InverseBindingListener generalVideoSwitchListener = new InverseBindingListener() {
        // Pairs eighthSwitch with offTimeEnabled, bit 17. Bit 17 is also in the 0x3820000 mask, so
        // a write here also recomputes whether settingsPushTimeFrom and settingsPushTimeTo are shown.
        @Override
        public final void onChange() {
            // Inverse of viewModel.offTimeEnabled
            boolean checked = eighthSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelOffTimeEnabled = viewModel.getOffTimeEnabled();
                if (viewModelOffTimeEnabled != null) {
                    viewModelOffTimeEnabled.setValue(checked);
                }
            }
        }
    };
    /**
     * Pairs ninthSwitch with fingerprintEnabled, bit 11. The row holding it is shown or hidden by
     * a different field, passcodeLockEnabled, bit 6, so hiding the row does not change this value.
     */
    public final InverseBindingListener passCodeSwitchListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Inverse of viewModel.fingerprintEnabled
            boolean checked = ninthSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelFingerprintEnabled = viewModel.getFingerprintEnabled();
                if (viewModelFingerprintEnabled != null) {
                    viewModelFingerprintEnabled.setValue(checked);
                }
            }
        }
    };
    public final InverseBindingListener biometricAuthSwitchListener = new InverseBindingListener() {
        // Pairs tenthSwitch with passcodeEnabled, bit 14. The same field controls whether
        // settingsSecurityPassCodeChange is visible, so toggling this switch also shows or hides that label.
        @Override
        public final void onChange() {
            // Inverse of viewModel.passcodeEnabled
            boolean checked = tenthSwitch.isChecked();
            SettingsViewModel viewModel = ActivitySettingsBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData viewModelPasscodeEnabled = viewModel.getPasscodeEnabled();
                if (viewModelPasscodeEnabled != null) {
                    viewModelPasscodeEnabled.setValue(checked);
                }
            }
        }
    };
    // Bits 0-23 mark the view model's LiveData fields registered under the same id; bit 25 is set by invalidateAll
    public long mDirtyFlags = -1L;

    /**
     * Public entry point. mapBindings walks the inflated root into an array of 72 slots, with the
     * ids from sViewsWithIds filling slots 32 to 71, and the private constructor takes that array
     * apart.
     */
    public ActivitySettingsBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 72, null, sViewsWithIds));
    }
    /**
     * Each cast picks one slot of the bindings array and passes it in the order the base class
     * constructor declares its view parameters. Changing an index or a cast puts a view into the
     * wrong field, or throws ClassCastException when the screen is built.
     */
    private ActivitySettingsBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (View) bindings[59]
            , (Flow) bindings[39]
            , (View) bindings[53]
            , (Flow) bindings[4]
            , (NoAnimSwitchMaterial) bindings[6]
            , (Flow) bindings[5]
            , (Flow) bindings[21]
            , (NoAnimSwitchMaterial) bindings[22]
            , (Flow) bindings[68]
            , (TextView) bindings[30]
            , (Flow) bindings[50]
            , (NoAnimSwitchMaterial) bindings[20]
            , (Flow) bindings[18]
            , (NoAnimSwitchMaterial) bindings[19]
            , (Flow) bindings[55]
            , (TextView) bindings[23]
            , (Flow) bindings[70]
            , (TextView) bindings[31]
            , (Flow) bindings[64]
            , (NoAnimSwitchMaterial) bindings[29]
            , (Flow) bindings[57]
            , (NoAnimSwitchMaterial) bindings[24]
            , (ConstraintLayout) bindings[0]
            , (CircularProgressIndicator) bindings[1]
            , (Flow) bindings[7]
            , (Flow) bindings[8]
            , (TextView) bindings[9]
            , (NoAnimSwitchMaterial) bindings[10]
            , (Flow) bindings[11]
            , (Flow) bindings[12]
            , (Flow) bindings[14]
            , (TextView) bindings[15]
            , (NoAnimSwitchMaterial) bindings[13]
            , (Flow) bindings[16]
            , (TextView) bindings[17]
            , (Flow) bindings[2]
            , (TextView) bindings[3]
            , (Flow) bindings[61]
            , (Flow) bindings[27]
            , (NoAnimSwitchMaterial) bindings[28]
            , (TextView) bindings[26]
            , (NoAnimSwitchMaterial) bindings[25]
            , (Toolbar) bindings[33]
            );
        // Clears the tags on the views that carry bindings, once mapBindings has used them to
        // locate those views.
        this.topDivider.setTag(null);
        this.firstSwitch.setTag(null);
        this.settingsDisplayMessage.setTag(null);
        this.settingsGeneralBadge.setTag(null);
        this.secondSwitch.setTag(null);
        this.firstLabel.setTag(null);
        this.thirdSwitch.setTag(null);
        this.settingsGeneralMail.setTag(null);
        this.fourthSwitch.setTag(null);
        this.secondLabel.setTag(null);
        this.thirdLabel.setTag(null);
        this.fifthSwitch.setTag(null);
        this.sixthSwitch.setTag(null);
        this.rootLayout.setTag(null);
        this.progressIndicator.setTag(null);
        this.settingsPushHoliday.setTag(null);
        this.thirteenthFlow.setTag(null);
        this.fourthLabel.setTag(null);
        this.seventhSwitch.setTag(null);
        this.settingsPushTime.setTag(null);
        this.fifteenthFlow.setTag(null);
        this.settingsPushTimeFrom.setTag(null);
        this.fifthLabel.setTag(null);
        this.eighthSwitch.setTag(null);
        this.settingsPushTimeTo.setTag(null);
        this.sixthLabel.setTag(null);
        this.settingsPushType.setTag(null);
        this.seventhLabel.setTag(null);
        this.settingsSecurityPassCodeBiometricAuth.setTag(null);
        this.ninthSwitch.setTag(null);
        this.settingsSecurityPassCodeChange.setTag(null);
        this.tenthSwitch.setTag(null);
        // Attaches this binding to the root view so the binding can later be found from that view.
        setRootTag(root);
        // Schedules the first full pass. Until it runs, no switch has its listener and no LiveData
        // field is observed.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. No pending bit is lost, because every per-field
                // mask in executeBindings includes bit 25, so that bit alone rereads every field.
                mDirtyFlags = 0x2000000L;
        }
        // Asks the base class to schedule executeBindings instead of binding on the calling thread
        // right away.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After executeBindings clears the flags, this stays false until
            // onFieldChange or invalidateAll sets a bit again.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false and leaves the
        // current view model and the flags untouched.
        if (BR.viewModel == variableId) {
            // A value of another type throws ClassCastException here. A null is accepted, and the
            // next pass then unbinds every field and resets the views to false or null.
            this.viewModel = (SettingsViewModel) variable;
            // A new view model can hand out different LiveData instances. The full pass
            // reregisters all 24 ids against the new ones and reattaches the switch listeners.
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings passed to updateLiveDataRegistration for
        // that LiveData. Each case casts to the type registered under that id and sets the
        // matching dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPushTextEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMailNotificationBusy((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOpenWebInternalBrowser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelPushEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelPushTimeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelPasscodeLockEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelCwLiveEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelThemeLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPhotoQualityLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelVideoQualityLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelFingerprintEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelOffTimeTo((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelOffTimeFrom((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeViewModelPasscodeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeViewModelLinkPreviewEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelShortcutBadgeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 17 :
                return onChangeViewModelOffTimeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 18 :
                return onChangeViewModelHomeBadgeEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 19 :
                return onChangeViewModelPushTriggerLabel((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeViewModelHolidayWeekdays((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 21 :
                return onChangeViewModelMailNotificationEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 22 :
                return onChangeViewModelHolidayEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 23 :
                return onChangeViewModelPushTriggerEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        // An id outside 0 to 23 marks nothing and returns false, so no rebind is requested.
        return false;
    }
    // fieldId 0 means the whole LiveData value changed
    private boolean onChangeViewModelPushTextEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPushTextEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps the bits of other fields that are still waiting. The lock pairs
                    // with the snapshot in executeBindings, so a change that arrives during a pass
                    // stays set for the following pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A nonzero fieldId is ignored and returns false, so a sub-property notification never
        // causes a rebind.
        return false;
    }
    /**
     * Bit 1, 0x2. It gates the clickable, enabled and focusable states of settingsGeneralMail and
     * the enabled state of fourthSwitch.
     */
    private boolean onChangeViewModelMailNotificationBusy(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMailNotificationBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2, 0x4. It gates only progressIndicator's visibility.
     */
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3, 0x8. It gates fifthSwitch's checked state.
     */
    private boolean onChangeViewModelOpenWebInternalBrowser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOpenWebInternalBrowser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4, 0x10. It gates whether five push rows are clickable, enabled and focusable.
     */
    private boolean onChangeViewModelPushEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPushEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5, 0x20. It gates fourthLabel's visibility but not its text.
     */
    private boolean onChangeViewModelPushTimeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPushTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6, 0x40. It gates the visibility of settingsSecurityPassCodeBiometricAuth.
     */
    private boolean onChangeViewModelPasscodeLockEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasscodeLockEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7, 0x80. It gates thirdSwitch's checked state.
     */
    private boolean onChangeViewModelCwLiveEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelCwLiveEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8, 0x100. It gates secondLabel's text.
     */
    private boolean onChangeViewModelThemeLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelThemeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9, 0x200. It gates firstLabel's text.
     */
    private boolean onChangeViewModelPhotoQualityLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhotoQualityLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10, 0x400. It gates thirdLabel's text.
     */
    private boolean onChangeViewModelVideoQualityLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVideoQualityLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11, 0x800. It gates ninthSwitch's checked state.
     */
    private boolean onChangeViewModelFingerprintEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelFingerprintEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12, 0x1000. It gates sixthLabel's text.
     */
    private boolean onChangeViewModelOffTimeTo(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOffTimeTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13, 0x2000. It gates fifthLabel's text.
     */
    private boolean onChangeViewModelOffTimeFrom(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelOffTimeFrom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14, 0x4000. It gates both tenthSwitch's checked state and the visibility of
     * settingsSecurityPassCodeChange.
     */
    private boolean onChangeViewModelPasscodeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPasscodeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15, 0x8000. It gates sixthSwitch's checked state.
     */
    private boolean onChangeViewModelLinkPreviewEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLinkPreviewEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16, 0x10000. It gates settingsGeneralBadge's visibility.
     */
    private boolean onChangeViewModelShortcutBadgeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShortcutBadgeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17, 0x20000. It gates eighthSwitch's checked state and is also part of the 0x3820000
     * mask, which decides whether the from and to rows are shown.
     */
    private boolean onChangeViewModelOffTimeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelOffTimeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18, 0x40000. It gates secondSwitch's checked state.
     */
    private boolean onChangeViewModelHomeBadgeEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHomeBadgeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 19, 0x80000. It gates seventhLabel's text.
     */
    private boolean onChangeViewModelPushTriggerLabel(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPushTriggerLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 20, 0x100000. It gates fourthLabel's text.
     */
    private boolean onChangeViewModelHolidayWeekdays(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelHolidayWeekdays, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 21, 0x200000. It gates fourthSwitch's checked state.
     */
    private boolean onChangeViewModelMailNotificationEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMailNotificationEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 22, 0x400000. It gates seventhSwitch's checked state.
     */
    private boolean onChangeViewModelHolidayEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHolidayEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 23, 0x800000. It gates the visibility of six views and is the second half of the from
     * and to rows' visibility rule.
     */
    private boolean onChangeViewModelPushTriggerEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPushTriggerEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a LiveData change that lands
            // during this pass sets a fresh bit and is handled by the next pass, not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // viewModel is read once. When it is null, every field below reads as null and each
        // registration is updated with null. Booleans unbox to false, so switches get unchecked,
        // labels get null text, and every gate receives false.
        SettingsViewModel viewModel = this.viewModel;
        Boolean viewModelOffTimeEnabledValue;
        boolean viewModelPushTriggerEnabledGet;
        boolean viewModelPasscodeLockEnabledGet;
        boolean viewModelFingerprintEnabledGet;
        String viewModelOffTimeToGet;
        String viewModelOffTimeFromGet;
        boolean viewModelLinkPreviewEnabledGet;
        boolean viewModelShortcutBadgeEnabledGet;
        String viewModelPushTriggerLabelGet;
        String viewModelHolidayWeekdaysGet;
        boolean viewModelHolidayEnabledGet;
        boolean viewModelMailNotificationBusyGet;
        boolean viewModelLoadingGet;
        boolean viewModelCwLiveEnabledGet;
        String viewModelThemeLabelGet;
        int viewModelPushTriggerEnabledViewVISIBLEViewGONE;
        String viewModelVideoQualityLabelGet;
        String viewModelPhotoQualityLabelGet;
        boolean viewModelMailNotificationEnabledGet;
        boolean viewModelPushTimeEnabledGet;
        boolean viewModelPushTextEnabledGet;
        boolean viewModelHomeBadgeEnabledGet;
        MutableLiveData viewModelOffTimeEnabled;
        boolean viewModelOpenWebInternalBrowserGet;
        boolean viewModelOffTimeEnabledGet;
        boolean viewModelPushEnabledGet;
        boolean viewModelPasscodeEnabledGet;
        // 0x3ffffff covers bits 0 to 25, so any field bit or a full invalidation enters the
        // reading stage. With no bits set, the else branch only fills in defaults.
        if ((dirtyFlags & 0x3ffffffL) != 0L) {
            // Each field block tests its own bit plus the high bits that include bit 25. For
            // example, a snapshot of 0x4 runs only the loading block and the progressIndicator
            // setter, while 0x2000000 runs every block.
            if ((dirtyFlags & 0x3000001L) != 0L) {
                MutableLiveData viewModelPushTextEnabled;
                if (viewModel != null) {
                    viewModelPushTextEnabled = viewModel.getPushTextEnabled();
                } else {
                    viewModelPushTextEnabled = null;
                }
                // Points observer slot 0 at the LiveData the view model returns now. A different
                // instance replaces the old observer, and null drops it, so later changes to a
                // discarded LiveData no longer reach onFieldChange.
                updateLiveDataRegistration(0, viewModelPushTextEnabled);
                // safeUnbox turns a null Boolean, whether from a null view model, a null LiveData
                // or an unset value, into false, so the switch shows unchecked.
                viewModelPushTextEnabledGet = ViewDataBinding.safeUnbox(viewModelPushTextEnabled != null ? (Boolean) viewModelPushTextEnabled.getValue() : null);
            } else {
                // This default never reaches firstSwitch, because its setChecked below is gated by
                // the same 0x3000001 mask that makes this branch skip.
                viewModelPushTextEnabledGet = false;
            }
            if ((dirtyFlags & 0x3000002L) != 0L) {
                MutableLiveData viewModelMailNotificationBusy;
                if (viewModel != null) {
                    viewModelMailNotificationBusy = viewModel.getMailNotificationBusy();
                } else {
                    viewModelMailNotificationBusy = null;
                }
                updateLiveDataRegistration(1, viewModelMailNotificationBusy);
                viewModelMailNotificationBusyGet = ViewDataBinding.safeUnbox(viewModelMailNotificationBusy != null ? (Boolean) viewModelMailNotificationBusy.getValue() : null);
            } else {
                viewModelMailNotificationBusyGet = false;
            }
            if ((dirtyFlags & 0x3000004L) != 0L) {
                MutableLiveData viewModelLoading;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getLoading();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            } else {
                viewModelLoadingGet = false;
            }
            if ((dirtyFlags & 0x3000008L) != 0L) {
                MutableLiveData viewModelOpenWebInternalBrowser;
                if (viewModel != null) {
                    viewModelOpenWebInternalBrowser = viewModel.getOpenWebInternalBrowser();
                } else {
                    viewModelOpenWebInternalBrowser = null;
                }
                updateLiveDataRegistration(3, viewModelOpenWebInternalBrowser);
                viewModelOpenWebInternalBrowserGet = ViewDataBinding.safeUnbox(viewModelOpenWebInternalBrowser != null ? (Boolean) viewModelOpenWebInternalBrowser.getValue() : null);
            } else {
                viewModelOpenWebInternalBrowserGet = false;
            }
            if ((dirtyFlags & 0x3000010L) != 0L) {
                MutableLiveData viewModelPushEnabled;
                if (viewModel != null) {
                    viewModelPushEnabled = viewModel.getPushEnabled();
                } else {
                    viewModelPushEnabled = null;
                }
                updateLiveDataRegistration(4, viewModelPushEnabled);
                viewModelPushEnabledGet = ViewDataBinding.safeUnbox(viewModelPushEnabled != null ? (Boolean) viewModelPushEnabled.getValue() : null);
            } else {
                viewModelPushEnabledGet = false;
            }
            if ((dirtyFlags & 0x3000020L) != 0L) {
                MutableLiveData viewModelPushTimeEnabled;
                if (viewModel != null) {
                    viewModelPushTimeEnabled = viewModel.getPushTimeEnabled();
                } else {
                    viewModelPushTimeEnabled = null;
                }
                updateLiveDataRegistration(5, viewModelPushTimeEnabled);
                viewModelPushTimeEnabledGet = ViewDataBinding.safeUnbox(viewModelPushTimeEnabled != null ? (Boolean) viewModelPushTimeEnabled.getValue() : null);
            } else {
                viewModelPushTimeEnabledGet = false;
            }
            if ((dirtyFlags & 0x3000040L) != 0L) {
                MutableLiveData viewModelPasscodeLockEnabled;
                if (viewModel != null) {
                    viewModelPasscodeLockEnabled = viewModel.getPasscodeLockEnabled();
                } else {
                    viewModelPasscodeLockEnabled = null;
                }
                updateLiveDataRegistration(6, viewModelPasscodeLockEnabled);
                viewModelPasscodeLockEnabledGet = ViewDataBinding.safeUnbox(viewModelPasscodeLockEnabled != null ? (Boolean) viewModelPasscodeLockEnabled.getValue() : null);
            } else {
                viewModelPasscodeLockEnabledGet = false;
            }
            if ((dirtyFlags & 0x3000080L) != 0L) {
                MutableLiveData viewModelCwLiveEnabled;
                if (viewModel != null) {
                    viewModelCwLiveEnabled = viewModel.getCwLiveEnabled();
                } else {
                    viewModelCwLiveEnabled = null;
                }
                updateLiveDataRegistration(7, viewModelCwLiveEnabled);
                viewModelCwLiveEnabledGet = ViewDataBinding.safeUnbox(viewModelCwLiveEnabled != null ? (Boolean) viewModelCwLiveEnabled.getValue() : null);
            } else {
                viewModelCwLiveEnabledGet = false;
            }
            if ((dirtyFlags & 0x3000100L) != 0L) {
                MutableLiveData viewModelThemeLabel;
                if (viewModel != null) {
                    viewModelThemeLabel = viewModel.getThemeLabel();
                } else {
                    viewModelThemeLabel = null;
                }
                updateLiveDataRegistration(8, viewModelThemeLabel);
                // String fields keep null instead of unboxing, so the label setters below receive
                // null when the LiveData or its value is null.
                if (viewModelThemeLabel != null) {
                    viewModelThemeLabelGet = (String) viewModelThemeLabel.getValue();
                } else {
                    viewModelThemeLabelGet = null;
                }
            } else {
                viewModelThemeLabelGet = null;
            }
            if ((dirtyFlags & 0x3000200L) != 0L) {
                MutableLiveData viewModelPhotoQualityLabel;
                if (viewModel != null) {
                    viewModelPhotoQualityLabel = viewModel.getPhotoQualityLabel();
                } else {
                    viewModelPhotoQualityLabel = null;
                }
                updateLiveDataRegistration(9, viewModelPhotoQualityLabel);
                if (viewModelPhotoQualityLabel != null) {
                    viewModelPhotoQualityLabelGet = (String) viewModelPhotoQualityLabel.getValue();
                } else {
                    viewModelPhotoQualityLabelGet = null;
                }
            } else {
                viewModelPhotoQualityLabelGet = null;
            }
            if ((dirtyFlags & 0x3000400L) != 0L) {
                MutableLiveData viewModelVideoQualityLabel;
                if (viewModel != null) {
                    viewModelVideoQualityLabel = viewModel.getVideoQualityLabel();
                } else {
                    viewModelVideoQualityLabel = null;
                }
                updateLiveDataRegistration(10, viewModelVideoQualityLabel);
                if (viewModelVideoQualityLabel != null) {
                    viewModelVideoQualityLabelGet = (String) viewModelVideoQualityLabel.getValue();
                } else {
                    viewModelVideoQualityLabelGet = null;
                }
            } else {
                viewModelVideoQualityLabelGet = null;
            }
            if ((dirtyFlags & 0x3000800L) != 0L) {
                MutableLiveData viewModelFingerprintEnabled;
                if (viewModel != null) {
                    viewModelFingerprintEnabled = viewModel.getFingerprintEnabled();
                } else {
                    viewModelFingerprintEnabled = null;
                }
                updateLiveDataRegistration(11, viewModelFingerprintEnabled);
                viewModelFingerprintEnabledGet = ViewDataBinding.safeUnbox(viewModelFingerprintEnabled != null ? (Boolean) viewModelFingerprintEnabled.getValue() : null);
            } else {
                viewModelFingerprintEnabledGet = false;
            }
            if ((dirtyFlags & 0x3001000L) != 0L) {
                MutableLiveData viewModelOffTimeTo;
                if (viewModel != null) {
                    viewModelOffTimeTo = viewModel.getOffTimeTo();
                } else {
                    viewModelOffTimeTo = null;
                }
                updateLiveDataRegistration(12, viewModelOffTimeTo);
                if (viewModelOffTimeTo != null) {
                    viewModelOffTimeToGet = (String) viewModelOffTimeTo.getValue();
                } else {
                    viewModelOffTimeToGet = null;
                }
            } else {
                viewModelOffTimeToGet = null;
            }
            if ((dirtyFlags & 0x3002000L) != 0L) {
                MutableLiveData viewModelOffTimeFrom;
                if (viewModel != null) {
                    viewModelOffTimeFrom = viewModel.getOffTimeFrom();
                } else {
                    viewModelOffTimeFrom = null;
                }
                updateLiveDataRegistration(13, viewModelOffTimeFrom);
                if (viewModelOffTimeFrom != null) {
                    viewModelOffTimeFromGet = (String) viewModelOffTimeFrom.getValue();
                } else {
                    viewModelOffTimeFromGet = null;
                }
            } else {
                viewModelOffTimeFromGet = null;
            }
            if ((dirtyFlags & 0x3004000L) != 0L) {
                MutableLiveData viewModelPasscodeEnabled;
                if (viewModel != null) {
                    viewModelPasscodeEnabled = viewModel.getPasscodeEnabled();
                } else {
                    viewModelPasscodeEnabled = null;
                }
                updateLiveDataRegistration(14, viewModelPasscodeEnabled);
                viewModelPasscodeEnabledGet = ViewDataBinding.safeUnbox(viewModelPasscodeEnabled != null ? (Boolean) viewModelPasscodeEnabled.getValue() : null);
            } else {
                viewModelPasscodeEnabledGet = false;
            }
            if ((dirtyFlags & 0x3008000L) != 0L) {
                MutableLiveData viewModelLinkPreviewEnabled;
                if (viewModel != null) {
                    viewModelLinkPreviewEnabled = viewModel.getLinkPreviewEnabled();
                } else {
                    viewModelLinkPreviewEnabled = null;
                }
                updateLiveDataRegistration(15, viewModelLinkPreviewEnabled);
                viewModelLinkPreviewEnabledGet = ViewDataBinding.safeUnbox(viewModelLinkPreviewEnabled != null ? (Boolean) viewModelLinkPreviewEnabled.getValue() : null);
            } else {
                viewModelLinkPreviewEnabledGet = false;
            }
            if ((dirtyFlags & 0x3010000L) != 0L) {
                MutableLiveData viewModelShortcutBadgeEnabled;
                if (viewModel != null) {
                    viewModelShortcutBadgeEnabled = viewModel.getShortcutBadgeEnabled();
                } else {
                    viewModelShortcutBadgeEnabled = null;
                }
                updateLiveDataRegistration(16, viewModelShortcutBadgeEnabled);
                viewModelShortcutBadgeEnabledGet = ViewDataBinding.safeUnbox(viewModelShortcutBadgeEnabled != null ? (Boolean) viewModelShortcutBadgeEnabled.getValue() : null);
            } else {
                viewModelShortcutBadgeEnabledGet = false;
            }
            // offTimeEnabled is held in method-scope variables, not a block-local one, because the
            // bit 29 step after this stage may need the LiveData and its raw value again.
            if ((dirtyFlags & 0x3020000L) != 0L) {
                if (viewModel != null) {
                    viewModelOffTimeEnabled = viewModel.getOffTimeEnabled();
                } else {
                    viewModelOffTimeEnabled = null;
                }
                updateLiveDataRegistration(17, viewModelOffTimeEnabled);
                if (viewModelOffTimeEnabled != null) {
                    viewModelOffTimeEnabledValue = (Boolean) viewModelOffTimeEnabled.getValue();
                } else {
                    viewModelOffTimeEnabledValue = null;
                }
                viewModelOffTimeEnabledGet = ViewDataBinding.safeUnbox(viewModelOffTimeEnabledValue);
            } else {
                // When bit 17 is clear, these nulls become the starting point for the bit 29 step.
                // That step then fetches the LiveData itself rather than trusting false.
                viewModelOffTimeEnabledValue = null;
                viewModelOffTimeEnabled = null;
                viewModelOffTimeEnabledGet = false;
            }
            if ((dirtyFlags & 0x3040000L) != 0L) {
                MutableLiveData viewModelHomeBadgeEnabled;
                if (viewModel != null) {
                    viewModelHomeBadgeEnabled = viewModel.getHomeBadgeEnabled();
                } else {
                    viewModelHomeBadgeEnabled = null;
                }
                updateLiveDataRegistration(18, viewModelHomeBadgeEnabled);
                viewModelHomeBadgeEnabledGet = ViewDataBinding.safeUnbox(viewModelHomeBadgeEnabled != null ? (Boolean) viewModelHomeBadgeEnabled.getValue() : null);
            } else {
                viewModelHomeBadgeEnabledGet = false;
            }
            if ((dirtyFlags & 0x3080000L) != 0L) {
                MutableLiveData viewModelPushTriggerLabel;
                if (viewModel != null) {
                    viewModelPushTriggerLabel = viewModel.getPushTriggerLabel();
                } else {
                    viewModelPushTriggerLabel = null;
                }
                updateLiveDataRegistration(19, viewModelPushTriggerLabel);
                if (viewModelPushTriggerLabel != null) {
                    viewModelPushTriggerLabelGet = (String) viewModelPushTriggerLabel.getValue();
                } else {
                    viewModelPushTriggerLabelGet = null;
                }
            } else {
                viewModelPushTriggerLabelGet = null;
            }
            if ((dirtyFlags & 0x3100000L) != 0L) {
                MutableLiveData viewModelHolidayWeekdays;
                if (viewModel != null) {
                    viewModelHolidayWeekdays = viewModel.getHolidayWeekdays();
                } else {
                    viewModelHolidayWeekdays = null;
                }
                updateLiveDataRegistration(20, viewModelHolidayWeekdays);
                if (viewModelHolidayWeekdays != null) {
                    viewModelHolidayWeekdaysGet = (String) viewModelHolidayWeekdays.getValue();
                } else {
                    viewModelHolidayWeekdaysGet = null;
                }
            } else {
                viewModelHolidayWeekdaysGet = null;
            }
            if ((dirtyFlags & 0x3200000L) != 0L) {
                MutableLiveData viewModelMailNotificationEnabled;
                if (viewModel != null) {
                    viewModelMailNotificationEnabled = viewModel.getMailNotificationEnabled();
                } else {
                    viewModelMailNotificationEnabled = null;
                }
                updateLiveDataRegistration(21, viewModelMailNotificationEnabled);
                viewModelMailNotificationEnabledGet = ViewDataBinding.safeUnbox(viewModelMailNotificationEnabled != null ? (Boolean) viewModelMailNotificationEnabled.getValue() : null);
            } else {
                viewModelMailNotificationEnabledGet = false;
            }
            if ((dirtyFlags & 0x3400000L) != 0L) {
                MutableLiveData viewModelHolidayEnabled;
                if (viewModel != null) {
                    viewModelHolidayEnabled = viewModel.getHolidayEnabled();
                } else {
                    viewModelHolidayEnabled = null;
                }
                updateLiveDataRegistration(22, viewModelHolidayEnabled);
                viewModelHolidayEnabledGet = ViewDataBinding.safeUnbox(viewModelHolidayEnabled != null ? (Boolean) viewModelHolidayEnabled.getValue() : null);
            } else {
                viewModelHolidayEnabledGet = false;
            }
            // The mask includes bit 17 as well as bit 23, because settingsPushTimeFrom and
            // settingsPushTimeTo depend on both fields. A lone offTimeEnabled change therefore also
            // rereads pushTriggerEnabled.
            if ((dirtyFlags & 0x3820000L) != 0L) {
                MutableLiveData viewModelPushTriggerEnabled;
                if (viewModel != null) {
                    viewModelPushTriggerEnabled = viewModel.getPushTriggerEnabled();
                } else {
                    viewModelPushTriggerEnabled = null;
                }
                // Registered whenever bit 17 or bit 23 is dirty, so a pass that starts from an
                // offTimeEnabled change also keeps slot 23 observing the current
                // pushTriggerEnabled LiveData.
                updateLiveDataRegistration(23, viewModelPushTriggerEnabled);
                viewModelPushTriggerEnabledGet = ViewDataBinding.safeUnbox(viewModelPushTriggerEnabled != null ? (Boolean) viewModelPushTriggerEnabled.getValue() : null);
                if ((dirtyFlags & 0x3800000L) != 0L) {
                    dirtyFlags |= viewModelPushTriggerEnabledGet ? 0x8000000L : 0x4000000L;
                }
                // Setting bit 29 records on the local snapshot that the trigger is on. The step
                // after this stage then reads offTimeEnabled even when only bit 23 brought the
                // pass here.
                if ((dirtyFlags & 0x3820000L) != 0L) {
                    if (viewModelPushTriggerEnabledGet) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x3800000L) != 0L) {
                    // read viewModel.pushTriggerEnabled ? View.VISIBLE : View.GONE
                    viewModelPushTriggerEnabledViewVISIBLEViewGONE = viewModelPushTriggerEnabledGet ? View.VISIBLE : View.GONE;
                } else {
                    // This 0 is never applied to a view, because the setVisibility calls below use
                    // the same 0x3800000 test that leads to this branch.
                    viewModelPushTriggerEnabledViewVISIBLEViewGONE = 0;
                }
            } else {
                viewModelPushTriggerEnabledGet = false;
                viewModelPushTriggerEnabledViewVISIBLEViewGONE = 0;
            }
        } else {
            // Nothing is dirty. Every setter below tests a mask that is then zero, so none of
            // these defaults reaches a view.
            viewModelPhotoQualityLabelGet = null;
            viewModelThemeLabelGet = null;
            viewModelVideoQualityLabelGet = null;
            viewModelOffTimeEnabled = null;
            viewModelOffTimeEnabledValue = null;
            viewModelHolidayWeekdaysGet = null;
            viewModelOffTimeFromGet = null;
            viewModelOffTimeToGet = null;
            viewModelPushTriggerLabelGet = null;
            viewModelPushTriggerEnabledGet = false;
            viewModelShortcutBadgeEnabledGet = false;
            viewModelHomeBadgeEnabledGet = false;
            viewModelMailNotificationEnabledGet = false;
            viewModelPushTriggerEnabledViewVISIBLEViewGONE = 0;
            viewModelCwLiveEnabledGet = false;
            viewModelPushTextEnabledGet = false;
            viewModelMailNotificationBusyGet = false;
            viewModelOpenWebInternalBrowserGet = false;
            viewModelPasscodeEnabledGet = false;
            viewModelFingerprintEnabledGet = false;
            viewModelHolidayEnabledGet = false;
            viewModelPushTimeEnabledGet = false;
            viewModelPushEnabledGet = false;
            viewModelLoadingGet = false;
            viewModelLinkPreviewEnabledGet = false;
            viewModelOffTimeEnabledGet = false;
            viewModelPasscodeLockEnabledGet = false;
        }
        // offTimeEnabled is only needed while the push trigger is on
        if ((dirtyFlags & 0x20000000L) != 0L) {
            // Trace: pushTriggerEnabled turns true while bit 17 is clean. The bit 17 block left
            // offTimeEnabled as null and false, so it is fetched here so that the rule for the
            // from and to rows uses the real switch value.
            if (viewModel != null) {
                viewModelOffTimeEnabled = viewModel.getOffTimeEnabled();
            }
            // Registering id 17 with the LiveData it already observes keeps the same observer. A
            // null view model leaves the variable null, which drops it.
            updateLiveDataRegistration(17, viewModelOffTimeEnabled);
            // If the LiveData is still null, the raw value saved earlier is used, which is null
            // whenever this path fetched nothing, and safeUnbox then gives false.
            viewModelOffTimeEnabledGet = ViewDataBinding.safeUnbox(viewModelOffTimeEnabled != null ? (Boolean) viewModelOffTimeEnabled.getValue() : viewModelOffTimeEnabledValue);
        }
        // Kept in a local because both the computation just below and the two setVisible calls
        // near the end test the same bits.
        long pushTriggerOrOffTimeDirty = dirtyFlags & 0x3820000L;
        boolean viewModelPushTriggerEnabledGetViewModelOffTimeEnabledGetBooleanFalse;
        if (pushTriggerOrOffTimeDirty != 0L) {
            // read viewModel.pushTriggerEnabled ? viewModel.offTimeEnabled : false
            viewModelPushTriggerEnabledGetViewModelOffTimeEnabledGetBooleanFalse = viewModelPushTriggerEnabledGet ? viewModelOffTimeEnabledGet : false;
        } else {
            viewModelPushTriggerEnabledGetViewModelOffTimeEnabledGetBooleanFalse = false;
        }
        // batch finished
        if ((dirtyFlags & 0x3800000L) != 0L) {
            // All six views share one value, so with pushTriggerEnabled false they are all GONE,
            // and true makes them all VISIBLE.
            this.topDivider.setVisibility(viewModelPushTriggerEnabledViewVISIBLEViewGONE);
            this.settingsDisplayMessage.setVisibility(viewModelPushTriggerEnabledViewVISIBLEViewGONE);
            this.settingsPushHoliday.setVisibility(viewModelPushTriggerEnabledViewVISIBLEViewGONE);
            this.thirteenthFlow.setVisibility(viewModelPushTriggerEnabledViewVISIBLEViewGONE);
            this.settingsPushTime.setVisibility(viewModelPushTriggerEnabledViewVISIBLEViewGONE);
            this.fifteenthFlow.setVisibility(viewModelPushTriggerEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3000001L) != 0L) {
            // Runs on bit 0 or a full pass. The listener's write-back to pushTextEnabled later
            // comes back through onFieldChange case 0 to this line.
            CompoundButtonBindingAdapter.setChecked(this.firstSwitch, viewModelPushTextEnabledGet);
        }
        if ((dirtyFlags & 0x2000000L) != 0L) {
            // Runs only when bit 25 is in the snapshot, that is after the constructor or
            // setVariable. Passing null as the first argument leaves no plain checked-change
            // listener, and only the inverse listener is set.
            CompoundButtonBindingAdapter.setListeners(this.firstSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.generalLiveSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.secondSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.pushSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.displayBorderSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.linkPreviewSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.fifthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.generalWebSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.sixthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.generalImageSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.seventhSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.generalThemeSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.eighthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.generalVideoSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.ninthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.passCodeSwitchListener);
            CompoundButtonBindingAdapter.setListeners(this.tenthSwitch, (android.widget.CompoundButton.OnCheckedChangeListener) null, this.biometricAuthSwitchListener);
        }
        if ((dirtyFlags & 0x3010000L) != 0L) {
            // Hidden whenever shortcutBadgeEnabled is false or unavailable, because safeUnbox maps
            // null to false.
            ViewExtKt.setVisible(this.settingsGeneralBadge, viewModelShortcutBadgeEnabledGet);
        }
        if ((dirtyFlags & 0x3040000L) != 0L) {
            // secondSwitch's state comes from homeBadgeEnabled, the field pushSwitchListener
            // writes.
            CompoundButtonBindingAdapter.setChecked(this.secondSwitch, viewModelHomeBadgeEnabledGet);
        }
        if ((dirtyFlags & 0x3000200L) != 0L) {
            // firstLabel shows photoQualityLabel. A null value or view model passes null text.
            TextViewBindingAdapter.setText(this.firstLabel, viewModelPhotoQualityLabelGet);
        }
        if ((dirtyFlags & 0x3000080L) != 0L) {
            // thirdSwitch's state comes from cwLiveEnabled, the field displayBorderSwitchListener
            // writes.
            CompoundButtonBindingAdapter.setChecked(this.thirdSwitch, viewModelCwLiveEnabledGet);
        }
        if ((dirtyFlags & 0x3000002L) != 0L) {
            // All four states follow mailNotificationBusy directly: true makes settingsGeneralMail
            // and fourthSwitch interactive, and false or null disables them.
            this.settingsGeneralMail.setClickable(viewModelMailNotificationBusyGet);
            this.settingsGeneralMail.setEnabled(viewModelMailNotificationBusyGet);
            this.settingsGeneralMail.setFocusable(viewModelMailNotificationBusyGet);
            this.fourthSwitch.setEnabled(viewModelMailNotificationBusyGet);
        }
        if ((dirtyFlags & 0x3200000L) != 0L) {
            // fourthSwitch's checked state and its enabled state come from two different fields
            // with different bits, so each can change without touching the other.
            CompoundButtonBindingAdapter.setChecked(this.fourthSwitch, viewModelMailNotificationEnabledGet);
        }
        if ((dirtyFlags & 0x3000100L) != 0L) {
            // secondLabel shows themeLabel, rebound only on bit 8 or a full pass.
            TextViewBindingAdapter.setText(this.secondLabel, viewModelThemeLabelGet);
        }
        if ((dirtyFlags & 0x3000400L) != 0L) {
            // thirdLabel shows videoQualityLabel, rebound only on bit 10 or a full pass.
            TextViewBindingAdapter.setText(this.thirdLabel, viewModelVideoQualityLabelGet);
        }
        if ((dirtyFlags & 0x3000008L) != 0L) {
            // fifthSwitch's state comes from openWebInternalBrowser, the field
            // generalWebSwitchListener writes.
            CompoundButtonBindingAdapter.setChecked(this.fifthSwitch, viewModelOpenWebInternalBrowserGet);
        }
        if ((dirtyFlags & 0x3008000L) != 0L) {
            // sixthSwitch's state comes from linkPreviewEnabled, the field
            // generalImageSwitchListener writes.
            CompoundButtonBindingAdapter.setChecked(this.sixthSwitch, viewModelLinkPreviewEnabledGet);
        }
        if ((dirtyFlags & 0x3000004L) != 0L) {
            // progressIndicator follows loading, passed through ViewExtKt.setVisible.
            ViewExtKt.setVisible(this.progressIndicator, viewModelLoadingGet);
        }
        if ((dirtyFlags & 0x3000010L) != 0L) {
            // pushEnabled changes only whether these five rows respond and take focus. Their
            // visibility is decided by bit 23 and by the trigger-and-offTime rule.
            this.settingsPushHoliday.setClickable(viewModelPushEnabledGet);
            this.settingsPushHoliday.setEnabled(viewModelPushEnabledGet);
            this.settingsPushHoliday.setFocusable(viewModelPushEnabledGet);
            this.settingsPushTime.setClickable(viewModelPushEnabledGet);
            this.settingsPushTime.setEnabled(viewModelPushEnabledGet);
            this.settingsPushTime.setFocusable(viewModelPushEnabledGet);
            this.settingsPushTimeFrom.setClickable(viewModelPushEnabledGet);
            this.settingsPushTimeFrom.setEnabled(viewModelPushEnabledGet);
            this.settingsPushTimeFrom.setFocusable(viewModelPushEnabledGet);
            this.settingsPushTimeTo.setClickable(viewModelPushEnabledGet);
            this.settingsPushTimeTo.setEnabled(viewModelPushEnabledGet);
            this.settingsPushTimeTo.setFocusable(viewModelPushEnabledGet);
            this.settingsPushType.setClickable(viewModelPushEnabledGet);
            this.settingsPushType.setEnabled(viewModelPushEnabledGet);
            this.settingsPushType.setFocusable(viewModelPushEnabledGet);
        }
        if ((dirtyFlags & 0x3100000L) != 0L) {
            // fourthLabel's text and visibility depend on different bits, so new weekday text does
            // not change whether the label is shown.
            TextViewBindingAdapter.setText(this.fourthLabel, viewModelHolidayWeekdaysGet);
        }
        if ((dirtyFlags & 0x3000020L) != 0L) {
            // Visibility follows pushTimeEnabled, bit 5, independent of the text set just above.
            ViewExtKt.setVisible(this.fourthLabel, viewModelPushTimeEnabledGet);
        }
        if ((dirtyFlags & 0x3400000L) != 0L) {
            // seventhSwitch's state comes from holidayEnabled, the field
            // generalThemeSwitchListener writes.
            CompoundButtonBindingAdapter.setChecked(this.seventhSwitch, viewModelHolidayEnabledGet);
        }
        if (pushTriggerOrOffTimeDirty != 0L) {
            // Both rows share the combined value, so they are always shown or hidden together.
            ViewExtKt.setVisible(this.settingsPushTimeFrom, viewModelPushTriggerEnabledGetViewModelOffTimeEnabledGetBooleanFalse);
            ViewExtKt.setVisible(this.settingsPushTimeTo, viewModelPushTriggerEnabledGetViewModelOffTimeEnabledGetBooleanFalse);
        }
        if ((dirtyFlags & 0x3002000L) != 0L) {
            // fifthLabel shows offTimeFrom, and sixthLabel below shows offTimeTo. Each text
            // updates on its own bit.
            TextViewBindingAdapter.setText(this.fifthLabel, viewModelOffTimeFromGet);
        }
        if ((dirtyFlags & 0x3020000L) != 0L) {
            // Uses the value from the bit 17 block. If bit 29 also ran, it may have been refetched
            // there, which gives the same LiveData value.
            CompoundButtonBindingAdapter.setChecked(this.eighthSwitch, viewModelOffTimeEnabledGet);
        }
        if ((dirtyFlags & 0x3001000L) != 0L) {
            // sixthLabel shows offTimeTo, rebound on bit 12 or a full pass.
            TextViewBindingAdapter.setText(this.sixthLabel, viewModelOffTimeToGet);
        }
        if ((dirtyFlags & 0x3080000L) != 0L) {
            // seventhLabel shows pushTriggerLabel, rebound on bit 19 or a full pass.
            TextViewBindingAdapter.setText(this.seventhLabel, viewModelPushTriggerLabelGet);
        }
        if ((dirtyFlags & 0x3000040L) != 0L) {
            // The biometric row is shown from passcodeLockEnabled, bit 6, which no switch here
            // writes, so only the view model changes it.
            ViewExtKt.setVisible(this.settingsSecurityPassCodeBiometricAuth, viewModelPasscodeLockEnabledGet);
        }
        if ((dirtyFlags & 0x3000800L) != 0L) {
            // ninthSwitch's state comes from fingerprintEnabled, the field passCodeSwitchListener
            // writes.
            CompoundButtonBindingAdapter.setChecked(this.ninthSwitch, viewModelFingerprintEnabledGet);
        }
        if ((dirtyFlags & 0x3004000L) != 0L) {
            // One field, bit 14, drives both settingsSecurityPassCodeChange's visibility and tenthSwitch's state, and
            // tenthSwitch writes back to that field.
            ViewExtKt.setVisible(this.settingsSecurityPassCodeChange, viewModelPasscodeEnabledGet);
            // Placed in the same guard as the visibility call, so one change to passcodeEnabled
            // updates both views in the same pass.
            CompoundButtonBindingAdapter.setChecked(this.tenthSwitch, viewModelPasscodeEnabledGet);
        }
    }
}
