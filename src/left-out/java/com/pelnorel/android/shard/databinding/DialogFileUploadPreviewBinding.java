/*
 * Base binding type for the upload-preview dialog. It holds the pager and its page indicator,
 * handed in by the concrete binding, and declares no observed local fields.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.pelnorel.android.shard.view.CwViewPagerIndicator;

public abstract class DialogFileUploadPreviewBinding extends ViewDataBinding {
    @NonNull
    public final CwViewPagerIndicator indicator;
    @NonNull
    public final CwViewPager viewPager;

    public DialogFileUploadPreviewBinding(Object _bindingComponent, View _root
        , CwViewPagerIndicator indicator
        , CwViewPager viewPager
) {
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

}
