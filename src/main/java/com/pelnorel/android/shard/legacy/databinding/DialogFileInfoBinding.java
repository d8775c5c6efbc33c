package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the file information dialog's value views; DialogFileInfoBindingImpl sets every field
 * once, in its constructor.
 */
public abstract class DialogFileInfoBinding extends ViewDataBinding {
  public final TextView fileInfoChatName;

  public final TextView fileInfoDate;

  public final TextView fileInfoName;

  public final TextView fileInfoOwner;

  public final TextView fileInfoOwnerComment;

  public final TextView fileInfoSize;

  public DialogFileInfoBinding(Object _bindingComponent, View _root, TextView fileInfoChatName,
      TextView fileInfoDate, TextView fileInfoName, TextView fileInfoOwner,
      TextView fileInfoOwnerComment, TextView fileInfoSize) {
    // The 0 matches the Impl's onFieldChange(), which handles no observed fields.
    super(_bindingComponent, _root, 0);
    this.fileInfoChatName = fileInfoChatName;
    this.fileInfoDate = fileInfoDate;
    this.fileInfoName = fileInfoName;
    this.fileInfoOwner = fileInfoOwner;
    this.fileInfoOwnerComment = fileInfoOwnerComment;
    this.fileInfoSize = fileInfoSize;
  }
}
