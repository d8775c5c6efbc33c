package com.pelnorel.android.shard.legacy.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.NoAnimSwitchMaterial;
import com.pelnorel.android.shard.viewmodel.SettingsViewModel;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  /**
   * Not set by the constructor, so it stays null until a view model is assigned.
   */
  public SettingsViewModel viewModel;

  @NonNull
  public final View topDivider;

  @NonNull
  public final Flow settingsDeviceNotification;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Flow secondFlow;

  @NonNull
  public final NoAnimSwitchMaterial firstSwitch;

  @NonNull
  public final Flow thirdFlow;

  @NonNull
  public final Flow fourthFlow;

  @NonNull
  public final NoAnimSwitchMaterial secondSwitch;

  @NonNull
  public final Flow settingsGeneralImage;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final Flow settingsGeneralLive;

  @NonNull
  public final NoAnimSwitchMaterial thirdSwitch;

  @NonNull
  public final Flow seventhFlow;

  @NonNull
  public final NoAnimSwitchMaterial fourthSwitch;

  @NonNull
  public final Flow settingsGeneralTheme;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final Flow settingsGeneralVideo;

  @NonNull
  public final TextView thirdLabel;

  @NonNull
  public final Flow settingsGeneralWeb;

  @NonNull
  public final NoAnimSwitchMaterial fifthSwitch;

  @NonNull
  public final Flow settingsLinkPreview;

  @NonNull
  public final NoAnimSwitchMaterial sixthSwitch;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Flow twelfthFlow;

  @NonNull
  public final Flow thirteenthFlow;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final NoAnimSwitchMaterial seventhSwitch;

  @NonNull
  public final Flow fourteenthFlow;

  @NonNull
  public final Flow fifteenthFlow;

  @NonNull
  public final Flow sixteenthFlow;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final NoAnimSwitchMaterial eighthSwitch;

  @NonNull
  public final Flow seventeenthFlow;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final Flow eighteenthFlow;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final Flow settingsSecurityPassCode;

  @NonNull
  public final Flow twentiethFlow;

  @NonNull
  public final NoAnimSwitchMaterial ninthSwitch;

  @NonNull
  public final TextView eighthLabel;

  @NonNull
  public final NoAnimSwitchMaterial tenthSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are positional, and many of them share a type (Flow, TextView,
   * NoAnimSwitchMaterial). Swapping two of them still compiles but silently stores the wrong view
   * in a field. The parameter order also differs from the order in which the fields are declared.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, View topDivider, Flow settingsDeviceNotification,
      View secondDivider, Flow secondFlow, NoAnimSwitchMaterial firstSwitch, Flow thirdFlow,
      Flow fourthFlow, NoAnimSwitchMaterial secondSwitch, Flow settingsGeneralImage, TextView firstLabel,
      Flow settingsGeneralLive, NoAnimSwitchMaterial thirdSwitch, Flow seventhFlow,
      NoAnimSwitchMaterial fourthSwitch, Flow settingsGeneralTheme, TextView secondLabel, Flow settingsGeneralVideo,
      TextView thirdLabel, Flow settingsGeneralWeb, NoAnimSwitchMaterial fifthSwitch, Flow settingsLinkPreview,
      NoAnimSwitchMaterial sixthSwitch, ConstraintLayout rootLayout,
      CircularProgressIndicator progressIndicator, Flow twelfthFlow, Flow thirteenthFlow,
      TextView fourthLabel, NoAnimSwitchMaterial seventhSwitch, Flow fourteenthFlow,
      Flow fifteenthFlow, Flow sixteenthFlow, TextView fifthLabel, NoAnimSwitchMaterial eighthSwitch,
      Flow seventeenthFlow, TextView sixthLabel, Flow eighteenthFlow, TextView seventhLabel,
      Flow settingsSecurityPassCode, Flow twentiethFlow, NoAnimSwitchMaterial ninthSwitch,
      TextView eighthLabel, NoAnimSwitchMaterial tenthSwitch, Toolbar toolbar) {
    // The leading count is the number of local field ids the implementing class observes.
    // ActivityTaskAddBinding passes 8 in this position for its ids 0 to 7.
    super(_bindingComponent, _root, 24);
    this.topDivider = topDivider;
    this.settingsDeviceNotification = settingsDeviceNotification;
    this.secondDivider = secondDivider;
    this.secondFlow = secondFlow;
    this.firstSwitch = firstSwitch;
    this.thirdFlow = thirdFlow;
    this.fourthFlow = fourthFlow;
    this.secondSwitch = secondSwitch;
    this.settingsGeneralImage = settingsGeneralImage;
    this.firstLabel = firstLabel;
    this.settingsGeneralLive = settingsGeneralLive;
    this.thirdSwitch = thirdSwitch;
    this.seventhFlow = seventhFlow;
    this.fourthSwitch = fourthSwitch;
    this.settingsGeneralTheme = settingsGeneralTheme;
    this.secondLabel = secondLabel;
    this.settingsGeneralVideo = settingsGeneralVideo;
    this.thirdLabel = thirdLabel;
    this.settingsGeneralWeb = settingsGeneralWeb;
    this.fifthSwitch = fifthSwitch;
    this.settingsLinkPreview = settingsLinkPreview;
    this.sixthSwitch = sixthSwitch;
    this.rootLayout = rootLayout;
    this.progressIndicator = progressIndicator;
    this.twelfthFlow = twelfthFlow;
    this.thirteenthFlow = thirteenthFlow;
    this.fourthLabel = fourthLabel;
    this.seventhSwitch = seventhSwitch;
    this.fourteenthFlow = fourteenthFlow;
    this.fifteenthFlow = fifteenthFlow;
    this.sixteenthFlow = sixteenthFlow;
    this.fifthLabel = fifthLabel;
    this.eighthSwitch = eighthSwitch;
    this.seventeenthFlow = seventeenthFlow;
    this.sixthLabel = sixthLabel;
    this.eighteenthFlow = eighteenthFlow;
    this.seventhLabel = seventhLabel;
    this.settingsSecurityPassCode = settingsSecurityPassCode;
    this.twentiethFlow = twentiethFlow;
    this.ninthSwitch = ninthSwitch;
    this.eighthLabel = eighthLabel;
    this.tenthSwitch = tenthSwitch;
    this.toolbar = toolbar;
  }
}
