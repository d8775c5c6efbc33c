/*
 * Runs the login screen, which offers three routes: email and password, SAML single sign-on in the
 * browser, and token login from a link carrying login_aid and token. The link comes back as a VIEW
 * intent that is read in onResume. Results arrive as LoginResultEvent in onEventMainThread, which
 * opens StandardActivity on success or moves to the policy dialog, the UUID error dialog, the SAML
 * redirect or an error toast. Several pieces of state are shared across these steps:
 * isLoginTypeSaml, which is kept across recreation, the pending loginAid and token, and the
 * preference flags IS_ACCEPT_KCW_POLICY and isKcw. Request codes 200, 201 and 202 tell
 * onActivityResult which login to resume once the policy is accepted.
 */
package com.pelnorel.android.shard.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.api.ApiHosts;
import com.pelnorel.android.shard.event.LoginEventType;
import com.pelnorel.android.shard.event.LoginResultEvent;
import com.pelnorel.android.shard.util.Analytics;
import com.pelnorel.android.shard.util.DataSyncer;
import com.pelnorel.android.shard.util.LocaleUtil;
import com.pelnorel.android.shard.util.NetworkUtil;
import com.pelnorel.android.shard.util.ToastHelper;
import com.pelnorel.android.shard.fragment.dialog.KcwPolicyDialog;
import com.pelnorel.android.shard.fragment.dialog.ProgressDialogFragment2;
import com.pelnorel.android.shard.fragment.dialog.UuidErrorDialog;
import com.pelnorel.android.shard.settings.SamlSettingsStore;
import com.pelnorel.android.shard.model.Session;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.p;
import com.preferences.AppPreferences;

import de.greenrobot.event.EventBus;
import icepick.Icepick;

import jp.ecstudio.chatworkandroid.R;

public class LoginActivity extends AppCompatActivity {
  /**
   * Used as the fragment tag for every dialog this activity shows.
   */
  private static final String TAG = LoginActivity.class.getSimpleName();

  /**
   * These are public so LoginActivity$$ViewBinder can assign them directly. ButterKnife.bind in
   * onCreate sets them before any other method uses them.
   */
  @Bind(R.id.email) public EditText mEmailField;
  @Bind(R.id.password) public EditText mPasswordField;
  @Bind(R.id.button_login) public Button mLoginButton;
  @Bind(R.id.forget_password) public Button mForgetPassword;
  @Bind(R.id.start_single_sign_on) public Button mStartSingleSignOn;

  /**
   * Created once in onCreate and shown while a request runs. Every event branch dismisses it
   * except KCW_RELOAD, which hands off to startLogin.
   */
  private ProgressDialogFragment2 loadingDialog;

  // LoginActivity$$Icepick で保存・復元される
  public boolean isLoginTypeSaml = false;

  /**
   * Taken from the link's query in onResume and kept in fields so that request code 202 can finish
   * the token login after the policy is accepted.
   */
  private String loginAid;
  private String token;

  /**
   * ログイン画面を開く Intent を生成します。
   *
   * @return 生成した Intent
   */
  public static Intent createIntent() {
    // Both flags are false, so the form is not prefilled and no UUID dialog is shown.
    return createIntent(false, false);
  }

  /**
   * ログイン画面を開く Intent を生成します。
   *
   * @param keepPreferences Preferences に email と password が保存されている場合にフォームを自動入力します。
   * @param startForUuidChanged UUID エラーの場合にのみ {@code true} を指定します。
   * @return 生成した Intent
   */
  public static Intent createIntent(boolean keepPreferences, boolean startForUuidChanged) {
    // Uses the application context because this method is static. NEW_TASK is required when
    // starting from a non-activity context, and CLEAR_TASK removes the task's other activities,
    // leaving the login screen alone.
    final Intent intent = new Intent(CWApplication.getAppContext(), LoginActivity.class);
    intent.putExtra("KEEP_PREFERENCES", keepPreferences);
    intent.putExtra("IS_UUID_ERROR", startForUuidChanged);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);

    // This must run before the prefill and text-size code below, because they use the bound
    // fields.
    ButterKnife.bind(this);

    if (savedInstanceState != null) {
      // Brings back isLoginTypeSaml, so a SAML flow started before recreation is still recognized
      // when its link returns.
      Icepick.restoreInstanceState(this, savedInstanceState);
    }

    // A new dialog instance is made on each creation, so the field is non-null in every later
    // callback.
    loadingDialog = ProgressDialogFragment2.newInstance();

    final Intent intent = getIntent();

    //----------------------------------------------------------------------
    // 前回入力した ID (メールアドレス) とパスワードをフォームに自動入力する
    //----------------------------------------------------------------------
    if (intent.getBooleanExtra("KEEP_PREFERENCES", false)) {
      // Runs only when the caller passed keepPreferences as true. Missing keys fall back to "",
      // which leaves the fields empty.
      final AppPreferences preferences = CWApplication.getPrefsManager();
      mEmailField.setText(preferences.getString("email", ""));
      mPasswordField.setText(preferences.getString("password", ""));
    }

    // The savedInstanceState check limits the dialog to first creation. After recreation the
    // fragment manager restores any dialog that was already showing.
    if (intent.getBooleanExtra("IS_UUID_ERROR", false) && savedInstanceState == null) {
      //----------------------------------------------------------------------
      // UUID エラーのダイアログを出す
      //----------------------------------------------------------------------
      final UuidErrorDialog errorDialog = new UuidErrorDialog();
      if (!errorDialog.isAdded()) {
        errorDialog.show(getSupportFragmentManager(), TAG);
      }
    }

    //----------------------------------------------------------------------
    // 日本語かつ hdpi / mdpi の場合はボタンの文字サイズを小さくする
    //----------------------------------------------------------------------
    final DisplayMetrics metrics = new DisplayMetrics();
    // getMetrics fills the metrics object that is passed in.
    getWindowManager().getDefaultDisplay().getMetrics(metrics);
    // These are exact matches, so for example densityDpi 240 (DENSITY_HIGH) counts while 320
    // (xhdpi) keeps the layout's size.
    boolean isHigh = metrics.densityDpi == DisplayMetrics.DENSITY_HIGH;
    boolean isMedium = metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM;

    // Both conditions must hold: Japanese alone, or hdpi alone, leaves the size unchanged. Only
    // the forget-password and SSO buttons shrink, to 12sp.
    if (LocaleUtil.getLanguage().equals("ja") && (isHigh || isMedium)) {
      mForgetPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
      mStartSingleSignOn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
    }
  }

  @Override
  protected void onSaveInstanceState(final Bundle outState) {
    super.onSaveInstanceState(outState);
    // Runs after super so the generated helper writes isLoginTypeSaml into the same Bundle.
    Icepick.saveInstanceState(this, outState);
  }

  @Override
  protected void onStart() {
    super.onStart();

    {
      final Tracker tracker = Analytics.getTracker();
      tracker.a("Login");
      tracker.a(new p().a());
    }
  }

  @Override
  protected void onResume() {
    super.onResume();

    EventBus.getDefault().a(this);

    final Intent intent = getIntent();
    final String action = intent.getAction();
    final Uri data = intent.getData();

    // Only a VIEW intent with data is handled as a returning login link. Any other intent
    // re-enables the inputs, including one whose action loginWithToken already cleared.
    if (Intent.ACTION_VIEW.equals(action) && data != null) {
      loginAid = data.getQueryParameter("login_aid");
      token = data.getQueryParameter("token");

      // If either parameter is missing or empty, the method returns without logging in and without
      // changing the input state.
      if (loginAid == null || loginAid.isEmpty()
          || token == null || token.isEmpty()) {
        return;
      }

      //----------------------------------------------------------------------
      // SAML ログインの場合は KCW アカウントとして記録する
      //----------------------------------------------------------------------
      if (isLoginTypeSaml) {
        // Setting isKcw here means isKcwPolicyAccepted will also require acceptance for later
        // email logins.
        final AppPreferences preferences = CWApplication.getPrefsManager();
        preferences.getEditor()
            .putBoolean("isKcw", true)
            .apply();

        // This check reads only IS_ACCEPT_KCW_POLICY. Once it has been accepted, SAML links go
        // straight to loginWithToken.
        if (!CWApplication.getPrefsManager().getBoolean("IS_ACCEPT_KCW_POLICY", false)) {
          //----------------------------------------------------------------------
          // KCW の利用規約に同意していない場合
          //----------------------------------------------------------------------
          final KcwPolicyDialog kcwPolicyDialog = KcwPolicyDialog.newInstance();
          kcwPolicyDialog.setCancelable(false);
          // The request code 202 selects the token-login branch in onActivityResult, which reuses
          // the loginAid and token stored above.
          kcwPolicyDialog.setTargetFragment(null, 202);
          if (!kcwPolicyDialog.isAdded()) {
            kcwPolicyDialog.show(getSupportFragmentManager(), TAG);
          }
          // Returning here leaves the intent's action in place, so the link is not yet marked as
          // used.
          return;
        }
      }

      // Reached for a non-SAML link, or for a SAML link after the policy was accepted.
      loginWithToken(loginAid, token);
    } else {
      setInputEnabled(true);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // onResume reads getIntent(). Without this line, a link delivered to the running activity
    // would be missed and the old intent read again.
    setIntent(intent);
  }

  @Override
  protected void onPause() {
    EventBus.getDefault().d(this);

    super.onPause();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // The codes come from three places: 200 from showKcwPolicyDialog for email login, 201 from
    // startSamlLogin, and 202 from onResume for token login. Any other request code is ignored.
    if (requestCode == 200) {
      if (resultCode == RESULT_OK) {
        //----------------------------------------------------------------------
        // 通常ログインの場合に KCW 利用規約に同意した場合
        //----------------------------------------------------------------------
        final AppPreferences preferences = CWApplication.getPrefsManager();
        // With both flags true, isKcwPolicyAccepted returns true, so the startLogin call below
        // gets past its check instead of reopening the dialog.
        preferences.getEditor()
            .putBoolean("IS_ACCEPT_KCW_POLICY", true)
            .putBoolean("isKcw", true)
            .apply();

        startLogin();
      } else {
        // The flags stay unchanged on decline, so the next attempt asks for acceptance again.
        // Re-enabling the inputs undoes the disabling done in startLogin.
        ToastHelper.Message.show(getApplicationContext(), R.string.need_to_agree_and_accept_kcw_terms);
        setInputEnabled(true);
      }
    } else if (requestCode == 201) {
      if (resultCode == RESULT_OK) {
        //----------------------------------------------------------------------
        // SSO ログインの場合に KCW 利用規約に同意した場合
        //----------------------------------------------------------------------
        final AppPreferences preferences = CWApplication.getPrefsManager();
        preferences.getEditor()
            .putBoolean("IS_ACCEPT_KCW_POLICY", true)
            .putBoolean("isKcw", true)
            .apply();

        // startSamlLogin now sees IS_ACCEPT_KCW_POLICY as true and goes straight to the browser.
        startSamlLogin();
      } else {
        ToastHelper.Message.show(getApplicationContext(), R.string.need_to_agree_and_accept_kcw_terms);
        setInputEnabled(true);
      }
    } else if (requestCode == 202) {
      if (resultCode == RESULT_OK) {
        //----------------------------------------------------------------------
        // トークンでのログインの場合に KCW 利用規約に同意した場合
        //----------------------------------------------------------------------
        final AppPreferences preferences = CWApplication.getPrefsManager();
        preferences.getEditor()
            .putBoolean("IS_ACCEPT_KCW_POLICY", true)
            .putBoolean("isKcw", true)
            .apply();

        // Uses the values stored by onResume before the dialog was shown.
        loginWithToken(loginAid, token);
      } else {
        ToastHelper.Message.show(getApplicationContext(), R.string.need_to_agree_and_accept_kcw_terms);
        setInputEnabled(true);
      }
    }
  }

  /**
   * The greenrobot EventBus onEventMainThread convention delivers this on the main thread. Success
   * is checked first, and only then the event type is read.
   */
  public void onEventMainThread(final LoginResultEvent event) {
    if (event.isSuccess()) {
      if (loadingDialog != null && loadingDialog.isAdded()) {
        loadingDialog.dismiss();
      }

      //----------------------------------------------------------------------
      // 標準 Activity 群を開く
      //----------------------------------------------------------------------
      startActivity(StandardActivity.createIntent());
      // StandardActivity's intent is not shown here, but this activity's own intents clear the
      // task, so the user can't simply return to it with back.
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    } else if (event.type == LoginEventType.KCW_RELOAD) {
      if (isKcwPolicyAccepted()) {
        startLogin();
      } else {
        showKcwPolicyDialog();
      }
    } else if (event.type == LoginEventType.UUID_ERROR) {
      if (loadingDialog != null && loadingDialog.isAdded()) {
        loadingDialog.dismiss();
      }

      final UuidErrorDialog errorDialog = new UuidErrorDialog();
      if (!errorDialog.isAdded()) {
        errorDialog.show(getSupportFragmentManager(), TAG);
      }
      // The inputs are re-enabled so the user can try again once the dialog is closed.
      setInputEnabled(true);
    } else if (event.type == LoginEventType.SSO_ERROR) {
      //----------------------------------------------------------------------
      // SSO ログインが出来ない場合は SAML ログイン画面を開く
      //----------------------------------------------------------------------
      if (loadingDialog != null && loadingDialog.isAdded()) {
        loadingDialog.dismiss();
      }

      // Set before the browser opens, so the link that comes back gets the SAML handling in
      // onResume, even across recreation.
      isLoginTypeSaml = true;

      final Uri uri = Uri.parse(SamlSettingsStore.getInstance().getString("SAML_REDIRECT_URL"));
      startActivity(new Intent(Intent.ACTION_VIEW, uri));
      setInputEnabled(true);
    } else {
      // This covers every other failure type. The inputs always come back, and the toast depends
      // on shouldShowError.
      if (loadingDialog != null && loadingDialog.isAdded()) {
        loadingDialog.dismiss();
      }

      setInputEnabled(true);

      if (event.shouldShowError) Toast.makeText(getApplicationContext(), R.string.login_failure, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * KCW の利用規約に同意が済んでいるかどうかを返します。
   *
   * @return KCW アカウントでない場合、またはすでに同意している場合は {@code true} 、それ以外は {@code false}
   */
  private static boolean isKcwPolicyAccepted() {
    final AppPreferences preferences = CWApplication.getPrefsManager();
    final boolean isAccepted = preferences.getBoolean("IS_ACCEPT_KCW_POLICY", false);
    final boolean isKcwAccount = preferences.getBoolean("isKcw", false);
    // For example, isKcw false gives true whatever the acceptance flag holds, while isKcw true
    // with acceptance false gives false.
    return isKcwAccount == false || isAccepted;
  }

  /**
   * KCW の利用規約を表示します。
   */
  private void showKcwPolicyDialog() {
    // The spinner is dismissed first so it is not left showing behind the non-cancelable policy
    // dialog.
    if (loadingDialog != null && loadingDialog.isAdded()) {
      loadingDialog.dismiss();
    }

    final KcwPolicyDialog kcwPolicyDialog = KcwPolicyDialog.newInstance();
    kcwPolicyDialog.setCancelable(false);
    // The request code 200 makes onActivityResult rerun startLogin after acceptance, reading the
    // form's current values.
    kcwPolicyDialog.setTargetFragment(null, 200);
    if (!kcwPolicyDialog.isAdded()) {
      kcwPolicyDialog.show(getSupportFragmentManager(), TAG);
    }
  }

  /**
   * 入力値に ID (メールアドレス) とパスワードがあるかチェックし、問題なければログイン処理を行います。
   */
  @OnClick({R.id.button_login})
  public void startLogin() {
    // The inputs are disabled first. The invalid-email branch re-enables them at once, while the
    // policy and network paths rely on a later event or result to do it.
    setInputEnabled(false);

    final String trimedEmail = mEmailField.getText().toString().trim();
    final String trimedPassword = mPasswordField.getText().toString().trim();

    // matches() checks the whole string against the pattern, so "abc" with no @ falls to the
    // email_empty toast.
    final boolean isEmailFormat =
        android.util.Patterns.EMAIL_ADDRESS.matcher(trimedEmail).matches();

    if (!trimedEmail.isEmpty() && isEmailFormat) {
      //----------------------------------------------------------------------
      // KCW の利用規約に同意していない場合は同意を求める
      //----------------------------------------------------------------------
      if (!isKcwPolicyAccepted()) {
        showKcwPolicyDialog();
      } else {
        // The syncer is reset only when a connection is reported. Offline, the login call below
        // still runs.
        if (NetworkUtil.isConnected(CWApplication.getAppContext())) {
          DataSyncer.reset();
        }

        //----------------------------------------------------------------------
        // ログイン処理
        //----------------------------------------------------------------------
        if (loadingDialog != null && !loadingDialog.isAdded()) {
          // The isAdded check avoids showing the dialog twice when KCW_RELOAD reruns startLogin
          // while it is still up.
          loadingDialog.show(getSupportFragmentManager(), TAG);
        }

        // The result comes back later as a LoginResultEvent handled in onEventMainThread.
        Session.login(trimedEmail, trimedPassword);
      }
    } else {
      Toast.makeText(getApplicationContext(), R.string.email_empty, Toast.LENGTH_SHORT).show();
      setInputEnabled(true);
    }
  }

  /**
   * トークンを使ってログインします。
   */
  private void loginWithToken(final String loginAid, final String token) {
    // 同じリンクのトークンで onResume のたびにログインし直さないよう、リンクを使用済みにする
    getIntent().setAction(null);

    // No null check is needed, because onCreate sets loadingDialog before any onResume or
    // onActivityResult can reach this point.
    if (!loadingDialog.isAdded()) {
      loadingDialog.show(getSupportFragmentManager(), TAG);
    }

    if (NetworkUtil.isConnected(CWApplication.getAppContext())) {
      DataSyncer.reset();
    }

    // Like the email login, this reports back through onEventMainThread.
    Session.loginWithToken(loginAid, token);
  }

  /**
   * Only the email, password and login controls are toggled. The forget-password, SSO and register
   * buttons stay enabled throughout.
   */
  private void setInputEnabled(final boolean enabled) {
    mEmailField.setEnabled(enabled);
    mPasswordField.setEnabled(enabled);
    mLoginButton.setEnabled(enabled);
  }

  /**
   * 新規アカウント登録ページを開きます。
   */
  @OnClick(R.id.register_pelnorel)
  public void startRegisterAccount() {
    // The lang value comes from LocaleUtil, for example lang=ja, so the page matches the app's
    // language check in onCreate.
    final Uri uri = new Uri.Builder()
        .scheme("https")
        .authority(ApiHosts.WEB_HOST)
        .path("service/packages/pelnorel/pre_register.php")
        .appendQueryParameter("plan", "free")
        .appendQueryParameter("is_mobile_app", "1")
        .appendQueryParameter("lang", LocaleUtil.getLanguage())
        .build();

    // This opens in whatever app handles VIEW for https and leaves the login state untouched.
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  /**
   * パスワード再発行ページを開きます。
   */
  @OnClick(R.id.forget_password)
  public void startForgetPassword() {
    // This builds the same kind of web URL as registration, with type=pelnorel and the current
    // language.
    final Uri uri = new Uri.Builder()
        .scheme("https")
        .authority(ApiHosts.WEB_HOST)
        .path("service/passremind.php")
        .appendQueryParameter("type", "pelnorel")
        .appendQueryParameter("lang", LocaleUtil.getLanguage())
        .build();
    startActivity(new Intent(Intent.ACTION_VIEW, uri));
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
  }

  /**
   * SSO ログインを開始します。
   */
  @OnClick(R.id.start_single_sign_on)
  public void startSamlLogin() {
    // Unlike startLogin, this does not consult isKcw, so SSO always asks for the policy until
    // IS_ACCEPT_KCW_POLICY is set. A decline comes back through code 201 and re-enables the
    // inputs.
    if (!CWApplication.getPrefsManager().getBoolean("IS_ACCEPT_KCW_POLICY", false)) {
      final KcwPolicyDialog kcwPolicyDialog = KcwPolicyDialog.newInstance();
      kcwPolicyDialog.setCancelable(false);
      kcwPolicyDialog.setTargetFragment(null, 201);
      if (!kcwPolicyDialog.isAdded()) {
        kcwPolicyDialog.show(getSupportFragmentManager(), TAG);
      }
    } else {
      // Set before leaving for the browser, so the returning link in onResume is treated as a KCW
      // login.
      isLoginTypeSaml = true;

      // The app_os, lang and app_package parameters go to the SAML host. The link back is expected
      // as a VIEW intent with login_aid and token.
      final Uri uri = new Uri.Builder()
          .scheme("https")
          .authority(ApiHosts.SAML_HOST)
          .path("service/packages/pelnorel/subpackages/saml/mobile_app_login.php")
          .appendQueryParameter("app_os", "android")
          .appendQueryParameter("lang", LocaleUtil.getLanguage())
          .appendQueryParameter("app_package", "jp.ecstudio.chatworkandroid")
          .build();

      startActivity(new Intent(Intent.ACTION_VIEW, uri));
      overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
  }
}
