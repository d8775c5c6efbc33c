/*
 * Abstract binding for a preview layout holding a root FrameLayout container, an image and a
 * circular progress indicator. It tracks no observable fields and offers no inflate method.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class CwViewPreviewBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public CwViewPreviewBinding(Object _bindingComponent, View _root,
      FrameLayout previewContainer, ImageView previewImage,
      CircularProgressIndicator previewProgress) {
    // The Impl fills container, image and progress, in this order, from array indices 0, 2 and 1.
    super(_bindingComponent, _root, 0);
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.previewProgress = previewProgress;
  }

  public final FrameLayout previewContainer;

  public final ImageView previewImage;

  public final CircularProgressIndicator previewProgress;
}
