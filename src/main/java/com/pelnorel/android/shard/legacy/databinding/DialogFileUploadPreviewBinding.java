/*
 * Declares the binding for the dialog_file_upload_preview layout, holding its view pager and the
 * pager's indicator as final fields set once in the constructor. The static inflate builds the
 * layout through the default binding component and returns it typed as this class. Nothing is
 * observed after that, so the binding only gives typed access to the two views.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwViewPager;
import com.pelnorel.android.shard.view.CwViewPagerIndicator;

import jp.ecstudio.chatworkandroid.R;

public abstract class DialogFileUploadPreviewBinding extends ViewDataBinding {
    public final CwViewPagerIndicator indicator;
    public final CwViewPager dialogFileUploadPreviewViewPager;

    public DialogFileUploadPreviewBinding(Object _bindingComponent, View _root,
            CwViewPagerIndicator indicator, CwViewPager dialogFileUploadPreviewViewPager) {
        // 0 observed fields: DialogFileUploadPreviewBindingImpl.onFieldChange returns false for every change,
        // so no field change starts a rebind.
        super(_bindingComponent, _root, 0);
        this.indicator = indicator;
        this.dialogFileUploadPreviewViewPager = dialogFileUploadPreviewViewPager;
    }

    /**
     * With a null parent and attachToRoot false, the root's XML layout parameters are not applied,
     * and the caller must attach the returned view itself.
     */
    public static DialogFileUploadPreviewBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.<DialogFileUploadPreviewBinding>inflateInternal(inflater, R.layout.dialog_file_upload_preview, null, false,
            DataBindingUtil.getDefaultComponent());
    }
}
