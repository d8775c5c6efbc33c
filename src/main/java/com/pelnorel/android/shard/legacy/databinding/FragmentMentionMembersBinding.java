/*
 * Typed holder for the mention members screen: a ComposeView, empty-state and overlay containers,
 * an included empty-contact binding, the member list, a search area and the root coordinator
 * layout. It also has a viewModel field for the subclass to bind. The views are fixed at
 * construction, while viewModel is public and left for later assignment.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.MentionMembersViewModel;

public abstract class FragmentMentionMembersBinding extends ViewDataBinding {
    public MentionMembersViewModel viewModel;
    public final ComposeView composeView;
    public final FrameLayout emptyStateContainer;
    public final ViewEmptyContactBinding emptyContactBinding;
    public final RecyclerView membersRecyclerView;
    public final LinearLayout mentionMembersSearchArea;
    public final FrameLayout overlayContainer;
    public final CoordinatorLayout rootCoordinatorLayout;

    public FragmentMentionMembersBinding(Object _bindingComponent, View _root, ComposeView composeView, FrameLayout emptyStateContainer, ViewEmptyContactBinding emptyContactBinding, RecyclerView membersRecyclerView, LinearLayout mentionMembersSearchArea, FrameLayout overlayContainer, CoordinatorLayout rootCoordinatorLayout) {
        // The 4 reserves four local observable fields for the subclass to register changes under.
        super(_bindingComponent, _root, 4);
        this.composeView = composeView;
        this.emptyStateContainer = emptyStateContainer;
        this.emptyContactBinding = emptyContactBinding;
        this.membersRecyclerView = membersRecyclerView;
        this.mentionMembersSearchArea = mentionMembersSearchArea;
        this.overlayContainer = overlayContainer;
        this.rootCoordinatorLayout = rootCoordinatorLayout;
    }
}
