/*
 * Holds references to the settings screen's views and a mutable viewModel. Most of the views are
 * ConstraintLayout Flow helpers, with switches, labels and dividers among them, plus the root
 * layout, a progress indicator and the toolbar. The only logic is the constructor, which stores
 * each view argument in the field of the same name, so the views and any binding must come from a
 * subclass. The switches are named first to tenth and the labels first to seventh in their order
 * of declaration, not by what they control.
 */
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
   * It is not final and the constructor does not set it, so it stays null until something assigns
   * it after construction.
   */
  public SettingsViewModel viewModel;

  @NonNull
  public final View topDivider;

  /**
   * A Flow is a virtual ConstraintLayout helper that positions the views it references by id and
   * draws nothing itself. The Flow fields here therefore arrange other views rather than showing
   * content.
   */
  @NonNull
  public final Flow settingsDeviceNotification;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final Flow settingsDisplayMessage;

  @NonNull
  public final NoAnimSwitchMaterial firstSwitch;

  @NonNull
  public final Flow thirdFlow;

  @NonNull
  public final Flow settingsGeneralBadge;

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
  public final Flow settingsGeneralMail;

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

  /**
   * The root ConstraintLayout arrives as an ordinary argument. The superclass receives the binding
   * root separately as _root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final Flow settingsPushHoliday;

  @NonNull
  public final Flow thirteenthFlow;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final NoAnimSwitchMaterial seventhSwitch;

  @NonNull
  public final Flow settingsPushTime;

  @NonNull
  public final Flow fifteenthFlow;

  @NonNull
  public final Flow settingsPushTimeFrom;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final NoAnimSwitchMaterial eighthSwitch;

  @NonNull
  public final Flow settingsPushTimeTo;

  @NonNull
  public final TextView sixthLabel;

  @NonNull
  public final Flow settingsPushType;

  @NonNull
  public final TextView seventhLabel;

  @NonNull
  public final Flow settingsSecurityPassCode;

  @NonNull
  public final Flow settingsSecurityPassCodeBiometricAuth;

  @NonNull
  public final NoAnimSwitchMaterial ninthSwitch;

  /**
   * Unlike the other settings* fields, which are Flows, this one is a TextView.
   */
  @NonNull
  public final TextView settingsSecurityPassCodeChange;

  @NonNull
  public final NoAnimSwitchMaterial tenthSwitch;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Every view is passed by position in exactly this order, which matches the field declarations.
   * Many parameters share a type, so two swapped Flows, switches or labels would still compile and
   * bind the wrong views.
   */
  public ActivitySettingsBinding(Object _bindingComponent, View _root, View topDivider, Flow settingsDeviceNotification,
      View secondDivider, Flow settingsDisplayMessage, NoAnimSwitchMaterial firstSwitch, Flow thirdFlow,
      Flow settingsGeneralBadge, NoAnimSwitchMaterial secondSwitch, Flow settingsGeneralImage, TextView firstLabel,
      Flow settingsGeneralLive, NoAnimSwitchMaterial thirdSwitch, Flow settingsGeneralMail,
      NoAnimSwitchMaterial fourthSwitch, Flow settingsGeneralTheme, TextView secondLabel, Flow settingsGeneralVideo,
      TextView thirdLabel, Flow settingsGeneralWeb, NoAnimSwitchMaterial fifthSwitch, Flow settingsLinkPreview,
      NoAnimSwitchMaterial sixthSwitch, ConstraintLayout rootLayout,
      CircularProgressIndicator progressIndicator, Flow settingsPushHoliday, Flow thirteenthFlow,
      TextView fourthLabel, NoAnimSwitchMaterial seventhSwitch, Flow settingsPushTime,
      Flow fifteenthFlow, Flow settingsPushTimeFrom, TextView fifthLabel, NoAnimSwitchMaterial eighthSwitch,
      Flow settingsPushTimeTo, TextView sixthLabel, Flow settingsPushType, TextView seventhLabel,
      Flow settingsSecurityPassCode, Flow settingsSecurityPassCodeBiometricAuth, NoAnimSwitchMaterial ninthSwitch,
      TextView settingsSecurityPassCodeChange, NoAnimSwitchMaterial tenthSwitch, Toolbar toolbar) {
    // 24 is the number of local field ids that ViewDataBinding reserves for observable fields a
    // subclass may register. It does not depend on the number of view arguments.
    super(_bindingComponent, _root, 24);
    // Each final field is assigned exactly once here. The @NonNull annotations state an
    // expectation, but the constructor stores the arguments without checking them.
    this.topDivider = topDivider;
    this.settingsDeviceNotification = settingsDeviceNotification;
    this.secondDivider = secondDivider;
    this.settingsDisplayMessage = settingsDisplayMessage;
    this.firstSwitch = firstSwitch;
    this.thirdFlow = thirdFlow;
    this.settingsGeneralBadge = settingsGeneralBadge;
    this.secondSwitch = secondSwitch;
    this.settingsGeneralImage = settingsGeneralImage;
    this.firstLabel = firstLabel;
    this.settingsGeneralLive = settingsGeneralLive;
    this.thirdSwitch = thirdSwitch;
    this.settingsGeneralMail = settingsGeneralMail;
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
    this.settingsPushHoliday = settingsPushHoliday;
    this.thirteenthFlow = thirteenthFlow;
    this.fourthLabel = fourthLabel;
    this.seventhSwitch = seventhSwitch;
    this.settingsPushTime = settingsPushTime;
    this.fifteenthFlow = fifteenthFlow;
    this.settingsPushTimeFrom = settingsPushTimeFrom;
    this.fifthLabel = fifthLabel;
    this.eighthSwitch = eighthSwitch;
    this.settingsPushTimeTo = settingsPushTimeTo;
    this.sixthLabel = sixthLabel;
    this.settingsPushType = settingsPushType;
    this.seventhLabel = seventhLabel;
    this.settingsSecurityPassCode = settingsSecurityPassCode;
    this.settingsSecurityPassCodeBiometricAuth = settingsSecurityPassCodeBiometricAuth;
    this.ninthSwitch = ninthSwitch;
    this.settingsSecurityPassCodeChange = settingsSecurityPassCodeChange;
    this.tenthSwitch = tenthSwitch;
    this.toolbar = toolbar;
  }
}
