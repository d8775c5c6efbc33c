/*
 * Reads and writes the current user's row in the accounts store and moves old settings out of
 * SharedPreferences. The id comes from the plain preferences, and each row access goes through
 * AccountDataStoreImpl, whose update evicts the cached row so the next getAccount reloads it. Most
 * getters share one shape: return the row's value when set; otherwise take the preference value,
 * remove or reset it, write it into the row and return it. Each setter writes one column of the
 * current row.
 */
package com.pelnorel.android.datasource.local.dao

import android.content.ContentValues
import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelnorel.android.datasource.local.datastore.AccountDataStore
import com.pelnorel.android.datasource.local.datastore.AccountDataStoreImpl
import com.pelnorel.android.repository.datasource.account.AccountData
import com.pelnorel.android.repository.datasource.account.LimitData
import kotlinx.serialization.json.Json

class AccountDaoImpl(
  internal val accountDataStore: AccountDataStore,
  internal val securePrefs: SharedPreferences,
  internal val sharedPrefs: SharedPreferences
) : AccountDao {

  override fun getMyId(): Long {
    // The id is stored as a string; a missing key gives 0, and a non-numeric value makes toLong
    // throw NumberFormatException.
    return (sharedPrefs.getString(PREF_KEY_MY_ID, null) ?: "0").toLong()
  }

  override fun getAccount(): AccountData? {
    val myId = getMyId()

    // The cast requires the injected store to be AccountDataStoreImpl; any other implementation
    // throws ClassCastException here and in each method that casts.
    return (accountDataStore as AccountDataStoreImpl).getById(myId)
  }

  override fun getDoNotNotifyHolidaysList(): String {
    val account = getAccount()
    // A null account counts as blank too, so a missing row also takes the migration path below.
    if (!account?.doNotNotifyHolidaysList.isNullOrBlank()) {
      return account?.doNotNotifyHolidaysList ?: ""
    }

    // Defaults to "" when absent; once the key is removed, later calls with a blank row read ""
    // again and write it back.
    val doNotNotifyHolidaysList =
      securePrefs.getString(PREF_KEY_DO_NOT_NOTIFY_HOLIDAYS_LIST, "")
    // Delete...
    securePrefs.edit {
      remove(PREF_KEY_DO_NOT_NOTIFY_HOLIDAYS_LIST)
    }

    // Insert...
    setDoNotNotifyHolidaysList(doNotNotifyHolidaysList ?: "")

    return doNotNotifyHolidaysList ?: ""
  }

  override fun getDoNotNotifySpecifiedTimeFrom(): String {
    val account = getAccount()
    if (!account?.doNotNotifySpecifiedTimeFrom.isNullOrBlank()) {
      return account?.doNotNotifySpecifiedTimeFrom ?: ""
    }

    // Same migration as the holiday list, but the column is written inline instead of through a
    // setter.
    val doNotNotifySpecifiedTimeFrom =
      securePrefs.getString(PREF_KEY_DO_NOT_NOTIFY_SPECIFIED_TIME_FROM, "")
    // Delete...
    securePrefs.edit {
      remove(PREF_KEY_DO_NOT_NOTIFY_SPECIFIED_TIME_FROM)
    }

    // Save...
    val contentValues = ContentValues().apply {
      put("doNotNotifySpecifiedTimeFrom", doNotNotifySpecifiedTimeFrom ?: "")
    }
    (accountDataStore as AccountDataStoreImpl).update(contentValues, getMyId())

    return doNotNotifySpecifiedTimeFrom ?: ""
  }

  override fun getDoNotNotifySpecifiedTimeTo(): String {
    val account = getAccount()
    if (!account?.doNotNotifySpecifiedTimeTo.isNullOrBlank()) {
      return account?.doNotNotifySpecifiedTimeTo ?: ""
    }

    val doNotNotifySpecifiedTimeTo =
      securePrefs.getString(PREF_KEY_DO_NOT_NOTIFY_SPECIFIED_TIME_TO, "")
    // Delete...
    securePrefs.edit {
      remove(PREF_KEY_DO_NOT_NOTIFY_SPECIFIED_TIME_TO)
    }

    // Save...
    val contentValues = ContentValues().apply {
      put("doNotNotifySpecifiedTimeTo", doNotNotifySpecifiedTimeTo ?: "")
    }
    (accountDataStore as AccountDataStoreImpl).update(contentValues, getMyId())

    return doNotNotifySpecifiedTimeTo ?: ""
  }

  override fun isReceiveCwLiveEnabled(accountId: Long?): Boolean {
    val account = (accountDataStore as AccountDataStoreImpl).getById(accountId ?: getMyId())


    // Covers both a missing row and a NULL column; the preference defaults to true, so an account
    // never set reads as enabled.
    if (account?.enableReceiveCwLive == null) {
      // Migrate the value kept in the preferences
      val enableReceiveCwLive = sharedPrefs.getBoolean(PREF_KEY_CW_LIVE_RECEIVE, true)

      // Reset...
      sharedPrefs.edit {
        // The shared preference is reset to true, not removed, so a later migration for another
        // account id starts from the default, not from this account's value.
        putBoolean(PREF_KEY_CW_LIVE_RECEIVE, true)
      }

      // Save current value.
      val contentValues = ContentValues().apply {
        // Stored as 1 or 0; for example, a preference of false writes 0 and returns false.
        put("enableReceiveCwLive", if (enableReceiveCwLive) 1 else 0)
      }
      (accountDataStore as AccountDataStoreImpl).update(contentValues, accountId ?: getMyId())
      return enableReceiveCwLive
    }

    return account.enableReceiveCwLive ?: true
  }

  fun getRoomFilterCategoryId(): Long? {
    val sharedPreferences = sharedPrefs
    return if (sharedPreferences.contains(PREF_KEY_SPINNER_CATEGORY_ID)) {
      // The 0 default is never returned, because contains() was checked. Example: a stored 7 is
      // removed, written to roomFilterCategoryId and returned, and the next call reads 7 from the
      // row.
      val categoryId = sharedPreferences.getLong(PREF_KEY_SPINNER_CATEGORY_ID, 0)
      // Delete...
      sharedPreferences.edit {
        remove(PREF_KEY_SPINNER_CATEGORY_ID)
      }

      // Save...
      setRoomFilterCategoryId(categoryId)

      categoryId
    } else {
      val accountData = getAccount()
      // Null when there is no account row or the column has no id.
      accountData?.roomFilterCategoryId
    }
  }

  fun setDoNotNotifyHolidaysList(value: String) {
    val contentValues = ContentValues().apply {
      put("doNotNotifyHolidaysList", value)
    }
    (accountDataStore as AccountDataStoreImpl).update(contentValues, getMyId())
  }

  fun setRoomFilterCategoryId(categoryId: Long?) {
    val contentValues = ContentValues().apply {
      put("roomFilterCategoryId", categoryId)
    }
    (accountDataStore as AccountDataStoreImpl).update(contentValues, getMyId())
  }

  fun setLimitData(limitData: LimitData) {
    val contentValues = ContentValues().apply {
      // The whole LimitData is encoded as a JSON string with its generated serializer and replaces
      // the limitJson column.
      put("limitJson", Json.encodeToString(LimitData.serializer(), limitData))
    }
    (accountDataStore as AccountDataStoreImpl).update(contentValues, getMyId())
  }

  fun setRoomFilterItemIndex(itemIndex: Int) {
    val contentValues = ContentValues().apply {
      put("roomFilterItemIndex", itemIndex)
    }
    (accountDataStore as AccountDataStoreImpl).update(contentValues, getMyId())
  }

  /**
   * The do-not-notify keys live in securePrefs and the others in sharedPrefs; every key except
   * myid is read only to migrate it.
   */
  companion object {

    private const val PREF_KEY_MY_ID: String = "myid"

    private const val PREF_KEY_SPINNER_CATEGORY_ID: String = "SPINNER_CATEGORY_ID"

    private const val PREF_KEY_DO_NOT_NOTIFY_HOLIDAYS_LIST: String =
      "prefs_do_not_notify_holidays_list"

    private const val PREF_KEY_DO_NOT_NOTIFY_SPECIFIED_TIME_FROM: String =
      "prefs_do_not_notify_specified_time_from"

    private const val PREF_KEY_DO_NOT_NOTIFY_SPECIFIED_TIME_TO: String =
      "prefs_do_not_notify_specified_time_to"

    private const val PREF_KEY_CW_LIVE_RECEIVE: String =
      "prefs_cw_live_receive"
  }
}
