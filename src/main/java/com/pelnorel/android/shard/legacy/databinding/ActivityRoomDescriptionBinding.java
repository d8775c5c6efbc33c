/*
 * Holds the room-description layout's view references and its RoomDescriptionViewModel variable.
 * ActivityRoomDescriptionBindingImpl maps the inflated views and hands them to this constructor,
 * which stores each in a final field. The Impl writes viewModel in setVariable, reads it in
 * executeBindings and keeps one view of its own, the read-only group, which this class does not
 * hold.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.RoomDescriptionViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ActivityRoomDescriptionBinding extends ViewDataBinding {
    /**
     * ActivityRoomDescriptionBindingImpl.setVariable assigns this field and then invalidates the
     * whole binding; setting the field directly requests no rebind.
     */
    public RoomDescriptionViewModel viewModel;

    /**
     * Both sides are positional, so the parameter order must match the casts in the Impl
     * constructor.
     */
    public ActivityRoomDescriptionBinding(Object _bindingComponent, View _root
        , LinearLayout roomDescriptionDescriptionLayout
        , View dividerTop
        , View dividerBottom
        , MaterialButton roomDescriptionInvitationLinkCopy
        , MaterialButton roomDescriptionInvitationLinkSetting
        , MaterialButton roomDescriptionInvitationLinkShare
        , Flow linkFlow
        , ShapeableImageView roomIcon
        , TextView roomNameText
        , TextView descriptionText
        , Flow roomDescriptionRoomNameLayout
        , ScrollView scrollView
        , Toolbar toolbar
    ) {
        // 5 matches the five observable slots, 0 to 4, handled in
        // ActivityRoomDescriptionBindingImpl.onFieldChange.
        super(_bindingComponent, _root, 5);
        this.roomDescriptionDescriptionLayout = roomDescriptionDescriptionLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.roomDescriptionInvitationLinkCopy = roomDescriptionInvitationLinkCopy;
        this.roomDescriptionInvitationLinkSetting = roomDescriptionInvitationLinkSetting;
        this.roomDescriptionInvitationLinkShare = roomDescriptionInvitationLinkShare;
        this.linkFlow = linkFlow;
        this.roomIcon = roomIcon;
        this.roomNameText = roomNameText;
        this.descriptionText = descriptionText;
        this.roomDescriptionRoomNameLayout = roomDescriptionRoomNameLayout;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
    /**
     * In the Impl, roomDescriptionDescriptionLayout and linkFlow get opposite visibilities from
     * the hasDescription flow.
     */
    public final LinearLayout roomDescriptionDescriptionLayout;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Of the three invitation link buttons, the Impl changes only
     * roomDescriptionInvitationLinkSetting, whose visibility follows the view model's canInvite
     * flow.
     */
    public final MaterialButton roomDescriptionInvitationLinkCopy;
    public final MaterialButton roomDescriptionInvitationLinkSetting;
    public final MaterialButton roomDescriptionInvitationLinkShare;
    public final Flow linkFlow;
    public final ShapeableImageView roomIcon;
    public final TextView roomNameText;
    public final TextView descriptionText;
    public final Flow roomDescriptionRoomNameLayout;
    public final ScrollView scrollView;
    public final Toolbar toolbar;
}
