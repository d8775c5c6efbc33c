/*
 * Base binding for the voice recorder dialog, holding its record button and the Chronometer for
 * recording time. The constructor only stores the two views and declares no variables.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogVoiceRecorderBinding extends ViewDataBinding {

  public final MaterialButton recordButton;

  public final Chronometer recordTime;

  public DialogVoiceRecorderBinding(Object _bindingComponent, View _root,
      MaterialButton recordButton, Chronometer recordTime) {
    super(0, _root, _bindingComponent);
    this.recordButton = recordButton;
    this.recordTime = recordTime;
  }
}
