/*
 * Abstract base for the message search screen layout. It holds the list, date text, toolbar and
 * content containers, plus three bindings of included layouts: empty search, full-screen progress
 * and the limitation header.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ViewMessageSearchBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block and not read in this class.
     */
    public static final int DEFAULT_VALUE;
    public final FrameLayout frameLayout;
    public final TextView messageSearchDateText;
    /**
     * Its type is ViewEmptySearchBinding, which exposes the empty image and message.
     */
    public final ViewEmptySearchBinding emptySearch;
    public final RecyclerView messageSearchList;
    public final RelativeLayout contentLayout;
    public final ViewProgressFullScreenBinding progressFullScreen;
    public final SearchMessageLimitationHeaderItemBinding limitationHeader;
    public final CollapsingToolbarLayout toolbarLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ViewMessageSearchBinding(Object bindingComponent, View root, FrameLayout frameLayout, TextView messageSearchDateText,
            ViewEmptySearchBinding emptySearch, RecyclerView messageSearchList, RelativeLayout contentLayout,
            ViewProgressFullScreenBinding progressFullScreen, SearchMessageLimitationHeaderItemBinding limitationHeader,
            CollapsingToolbarLayout toolbarLayout) {
        // Three observable local fields are reserved for the concrete subclass.
        super(bindingComponent, root, 3);
        this.frameLayout = frameLayout;
        this.messageSearchDateText = messageSearchDateText;
        this.emptySearch = emptySearch;
        this.messageSearchList = messageSearchList;
        this.contentLayout = contentLayout;
        this.progressFullScreen = progressFullScreen;
        this.limitationHeader = limitationHeader;
        this.toolbarLayout = toolbarLayout;
    }
}
