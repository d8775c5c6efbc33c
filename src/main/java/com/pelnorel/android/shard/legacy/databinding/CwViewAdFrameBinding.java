/*
 * Base binding for an ad frame. It holds a ConstraintLayout root containing a loading TextView and
 * a FrameLayout area, and offers an inflate helper for the cw_view_ad_frame layout. With zero
 * local fields it registers no observers.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.ecstudio.chatworkandroid.R;

public abstract class CwViewAdFrameBinding extends ViewDataBinding {

    public static final int ZERO;
    public final ConstraintLayout adFrame;
    public final TextView adLoading;
    public final FrameLayout adArea;

    static {
        ZERO = 0;
    }

  /**
   * Parameters arrive as area, loading text, then frame, and the Impl passes slots 2, 1 and 0 in
   * that order.
   */
  public CwViewAdFrameBinding(Object _bindingComponent, View _root,
      FrameLayout adArea, TextView adLoading, ConstraintLayout adFrame) {
    super(_bindingComponent, _root, 0);
    this.adFrame = adFrame;
    this.adLoading = adLoading;
    this.adArea = adArea;
  }

    /**
     * Inflates cw_view_ad_frame through the default binding component. When attachToRoot is false,
     * root supplies only layout parameters.
     */
    public static CwViewAdFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CwViewAdFrameBinding>inflateInternal(inflater, R.layout.cw_view_ad_frame, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }
}
