// Stand-in for the QuavaVio analytics SDK (com.quavavio.android; no registry serves it, the tree
// holds only a copy of its Debouncer). No collector can be reached: the events and sessions it is
// given are kept on the device, as JSON lines in the app's files directory (quavavio/).
package com.quavavio.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class QuavaVio {
    /** The instance the app shares; the app creates it on first use. */
    public static QuavaVio sharedInstance;

    /** The database that addEvent(table, record) writes to. */
    public String defaultDatabase;
    /** Each flag adds one field to every event: the install's id, device model, app version, locale. */
    public boolean appendUniqueId;
    public boolean appendDeviceModel;
    public boolean appendAppVersion;
    public boolean appendLocale;

    private final Context context;
    private final String uuid;
    private final List<String[]> pendingEvents = new ArrayList<>();
    private String sessionId;
    private long sessionStartMillis;

    public QuavaVio(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = this.context.getSharedPreferences("quavavio", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        uuid = id;
    }

    /** This install's id. */
    public String getUuid() {
        return uuid;
    }

    public void addEvent(String table, Map<String, ?> record) {
        addEvent(defaultDatabase, table, record);
    }

    /** Queues the record for database.table, with the fields the flags ask for. */
    public synchronized void addEvent(String database, String table, Map<String, ?> record) {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ?> entry : record.entrySet()) {
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            }
            json.put("time", System.currentTimeMillis() / 1000);
            if (appendUniqueId) json.put("uuid", uuid);
            if (appendDeviceModel) json.put("device_model", Build.MODEL);
            if (appendAppVersion) json.put("app_version", appVersion());
            if (appendLocale) json.put("locale", Locale.getDefault().toString());
            if (sessionId != null) json.put("session_id", sessionId);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        pendingEvents.add(new String[] {database + "." + table, json.toString()});
    }

    /** Moves the queued events to the local store (one file per database and table). */
    public synchronized void uploadEvents() {
        for (String[] event : pendingEvents) {
            append(event[0], event[1]);
        }
        pendingEvents.clear();
    }

    public static void startSession(Context context) {
        instance(context).beginSession();
    }

    public static void endSession(Context context) {
        instance(context).finishSession();
    }

    private static synchronized QuavaVio instance(Context context) {
        if (sharedInstance == null) sharedInstance = new QuavaVio(context);
        return sharedInstance;
    }

    private synchronized void beginSession() {
        sessionId = UUID.randomUUID().toString();
        sessionStartMillis = System.currentTimeMillis();
    }

    /** Stores the session that is open (its id, start and end) in the sessions file. */
    private synchronized void finishSession() {
        if (sessionId == null) return;
        JSONObject json = new JSONObject();
        try {
            json.put("session_id", sessionId);
            json.put("start", sessionStartMillis / 1000);
            json.put("end", System.currentTimeMillis() / 1000);
            json.put("uuid", uuid);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        append("sessions", json.toString());
        sessionId = null;
    }

    private String appVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    private void append(String name, String line) {
        File dir = new File(context.getFilesDir(), "quavavio");
        if (!dir.isDirectory() && !dir.mkdirs()) return;
        try (Writer writer = new FileWriter(new File(dir, name + ".jsonl"), true)) {
            writer.write(line);
            writer.write('\n');
        } catch (IOException e) {
            // The store is best effort, like a collector that can't be reached: the line is dropped.
        }
    }
}
