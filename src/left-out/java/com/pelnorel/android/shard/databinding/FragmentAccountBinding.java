/*
 * Base binding for the account screen, holding 29 views for the layout: five plain Views, eighteen
 * TextViews, one ImageView, two Flow helpers, one ComposeView and two MaterialButtons. It also
 * holds an AccountViewModel that the abstract setViewModel is declared to assign. The constructor
 * copies each view into its final field and passes 6 as the parent's first argument, where the
 * dialog bindings pass 0.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.viewmodel.AccountViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentAccountBinding extends ViewDataBinding {

  /**
   * Not final and not set by the constructor, so it stays null until assigned.
   */
  public AccountViewModel viewModel;

  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final View fourthView;

  public final TextView firstText;

  public final ImageView image;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final Flow firstFlow;

  public final ComposeView composeView;

  public final TextView sixthText;

  public final TextView seventhText;

  public final View fifthView;

  public final TextView eighthText;

  public final TextView ninthText;

  public final TextView tenthText;

  public final TextView eleventhText;

  public final TextView twelfthText;

  public final TextView thirteenthText;

  public final MaterialButton firstButton;

  public final TextView fourteenthText;

  public final TextView fifteenthText;

  public final MaterialButton secondButton;

  public final TextView sixteenthText;

  public final Flow secondFlow;

  public final TextView seventeenthText;

  public final TextView eighteenthText;

  /**
   * Every argument is positional, and many share the type View or TextView, so two swapped
   * arguments still compile. Callers must follow this exact order, which does not follow the field
   * numbering; for example, fifthView comes after seventhText.
   */
  public FragmentAccountBinding(Object _bindingComponent, View _root, View firstView,
      View secondView, View thirdView, View fourthView, TextView firstText, ImageView image,
      TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText,
      Flow firstFlow, ComposeView composeView, TextView sixthText, TextView seventhText,
      View fifthView, TextView eighthText, TextView ninthText, TextView tenthText,
      TextView eleventhText, TextView twelfthText, TextView thirteenthText,
      MaterialButton firstButton, TextView fourteenthText, TextView fifteenthText,
      MaterialButton secondButton, TextView sixteenthText, Flow secondFlow,
      TextView seventeenthText, TextView eighteenthText) {
    super(6, _root, _bindingComponent);
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.firstText = firstText;
    this.image = image;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.firstFlow = firstFlow;
    this.composeView = composeView;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.fifthView = fifthView;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.twelfthText = twelfthText;
    this.thirteenthText = thirteenthText;
    this.firstButton = firstButton;
    this.fourteenthText = fourteenthText;
    this.fifteenthText = fifteenthText;
    this.secondButton = secondButton;
    this.sixteenthText = sixteenthText;
    this.secondFlow = secondFlow;
    this.seventeenthText = seventeenthText;
    this.eighteenthText = eighteenthText;
  }

  public abstract void setViewModel(AccountViewModel viewModel);
}
