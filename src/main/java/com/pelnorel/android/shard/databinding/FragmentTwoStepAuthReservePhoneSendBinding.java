/*
 * Declares the phone text and send button handles and the TwoStepAuthViewModel slot for a screen.
 * The subclass implements setViewModel to store the model and request a rebind.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.TwoStepAuthViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentTwoStepAuthReservePhoneSendBinding extends ViewDataBinding {
    public TwoStepAuthViewModel mViewModel;
    public final TextView phoneText;
    public final MaterialButton sendButton;

    public FragmentTwoStepAuthReservePhoneSendBinding(Object bindingComponent, View root
        , TextView phoneText
        , MaterialButton sendButton
    ) {
        // The 1 is the number of local observable slots; the subclass observes one LiveData, in
        // slot 0.
        super(bindingComponent, root, 1);
        this.phoneText = phoneText;
        this.sendButton = sendButton;
    }

    public abstract void setViewModel(TwoStepAuthViewModel viewModel);
}
