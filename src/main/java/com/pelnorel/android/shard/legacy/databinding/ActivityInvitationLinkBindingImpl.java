/*
 * Renders an InvitationLinkViewModel.UiState onto the invitation-link screen. setVariable or the
 * base class's setUiState stores a state and calls invalidateAll(), which sets the full-rebind bit
 * and invalidates the included current-account binding. executeBindings then reads every UiState
 * getter once and writes texts, enabled state and visibilities in a single block, then runs the
 * included binding. The only observed field is the included binding in slot 0, so the state itself
 * is never watched for changes.
 */
package com.pelnorel.android.shard.legacy.databinding;

import com.pelnorel.android.shard.legacy.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.pelnorel.android.domain.model.LoginDataList;
import com.pelnorel.android.shard.ext.ViewExtKt;
import com.pelnorel.android.shard.viewmodel.InvitationLinkViewModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import jp.ecstudio.chatworkandroid.R;

public class ActivityInvitationLinkBindingImpl extends ActivityInvitationLinkBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits in slot 0, the root layout, and its binding lands in slot 7. Slots 1 to
        // 5 are tagged views, and the six ids below fill slots 6 and 8 to 12, all within the size
        // 13 given to mapBindings.
        sIncludes.setIncludes(0, new String[] {"view_current_account"}, new int[] {7}, new int[] { R.layout.view_current_account});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.invitation_link_inactive_link, 6);
        sViewsWithIds.put(R.id.invitation_link_toolbar, 8);
        sViewsWithIds.put(R.id.invitation_link_room_icon, 9);
        sViewsWithIds.put(R.id.invitation_link_goto_chat_border, 10);
        sViewsWithIds.put(R.id.invitation_link_room_description_scroll, 11);
        sViewsWithIds.put(R.id.invitation_link_room_description_layout, 12);
    }

    /**
     * Bit 0x1 marks a change in the included binding and 0x4 is the full rebind; 0x6 is the mask
     * for rewriting the views. 0x8 to 0x400 are set only on the local copy inside
     * executeBindings().
     */
    public long mDirtyFlags = -1L;

    public ActivityInvitationLinkBindingImpl(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInvitationLinkBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (ViewCurrentAccountBinding) bindings[7]
            , (MaterialButton) bindings[5]
            , (View) bindings[10]
            , (TextView) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[9]
            , (Flow) bindings[1]
            , (TextView) bindings[2]
            , (MaterialToolbar) bindings[8]
            );
        ScrollView roomDescriptionScroll = (ScrollView) bindings[11];
        // the included layout reports its changes to this binding
        ViewDataBinding currentAccountBinding = this.currentAccountBinding;
        setContainedBinding(currentAccountBinding);
        // Clears the mapping tags on the five views that expressions write to.
        this.invitationLinkButton.setTag(null);
        this.roomNameText.setTag(null);
        this.roomDescriptionText.setTag(null);
        this.linkFlow.setTag(null);
        this.descriptionText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _dirtyFlags = 0;
        boolean uiStateIsInvitationLinkButtonEnabled;
        boolean uiStateIsMultiLoggedIn;
        String uiStateInvitationLinkRoomName;
        String uiStateInvitationLinkDescription = null;
        String uiStateInvitationLinkButtonLabel;
        LoginDataList.LoginData uiStateCurrentAccount = null;
        int goToChatButtonVisibility;
        int roomNameTextVisibility;
        int inactiveLinkVisibility;
        int linkFlowVisibility;

        // Copying and clearing under the lock means a change reported during this pass is kept for
        // a later one.
        synchronized (this) {
            _dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvitationLinkViewModel.UiState uiState = this.uiState;

        // Mask 0x6 covers bit 0x2 and the full-rebind bit 0x4. Bit 0x1 alone, a change in the
        // included layout, skips this block and only reaches executeBindingsOn at the end.
        if ((_dirtyFlags & 0x6L) != 0) {
            boolean uiStateIsInvitationLinkButtonShow;
            boolean uiStateIsJoinedRoom;
            boolean uiStateIsInactiveLinkShow;
            boolean uiStateIsInvitationRoomInfoShow;

                if (uiState != null) {
                    // read uiState.invitationLinkDescription
                    uiStateInvitationLinkDescription = uiState.getInvitationLinkDescription();
                    // read uiState.isInvitationLinkButtonEnabled
                    uiStateIsInvitationLinkButtonEnabled = uiState.isInvitationLinkButtonEnabled();
                    // read uiState.invitationLinkRoomName
                    uiStateInvitationLinkRoomName = uiState.getInvitationLinkRoomName();
                    // read uiState.currentAccount
                    uiStateCurrentAccount = uiState.getCurrentAccount();
                    // read uiState.invitationLinkButtonLabel
                    uiStateInvitationLinkButtonLabel = uiState.getInvitationLinkButtonLabel();
                    // read uiState.isInvitationLinkButtonShow
                    uiStateIsInvitationLinkButtonShow = uiState.isInvitationLinkButtonShow();
                    // read uiState.isJoinedRoom
                    uiStateIsJoinedRoom = uiState.isJoinedRoom();
                    // read uiState.isInactiveLinkShow
                    uiStateIsInactiveLinkShow = uiState.isInactiveLinkShow();
                    // read uiState.isInvitationRoomInfoShow
                    uiStateIsInvitationRoomInfoShow = uiState.isInvitationRoomInfoShow();
                    // read uiState.isMultiLoggedIn
                    uiStateIsMultiLoggedIn = uiState.isMultiLoggedIn();
                }
                else {
                    // A null state blanks the texts and disables the button. Through the
                    // visibility mapping below, it also sets all four state-driven views to GONE
                    // and hides the account header.
                    uiStateInvitationLinkRoomName = null;
                    uiStateCurrentAccount = null;
                    uiStateInvitationLinkButtonLabel = null;
                    uiStateIsMultiLoggedIn = false;
                    uiStateIsInactiveLinkShow = false;
                    uiStateIsInvitationRoomInfoShow = false;
                    uiStateIsJoinedRoom = false;
                    uiStateIsInvitationLinkButtonEnabled = false;
                    uiStateIsInvitationLinkButtonShow = false;
                }

            if ((_dirtyFlags & 0x6L) != 0) {
                _dirtyFlags |= (uiStateIsInvitationLinkButtonShow) ? (0x40L) : (0x20L);
            }
            if ((_dirtyFlags & 0x6L) != 0) {
                _dirtyFlags |= (uiStateIsJoinedRoom) ? (0x10L) : (0x8L);
            }
            if ((_dirtyFlags & 0x6L) != 0) {
                _dirtyFlags |= (uiStateIsInactiveLinkShow) ? (0x400L) : (0x200L);
            }
            if ((_dirtyFlags & 0x6L) != 0) {
                _dirtyFlags |= (uiStateIsInvitationRoomInfoShow) ? (0x100L) : (0x80L);
            }
            // Each flag maps true to View.VISIBLE and false to View.GONE; for example,
            // isJoinedRoom true shows roomNameText. GONE also frees the space the view took in the
            // layout.
            goToChatButtonVisibility = (uiStateIsInvitationLinkButtonShow) ? (View.VISIBLE) : (View.GONE);
            inactiveLinkVisibility = (uiStateIsInactiveLinkShow) ? (View.VISIBLE) : (View.GONE);
            roomNameTextVisibility = (uiStateIsJoinedRoom) ? (View.VISIBLE) : (View.GONE);
            linkFlowVisibility = (uiStateIsInvitationRoomInfoShow) ? (View.VISIBLE) : (View.GONE);
        }
        else {
            // These are the defaults for a pass without bits 0x2 or 0x4. None of them is applied,
            // because the write block below uses the same mask.
            uiStateInvitationLinkDescription = null;
            uiStateInvitationLinkRoomName = null;
            uiStateInvitationLinkButtonLabel = null;
            roomNameTextVisibility = 0;
            inactiveLinkVisibility = 0;
            linkFlowVisibility = 0;
            uiStateIsMultiLoggedIn = false;
            uiStateIsInvitationLinkButtonEnabled = false;
            goToChatButtonVisibility = 0;
        }
        if ((_dirtyFlags & 0x6L) != 0) {
            this.currentAccountBinding.setLoginData(uiStateCurrentAccount);
            // The account header is visible only when isMultiLoggedIn is true. Its login data is
            // set first, whether or not it ends up visible.
            ViewExtKt.setVisible(this.currentAccountBinding.getRoot(), uiStateIsMultiLoggedIn);
            this.invitationLinkButton.setEnabled(uiStateIsInvitationLinkButtonEnabled);
            // The button's label, enabled state and visibility all come from the state.
            // roomNameText gets only a visibility here, while descriptionText receives
            // invitationLinkRoomName and roomDescriptionText receives invitationLinkDescription.
            TextViewBindingAdapter.setText(this.invitationLinkButton, uiStateInvitationLinkButtonLabel);
            this.invitationLinkButton.setVisibility(goToChatButtonVisibility);
            this.roomNameText.setVisibility(roomNameTextVisibility);
            this.inactiveLink.setVisibility(inactiveLinkVisibility);
            TextViewBindingAdapter.setText(this.roomDescriptionText, uiStateInvitationLinkDescription);
            this.linkFlow.setVisibility(linkFlowVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, uiStateInvitationLinkRoomName);
        }
        // The included binding runs on every pass, so a change it reported under bit 0x1 is still
        // applied.
        executeBindingsOn(this.currentAccountBinding);
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // Invalidating the child as well means a new state also refreshes the account header's own
        // bindings.
        currentAccountBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending work in the included layout also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (currentAccountBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only BR.uiState is accepted, with the same effect as setUiState. Other ids return false and
     * nothing changes.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.uiState == variableId) {
            this.uiState = (InvitationLinkViewModel.UiState) variable;
            invalidateAll();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return currentAccountBinding((ViewCurrentAccountBinding) variable, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 from the included binding sets bit 0x1 and returns true, so a rebind is scheduled.
     * Other ids are ignored.
     */
    private boolean currentAccountBinding(ViewCurrentAccountBinding CurrentAccountBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that LiveData inside the included account layout follows the same lifecycle
        // as this binding.
        this.currentAccountBinding.setLifecycleOwner(lifecycleOwner);
    }
}
