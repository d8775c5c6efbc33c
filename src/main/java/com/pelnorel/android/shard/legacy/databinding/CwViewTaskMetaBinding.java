package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class CwViewTaskMetaBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    // Must stay equal to the 0 handed to the super constructor.
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Views are positional: the limit label, the assignee icons' flexbox, then the root layout; the
   * Impl forwards them in this same order.
   */
  public CwViewTaskMetaBinding(Object _bindingComponent, View _root,
      TextView cwTasKMetaLimitLabel, FlexboxLayout taskMetaFlex, LinearLayout cwViewTaskMeta) {
    super(_bindingComponent, _root, 0);
    this.cwTasKMetaLimitLabel = cwTasKMetaLimitLabel;
    this.taskMetaFlex = taskMetaFlex;
    this.cwViewTaskMeta = cwViewTaskMeta;
  }

  public final TextView cwTasKMetaLimitLabel;

  public final FlexboxLayout taskMetaFlex;

  public final LinearLayout cwViewTaskMeta;
}
