/*
 * Abstract base binding for the IP error layout, holding four view references including the
 * included progress binding; ActivityIpErrorBindingImpl fills them from its slots and does the
 * update work.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ActivityIpErrorBinding extends ViewDataBinding {
  public final MaterialButton accountChangeButton;

  public final CardView cardView;

  public final MaterialButton logoutButton;

  public final ViewProgressFullScreenBinding progressLayout;

  /**
   * Parameter order is fixed by the impl's constructor call, which passes slots 6, 2, 5 and 1 in
   * this order.
   */
  public ActivityIpErrorBinding(Object _bindingComponent, View _root,
      MaterialButton accountChangeButton, CardView cardView, MaterialButton logoutButton,
      ViewProgressFullScreenBinding progressLayout) {
    super(1, _root, _bindingComponent);
    this.accountChangeButton = accountChangeButton;
    this.cardView = cardView;
    this.logoutButton = logoutButton;
    this.progressLayout = progressLayout;
  }
}
