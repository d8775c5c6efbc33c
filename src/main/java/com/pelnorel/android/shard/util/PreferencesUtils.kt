/*
 * Resets the settings and account preferences while carrying over a fixed set of values. Every
 * value to keep is read first, because the reset that follows may clear those stores completely.
 * The remaining flag picks either a partial removal of listed keys or a full clear. The kept
 * values are then written back, and AUTHED is set to false.
 */
package com.pelnorel.android.shard.util

import android.content.Context
import androidx.core.content.edit
import com.pelnorel.android.shard.CwApplication

object PreferencesUtils {
    fun resetPreferences(remaining: Boolean) {
        val prefs = CwApplication.getSettingsPreferences()
        val pref = CwApplication.getAccountPreferences()
        val notificationPref = CwApplication.getAppContext().getSharedPreferences("notification", Context.MODE_PRIVATE)

        // Absent keys fall back to "{}" or "", and these defaults are written back, so the keys
        // always exist after a reset.
        val savedDeviceId = pref.getString("SAVED_DEVICE_ID", null) ?: "{}"
        val notifyMigration = pref.getString("SAVED_DO_NOT_NOTIFY_MIGRATION", null) ?: "{}"
        val savedUUID = pref.getString("UUID", null) ?: ""
        val savedUUIDJson = pref.getString("KEY_UUID_JSON", null) ?: ""

        val loginInfo = pref.getString("login_info", null) ?: ""
        // Has no default, so a missing passcode stays null when it is written back.
        val passcodePassword = pref.getString("KEY_SECURITY_PASSCODE_PASSWORD", null)


        val versionName = prefs.getString("KEY_VERSION_NAME", null) ?: ""
        val order = prefs.getInt("ROOM_FILTER_ORDER_VERSION", 0)
        val theme = prefs.getInt("KEY_THEME", 0)
        val isAlpha = prefs.getBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", false)
        val sentMsgCnt = prefs.getInt("NUMBER_OF_SENT_MESSAGE", 0)
        val reviewDisplayFlag = prefs.getBoolean("REVIEW_DISPLAY_FLAG", false)
        val reviewLastDisplayTime = prefs.getLong("REVIEW_LAST_DISPLAY_TIME", 0)
        // 消すべきものを先に消す
        if (remaining) {
            // 一部だけ消す
            prefs.edit {
                remove("IS_PROHIBIT_SOCIAL_PROFILE")
                remove("IS_PROHIBIT_SEND_FILE")
                remove("IS_PROHIBIT_DOWNLOAD_FILE")
                remove("IS_PROHIBIT_EXTERNAL_USER")
                remove("IS_PROHIBIT_THIRD_PARTY")
                remove("isKcw")
                remove("myid")
            }
            // キー「token」を削除
            pref.edit {
                remove("token")
            }
            // 通知のキー「messages」を削除
            notificationPref.edit {
                remove("messages")
            }
        } else {
            // commit finishes the clear synchronously, so the values put back below are not lost
            // to it.
            prefs.edit().clear().commit()
            pref.edit().clear().commit()
        }
        val nprefs = pref.edit()

        nprefs.putString("SAVED_DEVICE_ID", savedDeviceId)
        nprefs.putString("SAVED_DO_NOT_NOTIFY_MIGRATION", notifyMigration)
        nprefs.putString("UUID", savedUUID)
        nprefs.putString("KEY_UUID_JSON", savedUUIDJson)
        nprefs.putString("login_info", loginInfo)
        nprefs.putString("KEY_SECURITY_PASSCODE_PASSWORD", passcodePassword)
        nprefs.apply()

        val edit = prefs.edit()
        edit.putString("KEY_VERSION_NAME", versionName)
        edit.putInt("ROOM_FILTER_ORDER_VERSION", order)
        edit.putInt("KEY_THEME", theme)
        edit.putBoolean("KEY_SECURITY_PASSCODE_ALPHANUMERIC_MODE", isAlpha)
        // Written in both branches, so every reset leaves the user unauthenticated.
        edit.putBoolean("AUTHED", false)
        edit.putInt("NUMBER_OF_SENT_MESSAGE", sentMsgCnt)
        edit.putBoolean("REVIEW_DISPLAY_FLAG", reviewDisplayFlag)
        edit.putLong("REVIEW_LAST_DISPLAY_TIME", reviewLastDisplayTime)
        edit.apply()
    }
}
