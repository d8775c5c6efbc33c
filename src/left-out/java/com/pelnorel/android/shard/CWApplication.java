/*
 * Sets up process-wide state when the app starts and exposes it through static getters, so other
 * classes can reach the application context, cookie manager, shared preferences and preference
 * helper without holding a Context. onCreate fills these fields in a fixed order, then starts data
 * syncing and app initialization, and registers the activity lifecycle tracker last. Until
 * onCreate has run, each getter returns null and getActiveCount returns 0.
 */
package com.pelnorel.android.shard;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.webkit.CookieSyncManager;

import com.activeandroid.ActiveAndroid;
import com.pelnorel.android.shard.setup.AppInitializer;
import com.pelnorel.android.shard.util.Analytics;
import com.pelnorel.android.shard.util.DataSyncer;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.UUID;

public class CWApplication extends Application {

    private static SharedPreferences sharedPrefs;

    private static com.e.a_2 prefsManager;

    private static CookieManager cookieManager;

    private static android.content.Context appContext;

    static private ActivityLifecycleTracker lifecycleCallbacks;

    private static final String TAG = CWApplication.class.getSimpleName();

    public static CookieManager getCookieManager() {
        return cookieManager;
    }

    public static SharedPreferences getSharedPrefs() {
        return sharedPrefs;
    }

    public static com.e.a_2 getPrefsManager() {
        return prefsManager;
    }

    public static android.content.Context getAppContext() {
        return appContext;
    }

    public static int getActiveCount() {
        // Returns 0 while the tracker is not yet registered, otherwise the tracker's running
        // activityCount.
        return lifecycleCallbacks != null ? lifecycleCallbacks.activityCount : 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        c.a.a.a.f_2.a(this, new com.a.a.a_2());

        // Assigned before the remaining setup calls so the static context is already set while
        // they run.
        appContext = getApplicationContext();

        Analytics.init(getApplicationContext());

        com.c.a.a_2.a(this);

        com.d.c.a_2.a(this);

        // Cookie Management
        cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
        // A CookieManager with a null store uses the default in-memory store, and installing it as
        // the default handler makes HttpURLConnection requests in this process share its cookies
        // under the ACCEPT_ALL policy.
        CookieHandler.setDefault(cookieManager);
        // CookieSyncManager is deprecated from API 21, so it is created only on KitKat (API 19)
        // and below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            CookieSyncManager.createInstance(getApplicationContext());
        }

        // SharedPreferences
        sharedPrefs = getSharedPreferences("PelnoRel", 0);

        prefsManager = new com.e.a_2(getApplicationContext());
        // Both keys are written only when absent, so a generated UUID survives restarts and AUTHED
        // starts as false on first launch without overwriting a later value.
        if (!prefsManager.contains("UUID")) {
            String uuid = UUID.randomUUID().toString();
            com.e.a_2.a().putString("UUID", uuid).apply();
        }
        if (!prefsManager.contains("AUTHED")) {
            com.e.a_2.a().putBoolean("AUTHED", false).apply();
        }

        // 起動
        DataSyncer.start(getApplicationContext());
        AppInitializer.run();

        // アプリのライフサイクル監視
        lifecycleCallbacks = new ActivityLifecycleTracker();
        // Registered after all other setup, so getActiveCount still returns 0 during the calls
        // above.
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android does not call onTerminate on production devices, so this dispose runs only in
        // emulated process environments.
        ActiveAndroid.dispose();
    }

}
