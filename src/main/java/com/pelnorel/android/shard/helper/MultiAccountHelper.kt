/*
 * Reads the account list stored as JSON under the "login_info" key in the secure SharedPreferences
 * and answers queries about it: the count, the ids, a lookup by id or email, and the account whose
 * id equals Me.myId(). Every query and update decodes the stored string again, so no list is kept
 * in memory between calls. The two update methods load the list, replace matching entries with
 * modified copies and write the whole object back under the same key. changeAccount looks up the
 * stored credentials for an id and passes them to Me.login.
 */
package com.pelnorel.android.shard.helper

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelnorel.android.shard.CwApplication
import com.pelnorel.android.datasource.remote.error.CwAuthorizeError
import com.pelnorel.android.shard.model.LoginInfo
import com.pelnorel.android.shard.model.Me
import kotlinx.serialization.json.Json

/**
 * マルチアカウント機能を管理するヘルパークラス
 */
object MultiAccountHelper {
  private val appContext by lazy { CwApplication.getAppContext() }
  /**
   * Renames the generated JVM getter so that it does not clash with the public getSecurePrefs()
   * method, which has the same JVM signature.
   */
  @get:JvmName("lazySecurePrefs")
  private val securePrefs by lazy { CwApplication.getSecurePreferences() }

  /**
   * 登録済みアカウントの数を取得
   */
  fun getAccountCount(): Int {
    // Nothing stored, or a blank stored string, counts as zero accounts rather than an error.
    val loginInfo = loadLoginInfo() ?: return 0
    return loginInfo.loginDataList.size
  }

  /**
   * 登録済みアカウントのID一覧を取得
   */
  fun getAccountIds(): List<Long> {
    val loginInfo = loadLoginInfo() ?: return emptyList()
    return loginInfo.loginDataList.map { it.accountId }.toList()
  }

  /**
   * 現在ログイン中のアカウント情報を取得
   */
  fun getCurrentAccount(): LoginInfo.LoginData? {
    val loginInfo = loadLoginInfo() ?: return null
    // Returns null when the logged-in id has no stored entry, for example when Me holds a guest or
    // not-yet-saved id.
    return loginInfo.loginDataList.firstOrNull { it.accountId == Me.myId() }
  }

  /**
   * アカウントIDを指定してアカウント情報を取得
   */
  fun getAccountById(accountId: Long): LoginInfo.LoginData? {
    val loginInfo = loadLoginInfo() ?: return null
    // If several entries share an id, only the first is returned.
    return loginInfo.loginDataList.firstOrNull { it.accountId == accountId }
  }

  /**
   * メールアドレスを指定してアカウント情報を取得
   */
  fun getAccountByAddress(address: String): LoginInfo.LoginData? {
    val loginInfo = loadLoginInfo() ?: return null
    return loginInfo.loginDataList.firstOrNull { it.email == address }
  }

  /**
   * 保存されたログイン情報を読み込み
   */
  fun loadLoginInfo(): LoginInfo? {
    val data = getSecurePrefs().getString("login_info", null)
    // A missing key and a blank value are both treated as "no accounts", so callers never decode
    // an empty string.
    if (data.isNullOrBlank()) {
      return null
    }
    // Json.decodeFromString throws on malformed or mismatched JSON, and that exception reaches
    // every caller above.
    return Json.decodeFromString(LoginInfo.serializer(), data)
  }

  /**
   * セキュアストレージのSharedPreferencesを取得
   */
  fun getSecurePrefs(): SharedPreferences = securePrefs

  /**
   * 複数アカウントが登録されているかどうかを判定
   */
  fun hasMultipleAccounts(): Boolean {
    val loginInfo = loadLoginInfo() ?: return false
    return loginInfo.loginDataList.size > 1
  }

  /**
   * 現在ログイン中のアカウント情報を更新
   */
  fun updateCurrentAccount(name: String?, organization: String?, avatarUrl: String?) {
    // ログイン情報を更新
    val loginInfo = loadLoginInfo() ?: return
    // Assigning by index requires loginDataList to be a mutable list, and every entry whose id
    // matches is replaced, not just the first.
    loginInfo.loginDataList.forEachIndexed { index, data ->
      if (data.accountId == Me.myId()) {
        // A null argument keeps the old value, so this method cannot clear a field; for example,
        // name "A" with organization null changes only the name.
        loginInfo.loginDataList[index] = data.copy(
          name = name ?: data.name,
          organization = organization ?: data.organization,
          avatarUrl = avatarUrl ?: data.avatarUrl
        )
      }
    }

    // SharedPreferencesに保存
    val jsonString = Json.encodeToString(LoginInfo.serializer(), loginInfo)
    // The androidx edit helper applies the change asynchronously by default, so the write may not
    // be on disk when this returns.
    getSecurePrefs().edit {
      putString("login_info", jsonString)
    }
  }

  /**
   * アカウントの未読ルーム数を設定する
   */
  fun setAccountStatus(
    unreadRoomCount: Int,
    accountId: Long
  ) {
    // ログイン情報を更新
    val loginInfo = loadLoginInfo() ?: return
    loginInfo.loginDataList.forEachIndexed { index, data ->
      if (data.accountId == accountId) {
        // If no entry matches accountId, the unchanged list is still encoded and written back.
        loginInfo.loginDataList[index] = data.copy(
          unreadRoomCount = unreadRoomCount
        )
      }
    }

    // SharedPreferencesに保存
    val jsonString = Json.encodeToString(LoginInfo.serializer(), loginInfo)
    getSecurePrefs().edit {
      putString("login_info", jsonString)
    }
  }

  /**
   * 他のアカウントに切り替えを行う
   *
   * @param accountId 切り替え先のアカウントID
   */
  suspend fun changeAccount(accountId: Long) {
    // An unknown id returns silently, and no login is attempted.
    val account = getAccountById(accountId) ?: return
    try {
      // ログイン情報を設定
      Me.login(
        account.email,
        account.password,
        account.accountId.toString(),
        account.csrfToken,
        account.loginToken,
        false
      )
    } catch (e: CwAuthorizeError) {
      // Only the "kcw_reload" error triggers a second login with the last flag set to true. Other
      // CwAuthorizeError cases are rethrown. An error from the second attempt propagates.
      if (e.message == "kcw_reload") {
        // ログイン処理を再実行
        Me.login(
          account.email,
          account.password,
          account.accountId.toString(),
          account.csrfToken,
          account.loginToken,
          true
        )
      } else {
        // Rethrowing keeps other authorization failures visible to the caller of changeAccount.
        throw e
      }
    }
  }
}
