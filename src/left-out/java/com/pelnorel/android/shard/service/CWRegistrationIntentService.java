/*
 * Obtains a push token for the app's sender ID and registers it through the set_gcm_notification
 * API call, along with a per-install UUID and the device model. onHandleIntent runs on the
 * IntentService worker thread, where the blocking token fetch is allowed. The token is stored
 * under REGISTRATION_ID before the request is sent. RegistrationCallback receives the reply.
 * handleRegistrationResult turns a successful reply into a stored notification id, push flag and
 * notification settings, and turns a failure into a toast.
 */
package com.pelnorel.android.shard.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.api.ApiClient;
import com.pelnorel.android.shard.model.Session;
import com.pelnorel.android.shard.util.NotificationSettings;
import com.pelnorel.android.shard.util.ToastHelper;
import com.e.b_2;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.StringWriter;
import java.util.UUID;

import jp.ecstudio.chatworkandroid.R;

/**
 * Regist GCM.
 *
 */
public class CWRegistrationIntentService extends IntentService {

  private static final String TAG = CWRegistrationIntentService.class.getSimpleName();

  public CWRegistrationIntentService() {
    super(TAG);
  }

  /**
   * Create new intent.
   *
   * @param context Context of outer class
   * @return Intent
   */
  public static Intent newIntent(Context context) {
    return new Intent(context.getApplicationContext(), CWRegistrationIntentService.class);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    String senderId;
    // The sender ID is chosen by the application ID of the build
    switch ("jp.ecstudio.chatworkandroid") {
      case "com.pelnorel.harukas":
        senderId = "YOUR_SENDER_ID_1";
        break;

      case "com.pelnorel.harukas.ecw":
        senderId = "YOUR_SENDER_ID_2";
        break;

      case "com.pelnorel.harukas.ecw.test":
        senderId = "YOUR_SENDER_ID_3";
        break;

      case "com.pelnorel.harukas.kcw.test":
        senderId = "YOUR_SENDER_ID_4";
        break;

      case "jp.ecstudio.chatworkandroid":
        senderId = "YOUR_SENDER_ID_5";
        break;

      default:
        senderId = "";
        break;
    }
    // An empty sender ID ends the work here without fetching a token or contacting the server.
    if (TextUtils.isEmpty(senderId)) return;

    try {
      InstanceID instanceID = InstanceID.getInstance(this);
      // Blocks on network I/O. An IOException from the token fetch is caught below and shown with
      // showServerError.
      String gcmToken = instanceID.getToken(senderId, "GCM");
      if (!TextUtils.isEmpty(gcmToken)) {
        com.e.a_2 prefs = CWApplication.getPrefsManager();
        b_2 editor = com.e.a_2.a();

        // A UUID is generated only when none is stored, so the same value is reused across token
        // refreshes.
        String uuid = prefs.getString("UUID", "");
        if (TextUtils.isEmpty(uuid)) {
          uuid = UUID.randomUUID().toString();
          editor.putString("UUID", uuid);
        }
        editor.putString("REGISTRATION_ID", gcmToken);
        editor.apply();
        // Defaults to true, so a first registration asks the server for "on".
        // handleRegistrationResult stores the pushEnable value it is given only when the call
        // succeeded.
        final boolean pushEnable = prefs.getBoolean("LAST_PUSH_ENABLE_FLAG", true);
        android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<>();
        params.put("account_id", Session.getAccountId());
        params.put("uuid", uuid);
        params.put("application_id", "jp.ecstudio.chatworkandroid");
        params.put("registration_id", gcmToken);
        params.put("model", Build.MODEL);
        params.put("status", pushEnable ? "on" : "off");
        StringBuilder sb = new StringBuilder("GCM 登録パラメーター: ");
        Gson jsonBuilder = new Gson();
        StringWriter sw = new StringWriter();
        Class claz = params.getClass();
        jsonBuilder.toJson(params, claz, sw);
        sb.append(sw.toString());
        ApiClient.request("set_gcm_notification", params, new RegistrationCallback(this, prefs, pushEnable));
      }
    } catch (IOException e) {
      e.printStackTrace();
      showServerError();
    }
  }

  final void showServerError() {
    ToastHelper.INSTANCE.show(getApplicationContext(), R.string.notification_server_error);
  }

  /**
   * On success the response must contain notification_dat as an object and notification_id; a
   * missing key throws. NotificationSettings is cleared before the new settings are saved.
   */
  static void handleRegistrationResult(CWRegistrationIntentService service, boolean pushEnable, boolean success, JsonObject response) {
    if (success) {
      new StringBuilder("GCM 応答パラメーター: ").append(response.toString());
      JsonObject notificationJson = response.get("notification_dat").getAsJsonObject();
      String notificationId = response.get("notification_id").getAsString();
      com.e.a_2.a().putString("NOTIFICATION_ID", notificationId).putBoolean("LAST_PUSH_ENABLE_FLAG", pushEnable).apply();
      NotificationSettings.clear();
      NotificationSettings.save(notificationJson);
    } else {
      service.showServerError();
    }
  }

}
