/*
 * Holds the views of the room invite screen and the RoomInviteViewModel variable as fields, for
 * ActivityRoomInviteBindingImpl to fill and bind.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.RoomInviteViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

public abstract class ActivityRoomInviteBinding extends ViewDataBinding {
    /**
     * Its checked state follows the judgeAdminState flow in the subclass.
     */
    public final SwitchMaterial judgeAdminSwitch;
    public final ConstraintLayout roomInvitationLinkEditJudgeAdminSwitchLayout;
    public final ConstraintLayout roomInviteInvitationLinkCopy;
    public final CircularProgressIndicator roomInviteInvitationLinkProgress;
    public final ConstraintLayout roomInviteInvitationLinkSetting;
    public final ConstraintLayout roomInviteInvitationLinkShare;
    public final SwitchMaterial invitationLinkSwitch;
    public final ConstraintLayout roomInviteInvitationLinkSwitchLayout;
    public final ConstraintLayout noPermissionGroup;
    public final Toolbar toolbar;
    public final TextView shareUrlText;
    /**
     * Not final: the subclass replaces it in setVariable and then rebinds everything.
     */
    public RoomInviteViewModel viewModel;

    /**
     * Views arrive in this fixed parameter order; the subclass passes each from its slot in the
     * array built by mapBindings, so a reordering here must be matched there.
     */
    public ActivityRoomInviteBinding(Object bindingComponent,
                            View root,
                            SwitchMaterial judgeAdminSwitch
                          , ConstraintLayout roomInvitationLinkEditJudgeAdminSwitchLayout
                          , ConstraintLayout roomInviteInvitationLinkCopy
                          , CircularProgressIndicator roomInviteInvitationLinkProgress
                          , ConstraintLayout roomInviteInvitationLinkSetting
                          , ConstraintLayout roomInviteInvitationLinkShare
                          , SwitchMaterial invitationLinkSwitch
                          , ConstraintLayout roomInviteInvitationLinkSwitchLayout
                          , ConstraintLayout noPermissionGroup
                          , Toolbar toolbar
                          , TextView shareUrlText
        ) {
            // The 4 reserves observable slots 0 to 3, which the subclass uses for the four view
            // model flows it watches.
            super(bindingComponent, root, 4
        );
        // Each field is final and set once here, so the binding never swaps a view.
        this.judgeAdminSwitch = judgeAdminSwitch;
        this.roomInvitationLinkEditJudgeAdminSwitchLayout = roomInvitationLinkEditJudgeAdminSwitchLayout;
        this.roomInviteInvitationLinkCopy = roomInviteInvitationLinkCopy;
        this.roomInviteInvitationLinkProgress = roomInviteInvitationLinkProgress;
        this.roomInviteInvitationLinkSetting = roomInviteInvitationLinkSetting;
        this.roomInviteInvitationLinkShare = roomInviteInvitationLinkShare;
        this.invitationLinkSwitch = invitationLinkSwitch;
        this.roomInviteInvitationLinkSwitchLayout = roomInviteInvitationLinkSwitchLayout;
        this.noPermissionGroup = noPermissionGroup;
        this.toolbar = toolbar;
        this.shareUrlText = shareUrlText;
    }
}
