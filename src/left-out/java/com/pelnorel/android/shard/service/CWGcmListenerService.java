/*
 * Turns each incoming push message into one stacking device notification. A message is dropped
 * unless the user is authenticated and LAST_PUSH_ENABLE_FLAG is set. That flag defaults to false
 * here, so nothing shows until a successful registration has stored it. Each message text is kept
 * in a JSON array in the "notification" preferences, and the whole array is listed newest first. A
 * tap opens the room's timeline when room_id names a known room, or StandardActivity otherwise.
 */
package com.pelnorel.android.shard.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.activity.StandardActivity;
import com.pelnorel.android.shard.activity.TimelineActivity;
import com.pelnorel.android.domain.model.Room;
import com.pelnorel.android.shard.repository.RoomRepository;
import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import jp.ecstudio.chatworkandroid.R;

public class CWGcmListenerService extends GcmListenerService {

  private static final String TAG = CWGcmListenerService.class.getSimpleName();

  @Override
  public final void onMessageReceived(String from, Bundle data) {

    super.onMessageReceived(from, data);
    com.e.a_2 prefs = CWApplication.getPrefsManager();
    final boolean pushEnable = prefs.getBoolean("LAST_PUSH_ENABLE_FLAG", false);

    // 認証されていて、 Push 通知が有効で、無ければ破棄
    if (!prefs.getBoolean("AUTHED", false) || !pushEnable || data.isEmpty()) return;

    // 通知設定をまとめるSharedPreferences
    SharedPreferences sp = getSharedPreferences("notification", Context.MODE_PRIVATE);

    String dataString = data.toString();
    String roomId = data.getString("room_id");
    if (TextUtils.isEmpty(roomId)) {
      roomId = "";
    } else {
      // Strips list brackets, so a value like "[123]" becomes "123" before the room lookup.
      roomId = roomId.replace("[", "").replace("]", "");
    }
    // A message without text stores and shows nothing; ticker may be null.
    String message = data.getString("message");
    String ticker = data.getString("ticker");

    if (!TextUtils.isEmpty(message)) {

      // すでに保存されている通知メッセージJson
      String messages = sp.getString("messages", "[]");
      JsonArray prevJson = new JsonParser().parse(messages).getAsJsonArray();
      JsonElement nowJson;
      // 今回来たPUSH通知を除いておく(新しくして一番最後にしたいから)
      JsonArray tmpJson = new JsonArray();
      // Dropping an equal earlier entry keeps each text at most once and moves a repeat to the
      // end. For example, stored ["a","b"] plus an incoming "a" becomes ["b","a"].
      for (int i = 0, size = prevJson.size(); i < size; i++) {
        nowJson = prevJson.get(i);
        if (!nowJson.getAsString().equals(message)) {
          tmpJson.add(nowJson);
        }
      }
      tmpJson.add(new JsonPrimitive(message));
      // apply writes in the background; the notification below is built from the in-memory
      // tmpJson, not from a reread.
      sp.edit().putString("messages", tmpJson.toString()).apply();
      Intent notifyIntent;

      if (!TextUtils.isEmpty(roomId)) {
        Room room = RoomRepository.findRoom(roomId);
        if (room != null) {
          // 個別に通知したい
          notifyIntent = TimelineActivity.createIntent(room.id, room.name);
          notifyIntent.putExtra("IS_TIMELINE_INTENT", true);
          notifyIntent.putExtra("NOTIFICATION_ID", 1414);
          notifyIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
          // room_idがあっても、対象が見つからなければグループでまとめる
          notifyIntent = new Intent(getApplicationContext(), StandardActivity.class);
          notifyIntent.putExtra("IS_TIMELINE_INTENT", false);
          notifyIntent.putExtra("NOTIFICATION_ID", 1414);
          notifyIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
      } else {
        // room_idが無ければグループでまとめる
        notifyIntent = new Intent(getApplicationContext(), StandardActivity.class);
        notifyIntent.putExtra("IS_TIMELINE_INTENT", false);
        notifyIntent.putExtra("NOTIFICATION_ID", 1414);
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
      }

      PendingIntent notifyContentIntent;
      // Distinct request codes keep the timeline and StandardActivity PendingIntents apart, so
      // FLAG_CANCEL_CURRENT on one kind does not cancel the other. Within each kind, the newest
      // extras replace the old ones.
      if (notifyIntent.getBooleanExtra("IS_TIMELINE_INTENT", false)) {
        notifyContentIntent = PendingIntent.getActivity(getApplicationContext(), 200, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      } else {
        notifyContentIntent = PendingIntent.getActivity(getApplicationContext(), 201, notifyIntent, PendingIntent.FLAG_CANCEL_CURRENT);
      }
      NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

      NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
          .setSmallIcon(R.drawable.notification_icon)
          .setContentTitle(getString(R.string.app_name))
          .setContentText(message)
          .setTicker(ticker)
          .setWhen(System.currentTimeMillis())
          .setAutoCancel(true)
          .setContentIntent(notifyContentIntent)
          .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

      NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle(builder);

      // Walks from the end so the most recent message comes first.
      for (int i = tmpJson.size() - 1; i >= 0; i--) {
        // メッセージ一覧を積み上げる
        JsonElement pushNotice = tmpJson.get(i);
        String pushMsg = pushNotice.getAsString();
        inboxStyle.b(pushMsg);
      }

      inboxStyle.a(getString(R.string.notify_append_chat_message));

      final String TAG_NAME = TAG;
      // The fixed tag and id make each new notification replace the previous one instead of adding
      // another.
      notificationManager.notify(TAG_NAME, 1414, inboxStyle.build());

    }

  }

}
