package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

/**
 * 連絡先一覧のレイアウトファイル。
 *
 */
@SuppressWarnings("deprecation")
public abstract class ViewContactListBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    /**
     * This is a plain mutable field that the Impl reads at the start of each executeBindings() pass. Assigning
     * it does not set any dirty bit by itself.
     */
    public ContactFragmentViewModel viewModel;
    public final ComposeView composeView;
    public final ConstraintLayout constraintLayout;
    public final RecyclerView recyclerView;
    /**
     * The Impl passes rebind, pending-change checks and the lifecycle owner on to this included
     * binding.
     */
    public final ViewEmptyContactBinding emptyContactBinding;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param composeView composeView
     * @param constraintLayout constraintLayout
     * @param recyclerView recyclerView
     * @param emptyContactBinding emptyContactBinding
     */
    public ViewContactListBinding(
            Object _bindingComponent,
            View _root,
            ComposeView composeView,
            ConstraintLayout constraintLayout,
            RecyclerView recyclerView,
            ViewEmptyContactBinding emptyContactBinding) {
        // The 2 is the number of observed slots. The Impl's onFieldChange() handles index 0 for the included
        // empty-contact binding and index 1 for the view model's UI state flow.
        super(_bindingComponent, _root, 2);
        this.composeView = composeView;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.emptyContactBinding = emptyContactBinding;
    }
}
