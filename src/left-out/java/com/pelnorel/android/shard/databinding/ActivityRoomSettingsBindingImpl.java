/*
 * Fills the room settings screen from a RoomSettingsViewModel and keeps it in step with six
 * LiveData values on that model. Construction maps the inflated layout into a 62-slot array, hands
 * the typed views to the superclass, records itself on the root view and invalidates everything.
 * Changes arrive through setViewModel, invalidateAll, or onFieldChange from an observed LiveData,
 * and each only sets bits in mDirtyFlags under the object's lock before a rebind is requested.
 * executeBindings then takes and clears those bits, recomputes only the values whose bits are set,
 * and writes only the views those values feed.
 */
package com.pelnorel.android.shard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.RoomSettingsViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.ecstudio.chatworkandroid.R;

/**
 * Dirty bits: 0x1 subtitle, 0x2 isMuteChecked, 0x4 isInvitationLinkVisible, 0x8
 * isInvitationLinkDividerVisible, 0x10 showProgressBar, 0x20 isLoaded, 0x40 new view model, 0x80
 * full refresh. Each group mask tested in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xc0,
 * 0xe0) contains 0xc0, so a new model or a full refresh recomputes every group.
 */
public class ActivityRoomSettingsBindingImpl extends ActivityRoomSettingsBinding  {

    /**
     * Maps layout view ids to fixed slots 25 to 61 of the bindings array that mapBindings fills;
     * the private constructor reads those slots by the same numbers, so an id and its index must
     * change together.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_settings_app_bar, 25);
        sViewsWithIds.put(R.id.room_settings_toolbar, 26);
        sViewsWithIds.put(R.id.room_settings_scroll_container, 27);
        sViewsWithIds.put(R.id.room_settings_scroll_parent, 28);
        sViewsWithIds.put(R.id.room_settings_pin, 29);
        sViewsWithIds.put(R.id.room_settings_pin_progress, 30);
        sViewsWithIds.put(R.id.room_settings_pin_label, 31);
        sViewsWithIds.put(R.id.room_settings_pin_switch_layout, 32);
        sViewsWithIds.put(R.id.room_settings_pin_switch_label, 33);
        sViewsWithIds.put(R.id.room_settings_pin_switch, 34);
        sViewsWithIds.put(R.id.room_settings_invitation_link_progress, 35);
        sViewsWithIds.put(R.id.room_settings_invitation_link_label, 36);
        sViewsWithIds.put(R.id.room_settings_invitation_link_switch_label, 37);
        sViewsWithIds.put(R.id.room_settings_invitation_link_switch, 38);
        sViewsWithIds.put(R.id.room_settings_invitation_link_copy, 39);
        sViewsWithIds.put(R.id.room_settings_invitation_link_setting, 40);
        sViewsWithIds.put(R.id.room_settings_push_progress, 41);
        sViewsWithIds.put(R.id.room_settings_push_label, 42);
        sViewsWithIds.put(R.id.room_settings_push_switch_label, 43);
        sViewsWithIds.put(R.id.room_settings_push_switch, 44);
        sViewsWithIds.put(R.id.room_settings_push_all_check, 45);
        sViewsWithIds.put(R.id.room_settings_push_to_me_check, 46);
        sViewsWithIds.put(R.id.room_settings_push_off_check, 47);
        sViewsWithIds.put(R.id.room_settings_mute_label, 48);
        sViewsWithIds.put(R.id.room_settings_mute_progress, 49);
        sViewsWithIds.put(R.id.room_settings_mute_switch_label, 50);
        sViewsWithIds.put(R.id.room_settings_mute_message, 51);
        sViewsWithIds.put(R.id.room_settings_mute_switch, 52);
        sViewsWithIds.put(R.id.room_settings_permission_label, 53);
        sViewsWithIds.put(R.id.room_settings_permission_see_member_switch_label, 54);
        sViewsWithIds.put(R.id.room_settings_permission_see_member_switch, 55);
        sViewsWithIds.put(R.id.room_settings_permission_send_message_switch_label, 56);
        sViewsWithIds.put(R.id.room_settings_permission_send_message_switch, 57);
        sViewsWithIds.put(R.id.room_settings_others, 58);
        sViewsWithIds.put(R.id.room_settings_copy_room, 59);
        sViewsWithIds.put(R.id.room_settings_leave_room, 60);
        sViewsWithIds.put(R.id.room_settings_delete_room, 61);
    }
    // views
    @NonNull
    public final TextView titleText;
    /**
     * Receives the subtitle LiveData text and shares the invitation-link visibility with titleText
     * and rootLayout.
     */
    @NonNull
    public final TextView subtitleText;
    /**
     * Its visibility follows the divider flag, together with invitationLinkLayout and
     * rootContentLayout.
     */
    @NonNull
    public final View divider;
    /**
     * One of seven views whose visibility follows the model's isSettingsVisible field.
     */
    @NonNull
    public final ConstraintLayout headerLayout;

    /**
     * 62 is the size of the bindings array, covering indices 0 to 61; mapBindings walks the view
     * tree under root once and places each view it recognises at its index.
     */
    public ActivityRoomSettingsBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 62, null, sViewsWithIds));
    }
    /**
     * Casts each slot to its widget type and passes them in the superclass's parameter order; a
     * slot holding a different widget type fails with ClassCastException when the binding is
     * built.
     */
    private ActivityRoomSettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[59]
            , (TextView) bindings[61]
            , (ConstraintLayout) bindings[1]
            , (MaterialButton) bindings[39]
            , (CircularProgressIndicator) bindings[35]
            , (MaterialButton) bindings[40]
            , (SwitchMaterial) bindings[38]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[60]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[51]
            , (CircularProgressIndicator) bindings[49]
            , (SwitchMaterial) bindings[52]
            , (TextView) bindings[58]
            , (ConstraintLayout) bindings[21]
            , (SwitchMaterial) bindings[23]
            , (TextView) bindings[22]
            , (ConstraintLayout) bindings[14]
            , (TextView) bindings[24]
            , (CircularProgressIndicator) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (SwitchMaterial) bindings[55]
            , (ConstraintLayout) bindings[17]
            , (SwitchMaterial) bindings[57]
            , (ConstraintLayout) bindings[18]
            , (SwitchMaterial) bindings[20]
            , (TextView) bindings[19]
            , (CircularProgressIndicator) bindings[30]
            , (SwitchMaterial) bindings[34]
            , (ConstraintLayout) bindings[32]
            , (ConstraintLayout) bindings[8]
            , (FrameLayout) bindings[9]
            , (CheckedTextView) bindings[45]
            , (FrameLayout) bindings[11]
            , (CheckedTextView) bindings[47]
            , (CircularProgressIndicator) bindings[41]
            , (SwitchMaterial) bindings[44]
            , (TextView) bindings[43]
            , (FrameLayout) bindings[10]
            , (CheckedTextView) bindings[46]
            , (Toolbar) bindings[26]
            );
        // Views at slots below 25 are not listed in sViewsWithIds; their tags are reset to null
        // once they sit in the array.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // These four views exist only on this subclass, so they are held here instead of in the
        // superclass fields.
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.divider = (View) bindings[6];
        this.divider.setTag(null);
        this.headerLayout = (ConstraintLayout) bindings[7];
        this.headerLayout.setTag(null);
        this.invitationLinkLayout.setTag(null);
        this.rootContentLayout.setTag(null);
        this.pushSectionLayout.setTag(null);
        this.muteSectionLayout.setTag(null);
        this.permissionSectionLayout.setTag(null);
        this.permissionSwitch.setTag(null);
        this.permissionSwitchLabel.setTag(null);
        this.pushSwitchLayout.setTag(null);
        this.permissionDescription.setTag(null);
        this.permissionProgress.setTag(null);
        this.permissionSeeMemberLayout.setTag(null);
        this.permissionSendMessageLayout.setTag(null);
        this.permissionLayout.setTag(null);
        this.permissionOthersSwitch.setTag(null);
        this.permissionLabel.setTag(null);
        this.pinLayout.setTag(null);
        this.pinFrame.setTag(null);
        this.pushFrame.setTag(null);
        this.muteFrame.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can later be retrieved from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit, so the first pass computes and writes every value.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs: 0x80 alone already falls inside every group mask, so any
        // pending bits are covered anyway.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen here.
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Sets bit 0x40, which is in every group mask, so the next pass re-reads each LiveData from
     * the new model and re-registers slots 0 to 5 to them. A null model drops those registrations
     * and yields null text, false flags and hidden invitation and settings views.
     */
    @Override
    public final void setViewModel(@Nullable RoomSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports the variable change to property listeners before the rebind is requested.
        notifyPropertyChanged(19);
        requestRebind();
    }

    // fieldId 0 means that the whole observed value changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 subtitle, 1
        // isMuteChecked, 2 isInvitationLinkVisible, 3 isInvitationLinkDividerVisible, 4
        // showProgressBar, 5 isLoaded. Each case sets the bit 1 << localFieldId, for example slot
        // 4 sets 0x10.
        switch (localFieldId) {
            case 0 : {
                MutableLiveData<String> ViewModelSubtitle = (MutableLiveData<String>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    // True reports that the change affects this binding; any fieldId other than 0
                    // is ignored and returns false.
                    return true;
                }
                return false;
            }
            case 1 : {
                MutableLiveData<Boolean> ViewModelIsMuteChecked = (MutableLiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                MutableLiveData<Boolean> ViewModelIsInvitationLinkVisible = (MutableLiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                MutableLiveData<Boolean> ViewModelIsInvitationLinkDividerVisible = (MutableLiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4 : {
                MutableLiveData<Boolean> ViewModelShowProgressBar = (MutableLiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5 : {
                MutableLiveData<Boolean> ViewModelIsLoaded = (MutableLiveData<Boolean>) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        // A slot outside 0 to 5 is ignored.
        return false;
    }

    /**
     * Computes each value whose dirty group is set, then applies it to its views under the same
     * mask. For example, after onFieldChange for slot 2 the flags are 0x4, so only the
     * invitation-link value is read and only rootLayout, titleText and subtitleText are written.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one model even if setViewModel runs on
        // another thread meanwhile.
        RoomSettingsViewModel viewModel = mViewModel;
        float switchAlpha = 0.0F;
        int permissionLabelColor;
        int permissionSwitchLabelColor;
        int invitationLinkDividerVisibility;
        boolean showProgressBar;
        boolean isLoaded;
        String viewModelSubtitleGetValue;
        boolean isMuteChecked;
        int invitationLinkVisibility;
        int settingsVisibility;

        // 0xff covers every bit a change source sets; when none is set, no view is written,
        // because each write below is guarded by a mask inside this range.
        if ((0xffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xc1L) != 0L) {
                MutableLiveData<String> viewModelSubtitle;
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.subtitle;
                } else {
                    viewModelSubtitle = null;
                }
                // Registering even when the value is null keeps slot 0 pointed at the current
                // model's LiveData, so a later change to it comes back through onFieldChange with
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGetValue = viewModelSubtitle.getValue();
                } else {
                    viewModelSubtitleGetValue = null;
                }
            } else {
                viewModelSubtitleGetValue = null;
            }
            long muteCheckedDirty = dirtyFlags & 0xc2L;
            if (muteCheckedDirty != 0L) {
                MutableLiveData<Boolean> viewModelIsMuteChecked;
                if (viewModel != null) {
                    viewModelIsMuteChecked = viewModel.isMuteChecked;
                } else {
                    viewModelIsMuteChecked = null;
                }
                updateLiveDataRegistration(1, viewModelIsMuteChecked);
                // safeUnbox turns a null Boolean into false, so a model with no value yet counts
                // as unchecked.
                isMuteChecked = ViewDataBinding.safeUnbox(viewModelIsMuteChecked != null ? viewModelIsMuteChecked.getValue() : null);
                if (muteCheckedDirty != 0L) {
                    long colorFlags;
                    long alphaFlag;
                    if (isMuteChecked) {
                        colorFlags = dirtyFlags | 0x200L | 0x2000L;
                        alphaFlag = 131072L;
                    } else {
                        colorFlags = dirtyFlags | 0x100L | 0x1000L;
                        alphaFlag = 65536L;
                    }
                    dirtyFlags = colorFlags | alphaFlag;
                }
                TextView labelView = permissionLabel;
                // Example: isMuteChecked true gives both labels the gray_085_white_alpha_85 color
                // and the switches alpha 1.0; false gives gray_055_white_alpha_55 and alpha 0.5,
                // matching the disabled state set later.
                permissionLabelColor = isMuteChecked ? ViewDataBinding.getColorFromResource(labelView, R.color.gray_085_white_alpha_85)
                        : ViewDataBinding.getColorFromResource(labelView, R.color.gray_055_white_alpha_55);
                if (isMuteChecked) {
                    switchAlpha = 1.0F;
                } else {
                    switchAlpha = 0.5F;
                }
                permissionSwitchLabelColor = isMuteChecked ? ViewDataBinding.getColorFromResource(permissionSwitchLabel, R.color.gray_085_white_alpha_85)
                        : ViewDataBinding.getColorFromResource(permissionSwitchLabel, R.color.gray_055_white_alpha_55);
            } else {
                // These defaults are not applied, because the permission views are written only
                // under the same 0xc2 mask.
                isMuteChecked = false;
                permissionLabelColor = 0;
                permissionSwitchLabelColor = 0;
            }
            long invitationLinkVisibleDirty = dirtyFlags & 0xc4L;
            // GONE (8) by default inside this branch; it becomes VISIBLE (0) only when the model
            // reports isSettingsVisible, so a null model hides the settings views.
            settingsVisibility = 8;
            if (invitationLinkVisibleDirty != 0L) {
                MutableLiveData<Boolean> viewModelIsInvitationLinkVisible;
                if (viewModel != null) {
                    viewModelIsInvitationLinkVisible = viewModel.isInvitationLinkVisible;
                } else {
                    viewModelIsInvitationLinkVisible = null;
                }
                updateLiveDataRegistration(2, viewModelIsInvitationLinkVisible);
                boolean isInvitationLinkVisible = ViewDataBinding.safeUnbox(viewModelIsInvitationLinkVisible != null ? viewModelIsInvitationLinkVisible.getValue() : null);
                if (invitationLinkVisibleDirty != 0L) {
                    dirtyFlags |= isInvitationLinkVisible ? 32768L : 16384L;
                }
                // View.GONE is 8 and View.VISIBLE is 0, so a false or null value hides rootLayout,
                // titleText and subtitleText.
                if (!isInvitationLinkVisible) {
                    invitationLinkVisibility = 8;
                } else {
                    invitationLinkVisibility = 0;
                }
            } else {
                // Not applied, since those three views are written only when a 0xc4 bit is set.
                invitationLinkVisibility = 0;
            }
            long invitationLinkDividerVisibleDirty = dirtyFlags & 0xc8L;
            if (invitationLinkDividerVisibleDirty != 0L) {
                MutableLiveData<Boolean> viewModelIsInvitationLinkDividerVisible;
                if (viewModel != null) {
                    viewModelIsInvitationLinkDividerVisible = viewModel.isInvitationLinkDividerVisible;
                } else {
                    viewModelIsInvitationLinkDividerVisible = null;
                }
                updateLiveDataRegistration(3, viewModelIsInvitationLinkDividerVisible);
                boolean isInvitationLinkDividerVisible = ViewDataBinding.safeUnbox(viewModelIsInvitationLinkDividerVisible != null ? viewModelIsInvitationLinkDividerVisible.getValue() : null);
                if (invitationLinkDividerVisibleDirty != 0L) {
                    dirtyFlags |= isInvitationLinkDividerVisible ? 524288L : 262144L;
                }
                // Same false-to-GONE mapping, applied to divider, invitationLinkLayout and
                // rootContentLayout.
                if (!isInvitationLinkDividerVisible) {
                    invitationLinkDividerVisibility = 8;
                } else {
                    invitationLinkDividerVisibility = 0;
                }
            } else {
                invitationLinkDividerVisibility = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                MutableLiveData<Boolean> viewModelShowProgressBar;
                if (viewModel != null) {
                    viewModelShowProgressBar = viewModel.showProgressBar;
                } else {
                    viewModelShowProgressBar = null;
                }
                updateLiveDataRegistration(4, viewModelShowProgressBar);
                // A null model or a null value gives false here.
                showProgressBar = ViewDataBinding.safeUnbox(viewModelShowProgressBar != null ? viewModelShowProgressBar.getValue() : null);
            } else {
                showProgressBar = false;
            }
            long viewModelDirty = dirtyFlags & 0xc0L;
            // isSettingsVisible is a plain field, not LiveData, so nothing observes it; it is
            // re-read only when the model is replaced or everything is invalidated.
            if (viewModelDirty != 0L) {
                boolean isSettingsVisible;
                if (viewModel != null) {
                    isSettingsVisible = viewModel.isSettingsVisible;
                } else {
                    isSettingsVisible = false;
                }
                if (viewModelDirty != 0L) {
                    dirtyFlags |= isSettingsVisible ? 2048L : 1024L;
                }
                if (isSettingsVisible) {
                    settingsVisibility = 0;
                }
            } else {
                // The settings views are written only under the 0xc0 mask, so this value is not
                // applied when that mask is clear.
                settingsVisibility = 0;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                MutableLiveData<Boolean> viewModelIsLoaded;
                if (viewModel != null) {
                    viewModelIsLoaded = viewModel.isLoaded;
                } else {
                    viewModelIsLoaded = null;
                }
                updateLiveDataRegistration(5, viewModelIsLoaded);
                // A null model or value gives false, which is passed to ViewExtKt.setVisible for
                // the six loaded-dependent views.
                isLoaded = ViewDataBinding.safeUnbox(viewModelIsLoaded != null ? viewModelIsLoaded.getValue() : null);
            } else {
                isLoaded = false;
            }
        } else {
            // Defaults for a pass with no bits set; none of them reaches a view, since every write
            // below is masked.
            switchAlpha = 0.0F;
            settingsVisibility = 0;
            isMuteChecked = false;
            isLoaded = false;
            viewModelSubtitleGetValue = null;
            invitationLinkVisibility = 0;
            permissionLabelColor = 0;
            invitationLinkDividerVisibility = 0;
            permissionSwitchLabelColor = 0;
            showProgressBar = false;
        }
        // rootLayout and the title views share the invitation-link visibility rather than the
        // divider or settings visibility.
        if ((dirtyFlags & 0xc4L) != 0L) {
            this.rootLayout.setVisibility(invitationLinkVisibility);
            this.titleText.setVisibility(invitationLinkVisibility);
            this.subtitleText.setVisibility(invitationLinkVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // A null subtitle, for example from a null model, is passed on unchanged.
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGetValue);
        }
        if ((0xc8L & dirtyFlags) != 0L) {
            this.divider.setVisibility(invitationLinkDividerVisibility);
            this.invitationLinkLayout.setVisibility(invitationLinkDividerVisibility);
            this.rootContentLayout.setVisibility(invitationLinkDividerVisibility);
        }
        if ((0xc0L & dirtyFlags) != 0L) {
            this.headerLayout.setVisibility(settingsVisibility);
            this.pushSectionLayout.setVisibility(settingsVisibility);
            this.muteSectionLayout.setVisibility(settingsVisibility);
            this.pinLayout.setVisibility(settingsVisibility);
            this.pinFrame.setVisibility(settingsVisibility);
            this.pushFrame.setVisibility(settingsVisibility);
            this.muteFrame.setVisibility(settingsVisibility);
        }
        if ((0xc2L & dirtyFlags) != 0L) {
            // An unchecked mute value makes both permission rows non-clickable and their switches
            // disabled, and gives their labels the gray_055_white_alpha_55 color.
            this.permissionSectionLayout.setClickable(isMuteChecked);
            this.permissionSwitch.setEnabled(isMuteChecked);
            this.permissionSwitchLabel.setTextColor(permissionSwitchLabelColor);
            this.permissionLayout.setClickable(isMuteChecked);
            this.permissionOthersSwitch.setEnabled(isMuteChecked);
            this.permissionLabel.setTextColor(permissionLabelColor);
            // View.setAlpha exists only from API 11, so builds below that keep the enabled state
            // and colors but skip the dimming.
            if (getBuildSdkInt() >= 11) {
                this.permissionSwitch.setAlpha(switchAlpha);
                this.permissionOthersSwitch.setAlpha(switchAlpha);
            }
        }
        if ((0xe0L & dirtyFlags) != 0L) {
            // isLoaded alone drives these six permission and push views through
            // ViewExtKt.setVisible, apart from isSettingsVisible.
            ViewExtKt.setVisible(this.permissionSectionLayout, isLoaded);
            ViewExtKt.setVisible(this.pushSwitchLayout, isLoaded);
            ViewExtKt.setVisible(this.permissionDescription, isLoaded);
            ViewExtKt.setVisible(this.permissionSeeMemberLayout, isLoaded);
            ViewExtKt.setVisible(this.permissionSendMessageLayout, isLoaded);
            ViewExtKt.setVisible(this.permissionLayout, isLoaded);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            // Set from showProgressBar alone, with no dependence on isLoaded.
            ViewExtKt.setVisible(this.permissionProgress, showProgressBar);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
}
