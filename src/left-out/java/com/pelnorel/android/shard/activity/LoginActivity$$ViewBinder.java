/*
 * Binds the login screen's views into the activity's public fields and attaches click listeners to
 * four of them. unbind clears the stored fields again.
 */
package com.pelnorel.android.shard.activity;

import android.view.View;

import butterknife.ButterKnife;

import jp.ecstudio.chatworkandroid.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted text only names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.email, "field 'mEmailField'");
    target.mEmailField = finder.castView(view, R.id.email, "field 'mEmailField'");
    view = finder.findRequiredView(source, R.id.password, "field 'mPasswordField'");
    target.mPasswordField = finder.castView(view, R.id.password, "field 'mPasswordField'");
    view = finder.findRequiredView(source, R.id.button_login, "field 'mLoginButton' and method 'startLogin'");
    target.mLoginButton = finder.castView(view, R.id.button_login, "field 'mLoginButton'");
    // view still holds the button found above, so the listener goes on that same view. castView
    // only changes the static type that is stored.
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.forget_password, "field 'mForgetPassword' and method 'startForgetPassword'");
    target.mForgetPassword = finder.castView(view, R.id.forget_password, "field 'mForgetPassword'");
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.start_single_sign_on, "field 'mStartSingleSignOn' and method 'startSamlLogin'");
    target.mStartSingleSignOn = finder.castView(view, R.id.start_single_sign_on, "field 'mStartSingleSignOn'");
    view.setOnClickListener(new SingleSignOnClickListener(this, target));
    // The register view gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.register_pelnorel, "method 'startRegisterAccount'");
    view.setOnClickListener(new RegisterAccountClickListener(this, target));
  }

  /**
   * Only the five view fields are nulled. The listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mEmailField = null;
    target.mPasswordField = null;
    target.mLoginButton = null;
    target.mForgetPassword = null;
    target.mStartSingleSignOn = null;
  }
}
