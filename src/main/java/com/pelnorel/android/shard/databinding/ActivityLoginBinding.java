/*
 * Abstract base binding for the login layout: fourteen final references to the form's views, set
 * once in the constructor and supplied by ActivityLoginBindingImpl from its mapped slots.
 */
package com.pelnorel.android.shard.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelnorel.android.shard.view.CwTextInputLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final MaterialButton buttonLogin;

  /**
   * In the impl, email is the view at R.id.email and emailLayout the one at R.id.login_email;
   * password and passwordLayout split the same way.
   */
  public final TextInputEditText email;

  public final CwTextInputLayout emailLayout;

  public final MaterialButton forgetPassword;

  public final LinearLayout formLayout;

  /**
   * Typed as a plain TextView rather than a MaterialButton like the other sign-in actions, so only
   * TextView members are available on it.
   */
  public final TextView googleSignInButton;

  public final MaterialButton loginHelp;

  public final ScrollView loginScroll;

  public final MaterialToolbar loginToolbar;

  public final TextInputEditText password;

  public final CwTextInputLayout passwordLayout;

  public final MaterialButton registerPelnorel;

  public final MaterialButton startSingleSignOn;

  /**
   * Parameters follow the impl's cast order, not the field order: emailLayout comes fifth and
   * appBarLayout eleventh, and swapping two parameters of the same type, such as buttonLogin and
   * forgetPassword, would still compile.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root,
      MaterialButton buttonLogin, TextInputEditText email, MaterialButton forgetPassword,
      TextView googleSignInButton, CwTextInputLayout emailLayout, LinearLayout formLayout,
      MaterialButton loginHelp, CwTextInputLayout passwordLayout, ScrollView loginScroll,
      MaterialToolbar loginToolbar, AppBarLayout appBarLayout, TextInputEditText password,
      MaterialButton registerPelnorel, MaterialButton startSingleSignOn) {
    // Zero locally observed fields, in line with the impl's onFieldChange, which always returns
    // false.
    super(_bindingComponent, _root, 0);
    this.buttonLogin = buttonLogin;
    this.email = email;
    this.forgetPassword = forgetPassword;
    this.googleSignInButton = googleSignInButton;
    this.emailLayout = emailLayout;
    this.formLayout = formLayout;
    this.loginHelp = loginHelp;
    this.passwordLayout = passwordLayout;
    this.loginScroll = loginScroll;
    this.loginToolbar = loginToolbar;
    this.appBarLayout = appBarLayout;
    this.password = password;
    this.registerPelnorel = registerPelnorel;
    this.startSingleSignOn = startSingleSignOn;
  }
}
