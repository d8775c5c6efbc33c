/*
 * Declares the invitation-link screen's bound views, including an included current-account layout,
 * and holds the InvitationLinkViewModel.UiState they display. The 1 passed to super reserves one
 * observer slot, which the subclass uses for the included layout. setUiState stores the state and
 * calls invalidateAll(), so the next pass rewrites every bound view from the new state. The
 * state's fields are read with plain getters, so later changes inside the same object reach the
 * views only when setUiState is called again.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.InvitationLinkViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public abstract class ActivityInvitationLinkBinding extends ViewDataBinding {

    public final ViewCurrentAccountBinding currentAccountBinding;
    public final MaterialButton invitationLinkButton;
    public final View goToChatBorder;
    public final TextView roomNameText;
    public final View inactiveLink;
    public final TextView roomDescriptionText;
    public final ConstraintLayout roomDescriptionLayout;
    public final ImageView invitationLinkRoomIcon;
    public final Flow linkFlow;
    public final TextView descriptionText;
    public final MaterialToolbar toolbar;

    /**
     * Null is accepted. The subclass then blanks the texts, disables the button and sets the
     * state-driven views to GONE.
     */
    protected InvitationLinkViewModel.UiState uiState;

    /** The screen sets its state here; the views are rewritten in the next update pass. */
    public void setUiState(InvitationLinkViewModel.UiState uiState) {
        this.uiState = uiState;
        invalidateAll();
    }

    public InvitationLinkViewModel.UiState getUiState() {
        return uiState;
    }

    public ActivityInvitationLinkBinding(Object _bindingComponent, View _root, ViewCurrentAccountBinding currentAccountBinding, MaterialButton invitationLinkButton, View goToChatBorder, TextView roomNameText, View inactiveLink, TextView roomDescriptionText, ConstraintLayout roomDescriptionLayout, ImageView invitationLinkRoomIcon, Flow linkFlow, TextView descriptionText, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, 1);
        this.currentAccountBinding = currentAccountBinding;
        this.invitationLinkButton = invitationLinkButton;
        this.goToChatBorder = goToChatBorder;
        this.roomNameText = roomNameText;
        this.inactiveLink = inactiveLink;
        this.roomDescriptionText = roomDescriptionText;
        this.roomDescriptionLayout = roomDescriptionLayout;
        this.invitationLinkRoomIcon = invitationLinkRoomIcon;
        this.linkFlow = linkFlow;
        this.descriptionText = descriptionText;
        this.toolbar = toolbar;
    }

}
