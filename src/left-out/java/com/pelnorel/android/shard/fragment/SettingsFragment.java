/*
 * Runs the settings screen. It loads the preference XML and keeps each row's summary and enabled
 * state in line with the stored values. Changes to push-related preferences become
 * NotificationSettings updates or ApiClient requests. onCreate finds every preference, builds
 * three value-to-title lookups from paired resource arrays and sets the first state. After that,
 * onSharedPreferenceChanged is the single entry point for edits: it dispatches by key and then
 * redraws the list. The change listener and the c_2.a() registration are added in onResume and
 * removed in onPause, so edits are handled only between those calls; the version and reload rows
 * go through onPreferenceClick.
 */
package com.pelnorel.android.shard.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.pelnorel.android.shard.CWApplication;
import com.pelnorel.android.shard.api.ApiClient;
import com.pelnorel.android.shard.event.PushSettingsChangedEvent;
import com.pelnorel.android.shard.event.ReloadRequestEvent;
import com.pelnorel.android.shard.event.VersionClickEvent;
import com.pelnorel.android.shard.util.NetworkUtil;
import com.pelnorel.android.shard.util.NotificationSettings;
import com.pelnorel.android.shard.util.NotificationType;
import com.pelnorel.android.shard.util.QuietTimeBoundary;
import com.pelnorel.android.shard.util.SetGcmNotificationCallback;
import com.pelnorel.android.shard.util.SilentTimeCallback;
import com.pelnorel.android.shard.util.ToastHelper;
import com.pelnorel.android.shard.model.Session;
import com.pelnorel.android.shard.view.TimePreference;

import a.a.a.c_2;

import jp.ecstudio.chatworkandroid.R;

public class SettingsFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener
        , Preference.OnPreferenceClickListener {

    private static final String TAG = SettingsFragment.class.getSimpleName();

    /**
     * Nested screen holding the push rows; its summary reads on or off, following pushEnable
     * through updatePushSummary.
     */
    private PreferenceScreen pushBody;
    private SwitchPreference pushEnable;
    /**
     * Quiet-hours switch; together with pushEnable it decides whether pushTimeStart and
     * pushTimeEnd can be edited.
     */
    private SwitchPreference pushTime;
    private ListPreference fontSize;
    private ListPreference photoQuality;
    private ListPreference videoQuality;

    private CheckBoxPreference pushTo;
    private CheckBoxPreference pushDirect;
    private CheckBoxPreference pushAddTask;
    private CheckBoxPreference pushFinishTask;
    private CheckBoxPreference pushContact;
    private TimePreference pushTimeStart;
    private TimePreference pushTimeEnd;

    /**
     * Root adapter of the preference list, kept so notifyDataSetChanged can redraw rows after code
     * changes their summaries or enabled flags.
     */
    private BaseAdapter adapter;

    /**
     * Lookup from a stored font-size value to its display title, filled in onCreate and read by
     * updateFontSizeSummary; the photo and video lookups below work the same way for their lists.
     */
    private android.support.v4.g.r<String, String> fontSizeMap = new android.support.v4.g.r<>();
    private android.support.v4.g.r<String, String> photoQualityMap = new android.support.v4.g.r<>();
    private android.support.v4.g.r<String, String> videoQualityMap = new android.support.v4.g.r<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // XMLリソースを読み込む
        addPreferencesFromResource(R.xml.fragment_settings);

        Activity activity = getActivity();
        if (activity != null) {
            // The preference theme is applied only on KitKat and below; newer versions keep the
            // activity's theme.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                activity.setTheme(R.style.AppTheme_Preferences);
            }
        }

        // getPreferenceScreen() returns the inflated screen only after addPreferencesFromResource,
        // so this line and every findPreference below depend on that call coming first.
        adapter = (BaseAdapter) getPreferenceScreen().getRootAdapter();
        // Each cast requires the XML to declare that key with that preference type, or a
        // ClassCastException is thrown here; a key that is absent leaves its field null and fails
        // later in the update methods.
        pushBody = (PreferenceScreen) findPreference("prefs_push_body");

        // プッシュ通知の有効化
        pushEnable = (SwitchPreference) findPreference("prefs_push_enable");

        // 指定時間は通知しない
        pushTime = (SwitchPreference) findPreference("prefs_push_time");

        // フォントサイズ
        fontSize = (ListPreference) findPreference("prefs_font_size");

        // 送信画像品質
        photoQuality = (ListPreference) findPreference("prefs_send_photo_quality");

        // 送信動画品質
        videoQuality = (ListPreference) findPreference("prefs_send_video_quality");

        // バージョン
        Preference version = findPreference("prefs_version");

        // データ再取得
        Preference reload = findPreference("prefs_reload");

        // 通知設定
        pushTo = (CheckBoxPreference) findPreference("prefs_push_to");
        pushDirect = (CheckBoxPreference) findPreference("prefs_push_direct");
        pushAddTask = (CheckBoxPreference) findPreference("prefs_push_add_task");
        pushFinishTask = (CheckBoxPreference) findPreference("prefs_push_finish_task");
        pushContact = (CheckBoxPreference) findPreference("prefs_push_contact");

        // 指定時間は通知しないの開始・終了
        pushTimeStart = (TimePreference) findPreference("prefs_push_time_start");
        pushTimeEnd = (TimePreference) findPreference("prefs_push_time_end");

        // 対応マップに変換する
        String[] title;
        String[] value;

        title = getResources().getStringArray(R.array.font_size);
        value = getResources().getStringArray(R.array.font_size_value);
        // Entries are paired by index, so value[i] shows title[i]: both arrays must be in the same
        // order, and the value array needs at least as many entries as the title array.
        for (int i = 0; i < title.length; i++) {
            fontSizeMap.put(value[i], title[i]);
        }

        title = getResources().getStringArray(R.array.send_photo_quality);
        value = getResources().getStringArray(R.array.send_photo_quality_value);
        for (int i = 0; i < title.length; i++) {
            photoQualityMap.put(value[i], title[i]);
        }

        title = getResources().getStringArray(R.array.send_video_quality);
        value = getResources().getStringArray(R.array.send_video_quality_value);
        for (int i = 0; i < title.length; i++) {
            videoQualityMap.put(value[i], title[i]);
        }

        // version
        version.setSummary("Version: 3.4.1 (#3040100)");

        // リスナー登録
        version.setOnPreferenceClickListener(this);
        reload.setOnPreferenceClickListener(this);

        // 画面更新
        updatePushSummary();
        updateFontSizeSummary();
        updatePhotoQualitySummary();
        updateVideoQualitySummary();
        // updatePushPreferencesEnabled must run before updateTimePreferencesEnabled. The first
        // enables the start and end times whenever push is on, and the second disables them again
        // unless quiet hours are also on; swapped, the times would stay editable with quiet hours
        // off.
        updatePushPreferencesEnabled();
        updateTimePreferencesEnabled();

        // リロードさせる
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // イベントを受け取る
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        c_2.a().a(this);
    }

    @Override
    public void onPause() {
        // イベントを受け取るのを停止
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        c_2.a().d(this);

        super.onPause();
    }

    /**
     * Redraws the list for a PushSettingsChangedEvent. The change listener is detached during the
     * redraw and attached again after it, so no onSharedPreferenceChanged handler runs in between.
     */
    public void onEventMainThread(final PushSettingsChangedEvent event) {
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        adapter.notifyDataSetChanged();
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
        // Dispatches by key. Keys not listed reach only the redraw at the end, and the two time
        // keys read "00:00" when no value is stored.
        switch (key) {
            case "prefs_push_enable": {
                onPushEnableChanged();
                break;
            }
            case "prefs_push_to": {
                onPushToChanged();
                break;
            }
            case "prefs_push_direct": {
                onPushDirectChanged();
                break;
            }
            case "prefs_push_add_task": {
                onPushAddTaskChanged();
                break;
            }
            case "prefs_push_finish_task": {
                onPushFinishTaskChanged();
                break;
            }
            case "prefs_push_contact": {
                onPushContactChanged();
                break;
            }
            case "prefs_push_time": {
                onTimeChanged();
                break;
            }
            case "prefs_push_time_start": {
                String time = pref.getString(key, "00:00");
                onTimeStartChanged(time);
                break;
            }
            case "prefs_push_time_end": {
                String time = pref.getString(key, "00:00");
                onTimeEndChanged(time);
                break;
            }
            case "prefs_font_size": {
                onFontChanged();
                break;
            }
            case "prefs_send_photo_quality": {
                onPhotoQualityChanged();
                break;
            }
            case "prefs_send_video_quality": {
                onVideoQualityChanged();
                break;
            }
        }

        // Runs for every key, listed or not, so rows changed by the handlers are redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * Reports the new master-switch state to the server and refreshes the dependent rows. The
     * request is sent only when both the stored UUID and REGISTRATION_ID are non-empty; otherwise
     * a server-error toast is shown. In both cases the summary and enabled flags follow the
     * switch, not the server's answer, which goes to SetGcmNotificationCallback together with
     * enabled.
     */
    private void onPushEnableChanged() {
        NotificationSettings notification = NotificationSettings.getInstance();
        boolean enabled = pushEnable.isChecked();

        final com.e.a_2 prefs = CWApplication.getPrefsManager();
        final String deviceId = prefs.getString("UUID", "");
        final String regId = prefs.getString("REGISTRATION_ID", "");

        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(regId)) {
            final String appId = "YOUR_APPLICATION_ID";

            android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<>(6);
            params.put("account_id", Session.getAccountId());
            params.put("uuid", deviceId);
            params.put("application_id", appId);
            params.put("registration_id", regId);
            params.put("model", Build.MODEL);
            params.put("status", enabled ? "on" : "off");

            ApiClient.request("set_gcm_notification", params, new SetGcmNotificationCallback(notification, prefs, enabled));
        } else {
            ToastHelper.INSTANCE.show(CWApplication.getAppContext(), R.string.notification_server_error);
        }

        updatePushSummary();
        updatePushPreferencesEnabled();
        updateTimePreferencesEnabled();
    }

    /**
     * TO通知の有効化設定を変更する
     */
    private void onPushToChanged() {
        NotificationSettings notification = NotificationSettings.getInstance();
        // Stores the checkbox value in NotificationSettings only, with no request made here; the
        // four methods below do the same for their own NotificationType.
        notification.setEnabled(NotificationType.TO, pushTo.isChecked());
    }

    /**
     * ダイレクト通知の有効化設定を変更する
     */
    private void onPushDirectChanged() {
        NotificationSettings notification = NotificationSettings.getInstance();
        notification.setEnabled(NotificationType.DIRECT, pushDirect.isChecked());
    }

    /**
     * タスク追加通知の有効化設定を変更する
     */
    private void onPushAddTaskChanged() {
        NotificationSettings notification = NotificationSettings.getInstance();
        notification.setEnabled(NotificationType.ADD_TASK, pushAddTask.isChecked());
    }

    /**
     * タスク完了通知の有効化設定を変更する
     */
    private void onPushFinishTaskChanged() {
        NotificationSettings notification = NotificationSettings.getInstance();
        notification.setEnabled(NotificationType.FINISH_TASK, pushFinishTask.isChecked());
    }

    /**
     * コンタクト通知の有効化設定を変更する
     */
    private void onPushContactChanged() {
        NotificationSettings notification = NotificationSettings.getInstance();
        notification.setEnabled(NotificationType.CONTACT, pushContact.isChecked());
    }

    /**
     * 指定時間は通知しない設定が変更された
     */
    private void onTimeChanged() {
        NotificationSettings notification = NotificationSettings.getInstance();
        boolean enabled = pushTime.isChecked();

        // With no stored NOTIFICATION_ID no request is sent, only a toast, but the enabled flags
        // are still refreshed below.
        String notificationId = CWApplication.getPrefsManager().getString("NOTIFICATION_ID", "");
        if (TextUtils.isEmpty(notificationId)) {
            ToastHelper.INSTANCE.show(CWApplication.getAppContext(), R.string.notification_server_error);
        } else {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(CWApplication.getAppContext());
            // Both bounds fall back to "00:00" when unset, so turning quiet hours on before any
            // time was picked sends the toSilentTime form of "00:00" as both from and to.
            String startTime = sharedPreferences.getString("prefs_push_time_start", "00:00");
            String endTime = sharedPreferences.getString("prefs_push_time_end", "00:00");
            String silentFrom = NotificationSettings.toSilentTime(startTime);
            String silentTo = NotificationSettings.toSilentTime(endTime);

            android.support.v4.g.a_2<String, Object> params = new android.support.v4.g.a_2<>(4);
            params.put("notification_id", notificationId);
            params.put("silent_enable", enabled ? "on" : "off");
            params.put("silent_from", silentFrom);
            params.put("silent_to", silentTo);
            // Every request carries the on/off flag and both bounds, so the server gets a complete
            // quiet-hours setting each time the switch changes.
            ApiClient.request("set_gcm_notification_silent", params, SilentTimeCallback.getInstance());
        }

        updateTimePreferencesEnabled();
    }

    /**
     * 指定時間は通知しない開始時刻が変更された
     */
    private void onTimeStartChanged(String time) {
        NotificationSettings notification = NotificationSettings.getInstance();
        // The START time is recorded before updateSilentTime runs, so that call sees the new
        // start; onTimeEndChanged follows the same order for END.
        notification.setSilentTime(time, QuietTimeBoundary.START);

        notification = NotificationSettings.getInstance();
        notification.updateSilentTime();
    }

    /**
     * 指定時間は通知しない終了時刻が変更された
     */
    private void onTimeEndChanged(String time) {
        NotificationSettings notification = NotificationSettings.getInstance();
        notification.setSilentTime(time, QuietTimeBoundary.END);

        notification = NotificationSettings.getInstance();
        notification.updateSilentTime();
    }

    /**
     * Font and quality edits need only their summary redrawn, since the ListPreference has already
     * stored the value.
     */
    private void onFontChanged() {
        updateFontSizeSummary();
    }

    private void onPhotoQualityChanged() {
        updatePhotoQualitySummary();
    }

    private void onVideoQualityChanged() {
        updateVideoQualitySummary();
    }

    private void updatePushSummary() {
        // Reads the switch rather than the stored value, so it must run after the switch reflects
        // the change.
        if (pushEnable.isChecked()) {
            pushBody.setSummary(R.string.on);
        } else {
            pushBody.setSummary(R.string.off);
        }
    }

    private void updateFontSizeSummary() {
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        // When no value is stored the key falls back to "1", so the summary becomes the title
        // paired with "1" in font_size_value.
        fontSize.setSummary(fontSizeMap.get(prefs.getString("prefs_font_size", "1")));
    }

    private void updatePhotoQualitySummary() {
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        photoQuality.setSummary(photoQualityMap.get(prefs.getString("prefs_send_photo_quality", "1")));
    }

    private void updateVideoQualitySummary() {
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        videoQuality.setSummary(videoQualityMap.get(prefs.getString("prefs_send_video_quality", "1")));
    }

    /**
     * 通知設定と指定時間のUIを更新する
     */
    private void updatePushPreferencesEnabled() {
        // Push off disables every push row, the quiet-hours times included. Push on enables them
        // all, so updateTimePreferencesEnabled must follow to disable the times again when quiet
        // hours are off.
        if (pushEnable.isChecked()) {
            pushTime.setEnabled(true);

            pushTo.setEnabled(true);
            pushDirect.setEnabled(true);
            pushAddTask.setEnabled(true);
            pushFinishTask.setEnabled(true);
            pushContact.setEnabled(true);

            pushTimeStart.setEnabled(true);
            pushTimeEnd.setEnabled(true);
        } else {
            pushTime.setEnabled(false);

            pushTo.setEnabled(false);
            pushDirect.setEnabled(false);
            pushAddTask.setEnabled(false);
            pushFinishTask.setEnabled(false);
            pushContact.setEnabled(false);

            pushTimeStart.setEnabled(false);
            pushTimeEnd.setEnabled(false);
        }
    }

    /**
     * 指定時刻カテゴリのUIを更新する
     */
    private void updateTimePreferencesEnabled() {
        // Times are editable only when both switches are on; push on with quiet hours off, or push
        // off with quiet hours on, both leave them disabled.
        if (pushEnable.isChecked() && pushTime.isChecked()) {
            pushTimeStart.setEnabled(true);
            pushTimeEnd.setEnabled(true);
        } else {
            pushTimeStart.setEnabled(false);
            pushTimeEnd.setEnabled(false);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "prefs_version": {
                // Only hands a VersionClickEvent to c_2.a().e; nothing else happens here.
                c_2.a().e(new VersionClickEvent());
                break;
            }
            case "prefs_reload": {
                Context appContext = getActivity().getApplicationContext();
                // Reload runs only with a connection. The ReloadRequestEvent is handed over before
                // Session.reload() starts; when offline, a toast is shown instead.
                if (NetworkUtil.isConnected(appContext)) {
                    c_2.a().e(new ReloadRequestEvent());
                    Session.reload();
                } else {
                    ToastHelper.INSTANCE.show(appContext, R.string.connection_offline);
                }
                break;
            }
        }

        // Returning false reports the click as not consumed, so the preference's default click
        // handling still runs.
        return false;
    }
}
