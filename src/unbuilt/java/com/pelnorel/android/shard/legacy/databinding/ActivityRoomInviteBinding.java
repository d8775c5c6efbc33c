package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.RoomInviteViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * This holds the invite screen's bound views and its view model. The subclass fills every field
 * through the constructor.
 */
public abstract class ActivityRoomInviteBinding extends ViewDataBinding {
    public final SwitchMaterial judgeAdminSwitch;
    public final ConstraintLayout invitationLinkGroup;
    public final ConstraintLayout linkAboutGroup;
    public final CircularProgressIndicator roomInviteInvitationLinkProgress;
    public final ConstraintLayout linkCopyGroup;
    public final ConstraintLayout linkShareGroup;
    public final SwitchMaterial invitationLinkSwitch;
    public final ConstraintLayout noPermissionGroup;
    public final ConstraintLayout settingGroup;
    public final Toolbar toolbar;
    public final TextView shareUrlText;
    /**
     * The view model is read once at the start of each binding pass.
     */
    public RoomInviteViewModel viewModel;

    /**
     * The parameter order must match the argument order in the subclass's private constructor,
     * which casts each view from a fixed bindings slot.
     */
    public ActivityRoomInviteBinding(Object bindingComponent,
                            View root,
                            SwitchMaterial judgeAdminSwitch
                          , ConstraintLayout invitationLinkGroup
                          , ConstraintLayout linkAboutGroup
                          , CircularProgressIndicator roomInviteInvitationLinkProgress
                          , ConstraintLayout linkCopyGroup
                          , ConstraintLayout linkShareGroup
                          , SwitchMaterial invitationLinkSwitch
                          , ConstraintLayout noPermissionGroup
                          , ConstraintLayout settingGroup
                          , Toolbar toolbar
                          , TextView shareUrlText
        ) {
            // 4 is the number of observer slots, matching cases 0 to 3 in the subclass switch. A
            // new observed flow needs this count raised.
            super(bindingComponent, root, 4
        );
        this.judgeAdminSwitch = judgeAdminSwitch;
        this.invitationLinkGroup = invitationLinkGroup;
        this.linkAboutGroup = linkAboutGroup;
        this.roomInviteInvitationLinkProgress = roomInviteInvitationLinkProgress;
        this.linkCopyGroup = linkCopyGroup;
        this.linkShareGroup = linkShareGroup;
        this.invitationLinkSwitch = invitationLinkSwitch;
        this.noPermissionGroup = noPermissionGroup;
        this.settingGroup = settingGroup;
        this.toolbar = toolbar;
        this.shareUrlText = shareUrlText;
    }
}
