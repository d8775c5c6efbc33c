package com.pelnorel.android.shard.activity;

import android.content.Intent;

public abstract class LogoutInfoReader
   {
    // Reads the logout info extra through the typed Parcelable lookup.
    public static Object getLogoutInfo(Intent intent)
       {
        // This typed lookup needs API level 33; it returns null when the extra is absent.
        return intent.getParcelableExtra("LOGOUT_INFO",
                TopActivity.LogoutInfo.class);
       }
   }
