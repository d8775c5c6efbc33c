/*
 * Binds the room invite screen to a RoomInviteViewModel through four flows, judgeAdminState,
 * invitationLinkShowState, invitationMessageFlow and judgeAdminFlow, each registered in its own
 * listener slot 0 to 3. A flow change sets its bit in mDirtyFlags and asks for a rebind.
 * executeBindings takes and clears the flags, reads the dirty flows, and sets the switch state,
 * the share text and the visibility of the link, judge admin and no-permission sections. Several
 * rows depend on the link flag and the judge admin flag together, so a change in either one reads
 * both and recomputes those rows. setVariable and invalidateAll reset the flags to the initial
 * bit, which every mask holds, for a full pass.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.pelnorel.android.shard.viewmodel.RoomInviteViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

import jp.ecstudio.chatworkandroid.R;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings("unchecked")
public class ActivityRoomInviteBindingImpl extends ActivityRoomInviteBinding {

    /**
     * Ids here fill slots 13 to 30; slots 0 to 12 come from the bound views, 31 slots in all.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.room_invite_app_bar_layout, 13);
        sViewsWithIds.put(R.id.room_invite_toolbar, 14);
        sViewsWithIds.put(R.id.room_invite_view_container, 15);
        sViewsWithIds.put(R.id.iv_invitation_link_about, 16);
        sViewsWithIds.put(R.id.tv_invitation_link_about_message, 17);
        sViewsWithIds.put(R.id.room_invite_no_permission_text, 18);
        sViewsWithIds.put(R.id.room_invite_no_permission_detail, 19);
        sViewsWithIds.put(R.id.room_invite_invitation_link_progress, 20);
        sViewsWithIds.put(R.id.room_invite_invitation_link_switch_label, 21);
        sViewsWithIds.put(R.id.room_invite_invitation_link_switch, 22);
        sViewsWithIds.put(R.id.iv_copy, 23);
        sViewsWithIds.put(R.id.tv_invitation_link_copy_message, 24);
        sViewsWithIds.put(R.id.iv_share, 25);
        sViewsWithIds.put(R.id.tv_invitation_link_share_message, 26);
        sViewsWithIds.put(R.id.tv_invitation_link_share_url, 27);
        sViewsWithIds.put(R.id.room_invite_invitation_link_setting_text, 28);
        sViewsWithIds.put(R.id.room_invite_invitation_link_setting_detail, 29);
        sViewsWithIds.put(R.id.room_invitation_link_edit_judge_admin_switch_label, 30);
    }
    // Bits 0-3: view model flows, bit 5: initial binding
    public long mDirtyFlags = -1L;
    /**
     * These four titles are bound only in this class, so the base class holds no field for them;
     * each is taken from its slot in the constructor.
     */
    public final TextView noPermissionSectionTitle;
    public final TextView linkAboutSectionTitle;
    public final TextView linkShareSectionTitle;
    public final TextView linkCopySectionTitle;

    public ActivityRoomInviteBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 31, null, sViewsWithIds));
    }
    /**
     * Slot 0 is the root ConstraintLayout, which is untagged but not kept in a field.
     */
    private ActivityRoomInviteBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (SwitchMaterial) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (ConstraintLayout) bindings[5]
            , (CircularProgressIndicator) bindings[20]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[7]
            , (SwitchMaterial) bindings[22]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (Toolbar) bindings[14]
            , (TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.noPermissionSectionTitle = (TextView) bindings[3];
        this.noPermissionSectionTitle.setTag(null);
        this.linkAboutSectionTitle = (TextView) bindings[4];
        this.linkAboutSectionTitle.setTag(null);
        this.linkShareSectionTitle = (TextView) bindings[8];
        this.linkShareSectionTitle.setTag(null);
        this.linkCopySectionTitle = (TextView) bindings[9];
        this.linkCopySectionTitle.setTag(null);
        this.judgeAdminSwitch.setTag(null);
        this.roomInvitationLinkEditJudgeAdminSwitchLayout.setTag(null);
        this.roomInviteInvitationLinkCopy.setTag(null);
        this.roomInviteInvitationLinkSetting.setTag(null);
        this.roomInviteInvitationLinkShare.setTag(null);
        this.roomInviteInvitationLinkSwitchLayout.setTag(null);
        this.noPermissionGroup.setTag(null);
        this.shareUrlText.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with the initial bit 0x20 and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask in executeBindings, so this alone re-reads all four
                // flows.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false. A null view model makes each flow
        // read as null, which safeUnbox turns into false.
        if (BR.viewModel == variableId) {
            this.viewModel = (RoomInviteViewModel) variable;
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateStateFlowRegistration calls: 0 judgeAdminState, 1
        // invitationLinkShowState, 2 invitationMessageFlow, 3 judgeAdminFlow. An unknown slot
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelJudgeAdminState((StateFlow<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInvitationLinkShowState((StateFlow<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInvitationMessageFlow((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onChangeViewModelJudgeAdminFlow((MutableStateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    // Field id 0 stands for a change of the whole object
    private boolean onChangeViewModelJudgeAdminState(StateFlow<Boolean> ViewModelJudgeAdminState, int fieldId) {
        // Bit 0 only drives the 0x31 mask, the judge admin switch's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 feeds 0x32 for the link sections and 0x3a for the setting row and the no-permission group.
     */
    private boolean onChangeViewModelInvitationLinkShowState(StateFlow<Boolean> ViewModelInvitationLinkShowState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 drives the 0x34 mask, the share URL text.
     */
    private boolean onChangeViewModelInvitationMessageFlow(MutableStateFlow<String> ViewModelInvitationMessageFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 feeds 0x38 for the link switch row and its title, and 0x3a because the shared rows
     * also depend on this flag.
     */
    private boolean onChangeViewModelJudgeAdminFlow(MutableStateFlow<Boolean> ViewModelJudgeAdminFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Read and cleared under the lock so a change during the pass sets a new bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoomInviteViewModel viewModel = this.viewModel;
        // These two stay in scope past the first block so the later judge admin step can reuse the
        // flow and its value if they were already read.
        Boolean viewModelJudgeAdminFlowGetValue = null;
        MutableStateFlow viewModelJudgeAdminFlow = null;
        boolean viewModelJudgeAdminStateGetValue;
        boolean linkShown;
        int linkVisibility;
        boolean linkHidden;
        boolean judgeAdmin;
        int judgeAdminVisibility;
        String viewModelInvitationMessageFlowGetValue;

        // 0x3f is every bit from 0 to 5; with none set, all values keep their defaults and no view
        // is touched.
        if ((dirtyFlags & 0x3fL) != 0L) {
            // 0x31 is bit 0 plus bits 4 and 5.
            if ((dirtyFlags & 0x31L) != 0L) {
                StateFlow viewModelJudgeAdminState;
                if (viewModel != null) {
                    viewModelJudgeAdminState = viewModel.getJudgeAdminState();
                } else {
                    viewModelJudgeAdminState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelJudgeAdminState);
                viewModelJudgeAdminStateGetValue = ViewDataBinding.safeUnbox(
                        viewModelJudgeAdminState != null ? (Boolean) viewModelJudgeAdminState.getValue() : null);
            } else {
                viewModelJudgeAdminStateGetValue = false;
            }
            // 0x3a is bit 1 or bit 3 together with bits 4 and 5, so a judge admin change also
            // reads the link flag, since both are needed for the shared rows.
            if ((dirtyFlags & 0x3aL) != 0L) {
                StateFlow viewModelInvitationLinkShowState;
                if (viewModel != null) {
                    viewModelInvitationLinkShowState = viewModel.getInvitationLinkShowState();
                } else {
                    viewModelInvitationLinkShowState = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelInvitationLinkShowState);
                linkShown = ViewDataBinding.safeUnbox(viewModelInvitationLinkShowState != null
                        ? (Boolean) viewModelInvitationLinkShowState.getValue() : null);
                if ((dirtyFlags & 0x32L) != 0L) {
                    dirtyFlags |= linkShown ? 0x80L : 0x40L;
                }
                if ((dirtyFlags & 0x3aL) != 0L) {
                    dirtyFlags |= linkShown ? 0x2000L : 0x1000L;
                }
                // linkVisibility is GONE only when the link-section mask is dirty and the link is
                // hidden; otherwise it is VISIBLE, which is only applied under that same mask.
                if ((dirtyFlags & 0x32L) != 0L && !linkShown) {
                    linkVisibility = View.GONE;
                } else {
                    linkVisibility = View.VISIBLE;
                }
                linkHidden = !linkShown;
                if ((dirtyFlags & 0x3aL) != 0L) {
                    if (linkHidden) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
            } else {
                linkShown = false;
                linkVisibility = 0;
                linkHidden = false;
            }
            // 0x34 is bit 2 plus bits 4 and 5.
            if ((dirtyFlags & 0x34L) != 0L) {
                MutableStateFlow viewModelInvitationMessageFlow;
                if (viewModel != null) {
                    viewModelInvitationMessageFlow = viewModel.getInvitationMessageFlow();
                } else {
                    viewModelInvitationMessageFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelInvitationMessageFlow);
                if (viewModelInvitationMessageFlow != null) {
                    viewModelInvitationMessageFlowGetValue = (String) viewModelInvitationMessageFlow.getValue();
                } else {
                    viewModelInvitationMessageFlowGetValue = null;
                }
            } else {
                viewModelInvitationMessageFlowGetValue = null;
            }
            // 0x38 is bit 3 plus bits 4 and 5, kept in a local for the repeated check.
            long judgeAdminDirty = dirtyFlags & 0x38L;
            if (judgeAdminDirty != 0L) {
                if (viewModel != null) {
                    viewModelJudgeAdminFlow = viewModel.getJudgeAdminFlow();
                } else {
                    viewModelJudgeAdminFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelJudgeAdminFlow);
                if (viewModelJudgeAdminFlow != null) {
                    viewModelJudgeAdminFlowGetValue = (Boolean) viewModelJudgeAdminFlow.getValue();
                }
                // A null flow or value gives false, which hides the link switch row and its title.
                judgeAdmin = ViewDataBinding.safeUnbox(viewModelJudgeAdminFlowGetValue);
                if (judgeAdminDirty != 0L) {
                    if (judgeAdmin) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                if (judgeAdmin) {
                    judgeAdminVisibility = View.VISIBLE;
                } else {
                    judgeAdminVisibility = View.GONE;
                }
            } else {
                // Without a dirty judge admin flow, both flow and value stay null, so the next
                // step fetches the flow itself.
                viewModelJudgeAdminFlowGetValue = null;
                judgeAdminVisibility = 0;
                judgeAdmin = false;
            }
        } else {
            viewModelJudgeAdminFlowGetValue = null;
            viewModelInvitationMessageFlowGetValue = null;
            viewModelJudgeAdminStateGetValue = false;
            linkShown = false;
            linkVisibility = 0;
            judgeAdminVisibility = 0;
            judgeAdmin = false;
            linkHidden = false;
        }
        boolean settingShown;
        // 0x2000 is set when the link is shown and 0x8000 when it is hidden, so one of them is set
        // whenever the 0x3a step ran; this step then reads judgeAdminFlow even if bit 3 was clean.
        if ((dirtyFlags & 0xa000L) != 0L) {
            if (viewModel != null) {
                viewModelJudgeAdminFlow = viewModel.getJudgeAdminFlow();
            }
            // Registering slot 3 here covers a pass where only the link flag changed and the first
            // judge admin step was skipped.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelJudgeAdminFlow);
            // The fallback value is null whenever the flow is null, so a missing flow gives false.
            judgeAdmin = ViewDataBinding.safeUnbox(viewModelJudgeAdminFlow != null
                    ? (Boolean) viewModelJudgeAdminFlow.getValue() : viewModelJudgeAdminFlowGetValue);
            if ((dirtyFlags & 0x38L) != 0L) {
                dirtyFlags |= !judgeAdmin ? 0x400L : 0x800L;
            }
            // Bit 0x8000 marks the hidden link; outside that case settingShown stays false.
            if ((dirtyFlags & 0x8000L) != 0L) {
                // The no-permission group can only show while the link is hidden.
                settingShown = !judgeAdmin;
            } else {
                settingShown = false;
            }
        } else {
            settingShown = false;
        }
        // 0x3a covers both inputs of the shared rows; settingShown and settingVisibility drive
        // noPermissionGroup, not the setting row.
        long linkDirty = dirtyFlags & 0x3aL;
        int linkAndJudgeAdminVisibility;
        int settingVisibility;
        // At most one of the setting row and the no-permission group is visible. Shown and on gives
        // setting VISIBLE and no-permission GONE. Hidden and off gives setting GONE and
        // no-permission VISIBLE. Either mixed case gives both GONE.
        if (linkDirty != 0L) {
            // Shown link and judge admin on / hidden link and judge admin off
            if (!linkShown) {
                // From here judgeAdmin means link shown and judge admin on.
                judgeAdmin = false;
            }
            // From here settingShown means link hidden and judge admin off.
            if (!linkHidden) {
                settingShown = false;
            }
            if (linkDirty != 0L) {
                dirtyFlags |= judgeAdmin ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x3aL) != 0L) {
                dirtyFlags |= settingShown ? 0x200L : 0x100L;
            }
            if (judgeAdmin) {
                linkAndJudgeAdminVisibility = View.VISIBLE;
            } else {
                linkAndJudgeAdminVisibility = View.GONE;
            }
            settingVisibility = settingShown ? View.VISIBLE : View.GONE;
        } else {
            settingVisibility = 0;
            linkAndJudgeAdminVisibility = 0;
        }
        // judgeAdminVisibility depends only on judgeAdminFlow, not on the link flag.
        if ((dirtyFlags & 0x38L) != 0L) {
            this.noPermissionSectionTitle.setVisibility(judgeAdminVisibility);
            this.roomInviteInvitationLinkSwitchLayout.setVisibility(judgeAdminVisibility);
        }
        // These four link views follow the link flag alone.
        if ((dirtyFlags & 0x32L) != 0L) {
            this.linkAboutSectionTitle.setVisibility(linkVisibility);
            this.linkShareSectionTitle.setVisibility(linkVisibility);
            this.roomInviteInvitationLinkCopy.setVisibility(linkVisibility);
            this.roomInviteInvitationLinkShare.setVisibility(linkVisibility);
        }
        // The copy title, the judge admin switch row and the setting row follow linkShown and
        // judgeAdmin together, and noPermissionGroup follows settingVisibility.
        if ((dirtyFlags & 0x3aL) != 0L) {
            this.linkCopySectionTitle.setVisibility(linkAndJudgeAdminVisibility);
            this.roomInvitationLinkEditJudgeAdminSwitchLayout.setVisibility(linkAndJudgeAdminVisibility);
            this.roomInviteInvitationLinkSetting.setVisibility(linkAndJudgeAdminVisibility);
            this.noPermissionGroup.setVisibility(settingVisibility);
        }
        // A null view model or value leaves the switch unchecked.
        if ((dirtyFlags & 0x31L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.judgeAdminSwitch, viewModelJudgeAdminStateGetValue);
        }
        // A null message reaches setText as null.
        if ((dirtyFlags & 0x34L) != 0L) {
            TextViewBindingAdapter.setText(this.shareUrlText, viewModelInvitationMessageFlowGetValue);
        }
    }
}
