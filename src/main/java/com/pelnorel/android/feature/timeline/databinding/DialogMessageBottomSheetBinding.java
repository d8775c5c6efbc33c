/*
 * Abstract binding for the message bottom-sheet dialog layout. It exposes the layout's one list
 * view as a final field, and the generated subclass passes that view to the constructor.
 */
package com.pelnorel.android.feature.timeline.databinding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

public abstract class DialogMessageBottomSheetBinding extends ViewDataBinding {

  public static final int NO_ID = 0;

  public final ListView bottomSheetListView;

  public DialogMessageBottomSheetBinding(Object _bindingComponent, View _root,
      ListView bottomSheetListView) {
    super(_bindingComponent, _root, 0);
    this.bottomSheetListView = bottomSheetListView;
  }
}
