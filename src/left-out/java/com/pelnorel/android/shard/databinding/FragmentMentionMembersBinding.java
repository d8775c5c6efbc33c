/*
 * Abstract holder for the mention member picker layout. It exposes an included empty-contact
 * binding, the members RecyclerView, the search area, the search button container and the root
 * CoordinatorLayout. It also holds the MentionMembersViewModel variable, whose setter
 * FragmentMentionMembersBindingImpl implements.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.MentionMembersViewModel;

public abstract class FragmentMentionMembersBinding extends ViewDataBinding {
    public final ViewEmptyContactBinding emptyContactBinding;
    public final RecyclerView membersList;
    public final LinearLayout searchArea;
    public final FrameLayout searchButtonContainer;
    public final CoordinatorLayout rootCoordinator;
    public MentionMembersViewModel mViewModel;
    public FragmentMentionMembersBinding(Object _bindingComponent, View _root
        , ViewEmptyContactBinding emptyContactBinding
        , RecyclerView membersList
        , LinearLayout searchArea
        , FrameLayout searchButtonContainer
        , CoordinatorLayout rootCoordinator
    ) {
        // The 3 matches the three local field ids the Impl's q() handles: the included binding,
        // isSearch and canSearch.
        super(3, _root, _bindingComponent);
        this.emptyContactBinding = emptyContactBinding;
        this.membersList = membersList;
        this.searchArea = searchArea;
        this.searchButtonContainer = searchButtonContainer;
        this.rootCoordinator = rootCoordinator;
    }
    public abstract void setViewModel(MentionMembersViewModel viewModel);
}
