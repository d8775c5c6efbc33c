/*
 * Abstract binding for one bottom-sheet row that holds its icon and action text views as final
 * fields filled by the generated subclass.
 */
package com.pelnorel.android.feature.timeline.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMessageBottomSheetItemBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final TextView messageBottomSheetItemAction;

  public final ImageView messageBottomSheetItemIcon;

  /**
   * Parameters come as root, icon, action and then the binding component, which is not the field
   * order, so callers must pass views in this order.
   */
  public DialogMessageBottomSheetItemBinding(View root,
      ImageView messageBottomSheetItemIcon, TextView messageBottomSheetItemAction, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.messageBottomSheetItemAction = messageBottomSheetItemAction;
    this.messageBottomSheetItemIcon = messageBottomSheetItemIcon;
  }
}
