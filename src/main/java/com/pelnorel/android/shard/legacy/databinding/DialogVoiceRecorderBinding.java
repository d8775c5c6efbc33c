/*
 * Holds final references to a layout's MaterialButton and Chronometer, set once by the
 * constructor. The 0 passed to the ViewDataBinding constructor means this binding observes no
 * fields.
 */
package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.Chronometer;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogVoiceRecorderBinding extends ViewDataBinding {

public final MaterialButton voiceRecordButton;

public final Chronometer voiceRecordTime;

public DialogVoiceRecorderBinding(Object _bindingComponent, View _root, MaterialButton voiceRecordButton, Chronometer voiceRecordTime) {
    super(_bindingComponent, _root, 0);
    this.voiceRecordButton = voiceRecordButton;
    this.voiceRecordTime = voiceRecordTime;
}

}
