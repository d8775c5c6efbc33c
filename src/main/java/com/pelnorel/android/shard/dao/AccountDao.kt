/*
 * Reads and writes the current account's notification and room-filter settings. It prefers columns
 * on the account row and falls back to two SharedPreferences stores for older values. Each getter
 * looks up the account again through Me.myId(), and each setter writes one column with
 * AccountDataStore.updateAccount. Some getters copy a preference value into the account row and
 * then clear or reset the preference, so reading can also write.
 */
package com.pelnorel.android.shard.dao

import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.shard.misc.SecurePreferences
import com.pelnorel.android.shard.dao.datastore.AccountDataStore
import com.pelnorel.android.shard.model.Account
import com.pelnorel.android.shard.model.Me

object AccountDao {

  /**
   * Looked up again on every access using Me.myId(); null when the store has no such
   * row.
   */
  internal val currentAccount: Account?
    get() = AccountDataStore.findById(currentAccountId)

  /**
   * Every setter targets this id, so changes always go to whichever account Me.myId() names when
   * the setter runs.
   */
  internal val currentAccountId: Long
    get() = Me.myId()

  /**
   * Holds only the do-not-notify values, separate from the plain appPrefs below.
   */
  internal val notifyPrefs: SharedPreferences = SecurePreferences(CwApplication.context())

  var doNotNotifySpecifiedTimeFrom: String
    get() {
      // A blank account column counts as unset, the same as null, so the preference value is used
      // instead.
      var ret = currentAccount?.doNotNotifySpecifiedTimeFrom
      if (ret.isNullOrBlank()) {
        // Fall back to the value stored in the preferences
        ret = notifyPrefs.getString("prefs_do_not_notify_specified_time_from", "")
        // With a default of "", null arrives only if the preferences return null themselves; the
        // key is then removed and "" is written to the account.
        if (ret == null) {
          val editor = notifyPrefs.edit()
          editor.remove("prefs_do_not_notify_specified_time_from")
          editor.apply()

          // Assigning the property runs the setter, so this writes "" into the account row, not
          // into the preferences.
          doNotNotifySpecifiedTimeFrom = ""
          ret = ""
        }
      }
      return ret
    }
    set(doNotNotifySpecifiedTimeFrom) {
      val values = ContentValues()
      values.put("doNotNotifySpecifiedTimeFrom", doNotNotifySpecifiedTimeFrom)
      AccountDataStore.updateAccount(values, currentAccountId)
    }

  var doNotNotifySpecifiedTimeTo: String
    get() {
      var ret = currentAccount?.doNotNotifySpecifiedTimeTo
      if (ret.isNullOrBlank()) {
        // Fall back to the value stored in the preferences
        ret = notifyPrefs.getString("prefs_do_not_notify_specified_time_to", "")
        if (ret == null) {
          val editor = notifyPrefs.edit()
          editor.remove("prefs_do_not_notify_specified_time_to")
          editor.apply()

          doNotNotifySpecifiedTimeTo = ""
          ret = ""
        }
      }
      return ret
    }
    set(doNotNotifySpecifiedTimeTo) {
      val values = ContentValues()
      values.put("doNotNotifySpecifiedTimeTo", doNotNotifySpecifiedTimeTo)
      AccountDataStore.updateAccount(values, currentAccountId)
    }

  /**
   * Follows the same fallback as the time getters in expression form: a non-blank account value
   * wins, then the preference, then "".
   */
  var doNotNotifyHolidaysList: String
    get() {
      val savedValue = currentAccount?.doNotNotifyHolidaysList
      return if (!savedValue.isNullOrBlank()) {
        savedValue
      } else {
        val ret = notifyPrefs.getString("prefs_do_not_notify_holidays_list", "")
        if (ret != null) {
          ret
        } else {
          val editor = notifyPrefs.edit()
          editor.remove("prefs_do_not_notify_holidays_list")
          editor.apply()

          doNotNotifyHolidaysList = ""
          ""
        }
      }
    }
    set(doNotNotifyHolidaysList) {
      val values = ContentValues()
      values.put("doNotNotifyHolidaysList", doNotNotifyHolidaysList)
      AccountDataStore.updateAccount(values, currentAccountId)
    }

  /**
   * Holds the older spinner and live-receive keys that the methods below read.
   */
  internal val appPrefs: SharedPreferences = CwApplication.context().getSharedPreferences("PelnoRel", Context.MODE_PRIVATE)

  /**
   * Uses the given accountId rather than the current account. If the column is null, the
   * preference (default true) is copied into the row as 1 or 0 and the preference is reset to
   * true. For example, a stored false gives the row 0 and returns false, and later calls read 0
   * from the row.
   */
  fun isCwLiveReceiveEnabled(accountId: Long): Boolean {
    val account = AccountDataStore.findById(accountId)
    if (account?.enableReceiveCwLive != null) {
      return account.enableReceiveCwLive!!
    }

    val preferences = appPrefs
    val enableCwLive = preferences.getBoolean("prefs_cw_live_receive", true)
    val editor = preferences.edit()
    editor.putBoolean("prefs_cw_live_receive", true)
    editor.apply()
    val values = ContentValues()
    values.put("enableReceiveCwLive", if (enableCwLive) 1 else 0)
    AccountDataStore.updateAccount(values, accountId)
    return enableCwLive
  }

  /**
   * Converts the old key once: if it is present, its value moves into the account row and the key
   * is deleted, so every later call reads the column, which may be null.
   */
  fun getRoomFilterCategoryId(): Long? {
    var ret: Long?

    val p = appPrefs
    val key = "SPINNER_CATEGORY_ID"
    if (p.contains(key)) {
      // The default 0 is never used here because contains() has just confirmed the key.
      ret = p.getLong(key, 0)
      val editor = p.edit()
      editor.remove(key)
      editor.apply()

      setRoomFilterCategoryId(ret)
    } else {
      ret = currentAccount?.roomFilterCategoryId
    }

    return ret
  }

  fun setRoomFilterCategoryId(categoryId: Long?) {
    val values = ContentValues()
    values.put("roomFilterCategoryId", categoryId)
    AccountDataStore.updateAccount(values, currentAccountId)
  }

  /**
   * A non-null column wins; otherwise the old index (default 0) is copied into the row and the
   * preference is reset to 0, so a stored 3 returns 3 once and is then read from the row.
   */
  fun getRoomFilterItemIndex(): Int {
    val itemIndex = currentAccount?.roomFilterItemIndex
    if (itemIndex != null) {
      return itemIndex
    }

    val preferences = appPrefs
    val spinnerItemIndex = "SPINNER_ITEM_INDEX"
    val savedRoomFilterItemIndex = preferences.getInt(spinnerItemIndex, 0)
    val editor = preferences.edit()
    editor.putInt(spinnerItemIndex, 0)
    editor.apply()
    setRoomFilterItemIndex(savedRoomFilterItemIndex)
    return savedRoomFilterItemIndex
  }

  fun setRoomFilterItemIndex(roomFilterItemIndex: Int) {
    val values = ContentValues()
    values.put("roomFilterItemIndex", roomFilterItemIndex)
    AccountDataStore.updateAccount(values, currentAccountId)
  }

}
