/*
 * Keeps the room settings views in step with a RoomSettingsViewModel: six MutableLiveData values
 * and the plain canEditRoom value drive visibility, clickability, enablement, text color, alpha
 * and text. A LiveData change reaches onFieldChange(), which ORs one bit from 0x1 to 0x20 into
 * dirtyFlags, while invalidateAll() and setVariable() set 0x80. executeBindings() snapshots and
 * clears dirtyFlags, then recomputes each group whose mask meets the snapshot. It re-registers
 * each LiveData it reads under a fixed id and writes views under the same masks. dirtyFlags is
 * read and changed under synchronized(this).
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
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
 * Each LiveData id from 0 to 5 appears in three places: bit 1 << id, the
 * updateLiveDataRegistration() call and the onFieldChange() case. Changing one of them means
 * changing all three.
 */
public class ActivityRoomSettingsBindingImpl extends ActivityRoomSettingsBinding  {


    /**
     * Indices 25 to 61 are looked up by view id. Indices 0 to 24 are the views whose tags the
     * constructor clears. The two ranges must not overlap and must stay below the 62 passed to
     * mapBindings().
     */
    public static final SparseIntArray viewIdToIndex;
    static {

        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.room_settings_app_bar, 25);
        viewIdToIndex.put(R.id.room_settings_toolbar, 26);
        viewIdToIndex.put(R.id.room_settings_scroll_container, 27);
        viewIdToIndex.put(R.id.room_settings_scroll_parent, 28);
        viewIdToIndex.put(R.id.room_settings_pin, 29);
        viewIdToIndex.put(R.id.room_settings_pin_progress, 30);
        viewIdToIndex.put(R.id.room_settings_pin_label, 31);
        viewIdToIndex.put(R.id.room_settings_pin_switch_layout, 32);
        viewIdToIndex.put(R.id.room_settings_pin_switch_label, 33);
        viewIdToIndex.put(R.id.room_settings_pin_switch, 34);
        viewIdToIndex.put(R.id.room_settings_invitation_link_progress, 35);
        viewIdToIndex.put(R.id.room_settings_invitation_link_label, 36);
        viewIdToIndex.put(R.id.room_settings_invitation_link_switch_label, 37);
        viewIdToIndex.put(R.id.room_settings_invitation_link_switch, 38);
        viewIdToIndex.put(R.id.room_settings_invitation_link_copy, 39);
        viewIdToIndex.put(R.id.room_settings_invitation_link_setting, 40);
        viewIdToIndex.put(R.id.room_settings_push_progress, 41);
        viewIdToIndex.put(R.id.room_settings_push_label, 42);
        viewIdToIndex.put(R.id.room_settings_push_switch_label, 43);
        viewIdToIndex.put(R.id.room_settings_push_switch, 44);
        viewIdToIndex.put(R.id.room_settings_push_all_check, 45);
        viewIdToIndex.put(R.id.room_settings_push_to_me_check, 46);
        viewIdToIndex.put(R.id.room_settings_push_off_check, 47);
        viewIdToIndex.put(R.id.room_settings_mute_label, 48);
        viewIdToIndex.put(R.id.room_settings_mute_progress, 49);
        viewIdToIndex.put(R.id.room_settings_mute_switch_label, 50);
        viewIdToIndex.put(R.id.room_settings_mute_message, 51);
        viewIdToIndex.put(R.id.room_settings_mute_switch, 52);
        viewIdToIndex.put(R.id.room_settings_permission_label, 53);
        viewIdToIndex.put(R.id.room_settings_permission_see_member_switch_label, 54);
        viewIdToIndex.put(R.id.room_settings_permission_see_member_switch, 55);
        viewIdToIndex.put(R.id.room_settings_permission_send_message_switch_label, 56);
        viewIdToIndex.put(R.id.room_settings_permission_send_message_switch, 57);
        viewIdToIndex.put(R.id.room_settings_others, 58);
        viewIdToIndex.put(R.id.room_settings_copy_room, 59);
        viewIdToIndex.put(R.id.room_settings_leave_room, 60);
        viewIdToIndex.put(R.id.room_settings_delete_room, 61);
    }


    /**
     * These three views exist only in this subclass, taken from bindings[3], [4] and [6]. The
     * label and switch label follow invitationLinkEnabled, and the divider follows
     * invitationLinkPending.
     */
    public final TextView inviteLinkLabel;

    /**
     * Also receives the invitationLink string as its text, under mask 0xc1.
     */
    public final TextView inviteLinkSwitchLabel;

    public final View inviteLinkDivider;

    /**
     * invalidateAll() at the end of the constructor replaces -1 with 0x80 before the constructor returns.
     */
    public long dirtyFlags = -1L;



    /**
     * The private constructor casts each slot to the type the base class expects, so a view of
     * another type at an index fails there with ClassCastException.
     */
    public ActivityRoomSettingsBindingImpl(View _root) {
        this(_root, ViewDataBinding.mapBindings(null, _root, 62, null, viewIdToIndex));
    }

    private ActivityRoomSettingsBindingImpl( View _root,
                        Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not index order: for example
        // inviteLinkLayout is bindings[5] and copyRoomLabel is bindings[59].
        super(null, _root,
                (ConstraintLayout) bindings[5],
                (TextView) bindings[59],
                (TextView) bindings[61],
                (ConstraintLayout) bindings[1],
                (MaterialButton) bindings[39],
                (CircularProgressIndicator) bindings[35],
                (MaterialButton) bindings[40],
                (SwitchMaterial) bindings[38],
                (ConstraintLayout) bindings[7],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[60],
                (ConstraintLayout) bindings[13],
                (ConstraintLayout) bindings[12],
                (TextView) bindings[51],
                (CircularProgressIndicator) bindings[49],
                (SwitchMaterial) bindings[52],
                (TextView) bindings[58],
                (ConstraintLayout) bindings[21],
                (SwitchMaterial) bindings[23],
                (TextView) bindings[22],
                (ConstraintLayout) bindings[14],
                (TextView) bindings[24],
                (CircularProgressIndicator) bindings[15],
                (ConstraintLayout) bindings[16],
                (SwitchMaterial) bindings[55],
                (ConstraintLayout) bindings[17],
                (SwitchMaterial) bindings[57],
                (ConstraintLayout) bindings[18],
                (SwitchMaterial) bindings[20],
                (TextView) bindings[19],
                (CircularProgressIndicator) bindings[30],
                (SwitchMaterial) bindings[34],
                (ConstraintLayout) bindings[32],
                (ConstraintLayout) bindings[8],
                (FrameLayout) bindings[9],
                (CheckedTextView) bindings[45],
                (FrameLayout) bindings[11],
                (CheckedTextView) bindings[47],
                (CircularProgressIndicator) bindings[41],
                (SwitchMaterial) bindings[44],
                (TextView) bindings[43],
                (FrameLayout) bindings[10],
                (CheckedTextView) bindings[46],
                (Toolbar) bindings[26]
                );
        // Runs after super() has stored the views, so these calls go through base-class fields.
        // Index 0, the LinearLayout, is reached through the array because it has no field.
        this.inviteLinkLayout.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.inviteLinkLabel = (TextView) bindings[3];
        this.inviteLinkLabel.setTag(null);
        this.inviteLinkSwitchLabel = (TextView) bindings[4];
        this.inviteLinkSwitchLabel.setTag(null);
        this.inviteLinkDivider = (View) bindings[6];
        this.inviteLinkDivider.setTag(null);
        this.inviteLinkSwitchLayout.setTag(null);
        this.inviteLinkSectionLayout.setTag(null);
        this.inviteLinkContentLayout.setTag(null);
        this.muteSwitchLayout.setTag(null);
        this.muteLayout.setTag(null);
        this.permissionSubOptionLayout.setTag(null);
        this.permissionSubOptionSwitch.setTag(null);
        this.permissionSubOptionLabel.setTag(null);
        this.permissionLayout.setTag(null);
        this.permissionDescription.setTag(null);
        this.permissionProgress.setTag(null);
        this.permissionSeeMemberLayout.setTag(null);
        this.permissionSendMessageLayout.setTag(null);
        this.permissionOptionLayout.setTag(null);
        this.permissionOptionSwitch.setTag(null);
        this.permissionOptionLabel.setTag(null);
        this.pushLayout.setTag(null);
        this.pushAllFrame.setTag(null);
        this.pushOffFrame.setTag(null);
        this.pushToMeCheckFrame.setTag(null);
        // setRootTag() and invalidateAll() come last, so the first requested rebind sees every
        // field assigned.
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending low bits. Nothing is lost,
                // because 0x80 is part of every mask in executeBindings(), so the next pass
                // recomputes and rewrites every group.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true right after construction (0x80) and after each
            // LiveData callback until the next executeBindings().
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The field is copied and zeroed in one locked step. A callback that fires during the rest
        // of the pass sets its bit on the field and is handled by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each computed local keeps its default unless its group runs. Apply blocks write a local
        // only under the same mask, which matters because the int default 0 equals View.VISIBLE.
        String viewModelInvitationLinkGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValueViewVISIBLEViewGONE = 0;
        int permissionOptionLabelTextColor = 0;
        int permissionSubOptionLabelTextColor = 0;
        float pinnedSwitchAlpha = 0.0f;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMutedGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValue = false;
        // Read once into a local, so every read in this pass uses the same view model even if
        // setVariable() runs meanwhile.
        RoomSettingsViewModel viewModel = this.viewModel;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue1 = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValue1 = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue = null;
        MutableLiveData<?> viewModelInvitationLink = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelMutedGetValue1 = null;
        MutableLiveData<?> viewModelPinned = null;
        MutableLiveData<?> viewModelInvitationLinkPending = null;
        MutableLiveData<?> viewModelInvitationLinkEnabled = null;
        Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValue1 = null;
        boolean viewModelCanEditRoom = false;
        MutableLiveData<?> viewModelNotificationEnabled = null;
        MutableLiveData<?> viewModelMuted = null;

        // Bits 0x1 to 0x80 all lie in 0xff, so a snapshot with none of them skips every read. The
        // apply blocks below test masks within the same byte and skip as well.
        if ((dirtyFlags & 0xffL) != 0) {


            // Example: a change to invitationLink alone gives a snapshot of 0x1, which meets 0xc1
            // and no other mask, so only this read and the setText() below run.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitationLink
                        viewModelInvitationLink = viewModel.getInvitationLink();
                    }
                    // Called with id 0 even when the LiveData is null. The id must match case 0 in
                    // onFieldChange() and bit 0x1.
                    updateLiveDataRegistration(0, viewModelInvitationLink);


                    // With no view model, no LiveData or no value, the text stays null and is
                    // passed as null to setText().
                    if (viewModelInvitationLink != null) {
                        // read viewModel.invitationLink.getValue()
                        viewModelInvitationLinkGetValue = (String) viewModelInvitationLink.getValue();
                    }
            }
            // Pinned drives both permission option rows: clickability, switch enablement, label
            // color and switch alpha all come from this one value.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pinned
                        viewModelPinned = viewModel.getPinned();
                    }
                    // Id 1 must match case 1 in onFieldChange() and bit 0x2.
                    updateLiveDataRegistration(1, viewModelPinned);


                    if (viewModelPinned != null) {
                        // read viewModel.pinned.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue1 = (Boolean) viewModelPinned.getValue();
                    }


                    // safeUnbox() turns a null Boolean into false, so a missing view model,
                    // LiveData or value gives the unpinned look: not clickable, disabled, alpha
                    // 0.5 and the _055 color.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue1);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue) {
                            dirtyFlags |= 0x22200L;
                    }
                    else {
                            dirtyFlags |= 0x11100L;
                    }
                }


                    // Each color is resolved through the label passed in. True selects the _085
                    // resource and false the _055 one.
                    permissionOptionLabelTextColor = androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue ? ViewDataBinding.getColorFromResource(this.permissionOptionLabel, R.color.gray_085_white_alpha_85) : ViewDataBinding.getColorFromResource(this.permissionOptionLabel, R.color.gray_055_white_alpha_55);
                    pinnedSwitchAlpha = androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue ? 1.0f : 0.5f;
                    permissionSubOptionLabelTextColor = androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue ? ViewDataBinding.getColorFromResource(this.permissionSubOptionLabel, R.color.gray_085_white_alpha_85) : ViewDataBinding.getColorFromResource(this.permissionSubOptionLabel, R.color.gray_055_white_alpha_55);
            }
            // Mask 0xc4 combines bit 0x4, invitationLinkEnabled, with 0x40 and 0x80.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitationLinkEnabled
                        viewModelInvitationLinkEnabled = viewModel.getInvitationLinkEnabled();
                    }
                    // Id 2 must match case 2 in onFieldChange() and bit 0x4. Passing null drops
                    // any earlier registration under that id.
                    updateLiveDataRegistration(2, viewModelInvitationLinkEnabled);


                    if (viewModelInvitationLinkEnabled != null) {
                        // read viewModel.invitationLinkEnabled.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValue1 = (Boolean) viewModelInvitationLinkEnabled.getValue();
                    }


                    // A null value becomes false, which makes the computed visibility GONE.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValue1);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.invitationLinkEnabled ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.invitationLinkPending
                        viewModelInvitationLinkPending = viewModel.getInvitationLinkPending();
                    }
                    // Id 3 pairs with case 3 in onFieldChange() and bit 0x8.
                    updateLiveDataRegistration(3, viewModelInvitationLinkPending);


                    if (viewModelInvitationLinkPending != null) {
                        // read viewModel.invitationLinkPending.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValue1 = (Boolean) viewModelInvitationLinkPending.getValue();
                    }


                    // A null pending value gives false, which hides the divider, the section
                    // layout and the content layout.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValue1);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read viewModel.invitationLinkPending ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValue ? View.VISIBLE : View.GONE;
            }
            // Mask 0xd0 combines bit 0x10, muted, with 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.muted
                        viewModelMuted = viewModel.getMuted();
                    }
                    // Id 4 pairs with case 4 in onFieldChange() and bit 0x10.
                    updateLiveDataRegistration(4, viewModelMuted);


                    if (viewModelMuted != null) {
                        // read viewModel.muted.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMutedGetValue1 = (Boolean) viewModelMuted.getValue();
                    }


                    // The unboxed muted value is used only for permissionProgress, under mask
                    // 0xd0.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMutedGetValue = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelMutedGetValue1);
            }
            // canEditRoom is a plain boolean, not LiveData. It has no bit and no updateLiveDataRegistration() call, so a
            // change to it shows up only on a pass with 0x40 or 0x80 set.
            if ((dirtyFlags & 0xc0L) != 0) {

                    // Without a view model canEditRoom stays false, so every view it controls gets
                    // GONE.
                    if (viewModel != null) {
                        // read viewModel.canEditRoom
                        viewModelCanEditRoom = viewModel.getCanEditRoom();
                    }
                if((dirtyFlags & 0xc0L) != 0) {
                    if(viewModelCanEditRoom) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.canEditRoom ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE = viewModelCanEditRoom ? View.VISIBLE : View.GONE;
            }
            // Bit 0x20 is notificationEnabled, and like every other group this one also runs on
            // 0x40 or 0x80.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.notificationEnabled
                        viewModelNotificationEnabled = viewModel.getNotificationEnabled();
                    }
                    // Id 5 pairs with case 5 in onFieldChange() and bit 0x20.
                    updateLiveDataRegistration(5, viewModelNotificationEnabled);


                    if (viewModelNotificationEnabled != null) {
                        // read viewModel.notificationEnabled.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue = (Boolean) viewModelNotificationEnabled.getValue();
                    }


                    // The result feeds the six ViewExtKt.setVisible() calls under 0xe0, and is
                    // false when the view model, the LiveData or its value is null.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1 = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue);
            }
        }
        // Each apply block uses exactly the mask of the block that computed its value. With a
        // narrower compute mask, a view would receive the default 0 (View.VISIBLE) or a null text.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.inviteLinkLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValueViewVISIBLEViewGONE);
            this.inviteLinkLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValueViewVISIBLEViewGONE);
            this.inviteLinkSwitchLabel.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkEnabledGetValueViewVISIBLEViewGONE);
        }
        // On a full pass inviteLinkSwitchLabel is written twice: visibility under 0xc4 above and
        // text here under 0xc1.
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.inviteLinkSwitchLabel, viewModelInvitationLinkGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.inviteLinkDivider.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValueViewVISIBLEViewGONE);
            this.inviteLinkSectionLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValueViewVISIBLEViewGONE);
            this.inviteLinkContentLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelInvitationLinkPendingGetValueViewVISIBLEViewGONE);
        }
        // canEditRoom has no bit of its own, so these seven views change only on a pass with 0x80
        // or 0x40.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.inviteLinkSwitchLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE);
            this.muteSwitchLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE);
            this.muteLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE);
            this.pushLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE);
            this.pushAllFrame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE);
            this.pushOffFrame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE);
            this.pushToMeCheckFrame.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelCanEditRoomViewVISIBLEViewGONE);
        }
        // Example: pinned true gives clickable rows, enabled switches, the _085 label color and
        // alpha 1.0. False or null gives the opposite and alpha 0.5.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.permissionSubOptionLayout.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue);
            this.permissionSubOptionSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue);
            this.permissionSubOptionLabel.setTextColor(permissionSubOptionLabelTextColor);
            this.permissionOptionLayout.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue);
            this.permissionOptionSwitch.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelPinnedGetValue);
            this.permissionOptionLabel.setTextColor(permissionOptionLabelTextColor);
            // setAlpha() exists from API level 11, so alpha is applied only on builds at or above
            // that level, while enablement and color above apply on all.
            if(getBuildSdkInt() >= 11) {

                this.permissionSubOptionSwitch.setAlpha(pinnedSwitchAlpha);
                this.permissionOptionSwitch.setAlpha(pinnedSwitchAlpha);
            }
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // All six rows share one flag, so they show or hide together. A snapshot of 0x20 alone
            // touches nothing else on screen.
            ViewExtKt.setVisible(this.permissionSubOptionLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1);
            ViewExtKt.setVisible(this.permissionLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1);
            ViewExtKt.setVisible(this.permissionDescription, androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1);
            ViewExtKt.setVisible(this.permissionSeeMemberLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1);
            ViewExtKt.setVisible(this.permissionSendMessageLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1);
            ViewExtKt.setVisible(this.permissionOptionLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelNotificationEnabledGetValue1);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Only the muted flag is read here, and the mute switch itself is not updated by the
            // binding.
            ViewExtKt.setVisible(this.permissionProgress, androidxDatabindingViewDataBindingSafeUnboxViewModelMutedGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. The cast throws ClassCastException for any other type,
        // while null is stored and leads to all defaults on the next pass.
        if (BR.viewModel == variableId) {
            this.viewModel = (RoomSettingsViewModel) variable;
            // A new view model affects every group, including canEditRoom, which has no bit of its
            // own, so the whole set is invalidated.
            invalidateAll();
        } else {
            // Other ids leave every field unchanged and return false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the ids given to updateLiveDataRegistration() in executeBindings(), and any id outside 0 to 5 returns
        // false. The casts are unchecked, so id 0 must stay a String LiveData and ids 1 to 5
        // Boolean.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInvitationLink((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPinned((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInvitationLinkEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelInvitationLinkPending((MutableLiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelMuted((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNotificationEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole value changed
    private boolean onChangeViewModelInvitationLink(MutableLiveData<String> ViewModelInvitationLink
, int fieldId) {
        if (fieldId == 0) {
            // OR under the lock, so a concurrent executeBindings() either takes the bit in its snapshot or
            // leaves it set for the next pass.
            synchronized(this) {
                    // 0x1 (1 << 0) selects the 0xc1 blocks in executeBindings().
                    dirtyFlags |= 0x1L;
            }
            // Returning true reports the change as handled, which makes the base class request a
            // rebind.
            return true;
        }
        // A non-zero fieldId is ignored and dirtyFlags stays as it was.
        return false;
    }
    private boolean onChangeViewModelPinned(MutableLiveData<Boolean> ViewModelPinned
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 selects the 0xc2 blocks in executeBindings().
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitationLinkEnabled(MutableLiveData<Boolean> ViewModelInvitationLinkEnabled
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 selects the 0xc4 blocks in executeBindings().
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInvitationLinkPending(MutableLiveData<Boolean> ViewModelInvitationLinkPending
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 selects the 0xc8 blocks in executeBindings().
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMuted(MutableLiveData<Boolean> ViewModelMuted
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 selects the 0xd0 blocks in executeBindings().
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNotificationEnabled(MutableLiveData<Boolean> ViewModelNotificationEnabled
, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 selects the 0xe0 blocks in executeBindings().
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
}
