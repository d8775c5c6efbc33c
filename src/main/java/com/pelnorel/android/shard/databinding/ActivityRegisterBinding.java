/*
 * Gives the registration screen's code direct, typed access to seven of its views: the constructor
 * stores each one in a public final field, and ViewDataBinding keeps the root. No field is
 * observed, so each is set once here and then never changes.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View references for the registration screen. The 0 passed to super means no observed slots,
 * because nothing here is bound to data.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  public final MaterialButton registerByEmail;

  public final LinearLayout registerErrorContainer;

  /**
   * Typed as TextView, unlike the four MaterialButton fields, so code using it sees only TextView
   * members.
   */
  public final TextView registerGoogleSignInButton;

  public final MaterialButton registerHelp;

  public final MaterialButton registerLoginPelnorel;

  public final MaterialButton registerPrivacy;

  public final ScrollView registerScroll;

  public ActivityRegisterBinding(Object _bindingComponent, View _root,
      MaterialButton registerByEmail, LinearLayout registerErrorContainer,
      TextView registerGoogleSignInButton, MaterialButton registerHelp,
      MaterialButton registerLoginPelnorel, MaterialButton registerPrivacy,
      ScrollView registerScroll) {
    // The root and binding component go to ViewDataBinding before any field is set.
    super(_bindingComponent, _root, 0);
    this.registerByEmail = registerByEmail;
    this.registerErrorContainer = registerErrorContainer;
    this.registerGoogleSignInButton = registerGoogleSignInButton;
    this.registerHelp = registerHelp;
    this.registerLoginPelnorel = registerLoginPelnorel;
    this.registerPrivacy = registerPrivacy;
    this.registerScroll = registerScroll;
  }
}
