package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelnorel.android.feature.contact.contact.requestreceived.viewmodel.ContactRequestReceivedViewModel;

/**
 * 新着した連絡先の一覧表示コンテンツ
 *
 */
@SuppressWarnings("deprecation")
public abstract class ViewContactRequestReceivedListBinding extends ViewDataBinding {

    public static final int NO_INDEX = 0;

    /**
     * This is a plain field read in the Impl's executeBindings(). Assigning it sets no dirty bit by itself.
     */
    public ContactRequestReceivedViewModel viewModel;
    public final RelativeLayout container;
    public final ViewEmptyRequestReceivedBinding emptyBinding;
    public final RecyclerView recyclerView;

    /**
     * コンストラクタ
     * @param _bindingComponent _bindingComponent
     * @param _root _root
     * @param container container
     * @param emptyBinding emptyBinding
     * @param recyclerView recyclerView
     */
    public ViewContactRequestReceivedListBinding(
            Object _bindingComponent,
            View _root,
            RelativeLayout container,
            ViewEmptyRequestReceivedBinding emptyBinding,
            RecyclerView recyclerView) {
        // Two observed slots: index 0 is the included empty-view binding and index 1 is the view
        // model's isEmpty LiveData.
        super(_bindingComponent, _root, 2);
        this.container = container;
        this.emptyBinding = emptyBinding;
        this.recyclerView = recyclerView;
    }
}
