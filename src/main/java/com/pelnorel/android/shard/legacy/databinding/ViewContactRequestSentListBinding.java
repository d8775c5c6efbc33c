package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.shard.viewmodel.ContactFragmentViewModel;

/**
 * 送信リクエストの一覧表示コンテンツ
 *
 */
@SuppressWarnings("deprecation")
public abstract class ViewContactRequestSentListBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    /**
     * This is a plain field read in the Impl's executeBindings(). Assigning it sets no dirty bit by itself.
     */
    public ContactFragmentViewModel viewModel;
    public final ViewEmptyRequestSentBinding emptyBinding;
    public final RelativeLayout container;
    public final RecyclerView recyclerView;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param emptyBinding emptyBinding
     * @param container container
     * @param recyclerView recyclerView
     */
    public ViewContactRequestSentListBinding(
            Object _bindingComponent,
            View _root,
            ViewEmptyRequestSentBinding emptyBinding,
            RelativeLayout container,
            RecyclerView recyclerView) {
        // Two observed slots, ordered opposite to the received list: index 0 is the view model's
        // emptyLiveData and index 1 is the included empty binding.
        super(_bindingComponent, _root, 2);
        this.emptyBinding = emptyBinding;
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
