/*
 * Abstract binding for the cw_view_text layout holding one PelnorelTextView, with two inflate
 * helpers: one given a parent and one without.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.syntax.widget.PelnorelTextView;

import jp.ecstudio.chatworkandroid.R;

public abstract class CwViewTextBinding extends ViewDataBinding {

  public CwViewTextBinding(Object _bindingComponent, View _root,
      PelnorelTextView textView) {
    super(_bindingComponent, _root, 0);
    this.textView = textView;
  }

  public final PelnorelTextView textView;

  public static CwViewTextBinding inflate(LayoutInflater inflater, ViewGroup root) {
    // With attachToRoot false, root only supplies layout parameters and is not given the new view;
    // the result is cast to this type.
    return (CwViewTextBinding) DataBindingUtil.inflate(inflater, R.layout.cw_view_text, root, false);
  }

  public static CwViewTextBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<CwViewTextBinding>inflateInternal(inflater, R.layout.cw_view_text, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
