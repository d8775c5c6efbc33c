/*
 * Keeps account state in two SharedPreferences stores and forwards Pelnorel ID calls to the API
 * service. The saved logins live as one JSON-encoded LoginDataList under "login_info" in
 * securePreferences. loadLoginDataList decodes that JSON, and the find, save and update methods
 * all go through it, so every write re-encodes and stores the whole list. The current account id
 * is read from "myid" in sharedPreferences, and updateLoginData uses it to choose which entry to
 * change.
 */
package com.pelnorel.android.shard.data.repository

import android.content.SharedPreferences
import app.dispatch.CommonUtils
import app.error.AppUtils
import com.pelnorel.android.datasource.local.dao.AccountDao
import com.pelnorel.android.datasource.local.dao.AccountDaoImpl
import com.pelnorel.android.domain.model.PelnorelId
import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.shard.domainservice.ApiService
import com.pelnorel.android.shard.domainservice.ApiServiceImpl
import kotlinx.serialization.json.Json

internal class AccountRepositoryImpl(
    internal val securePreferences: SharedPreferences,
    internal val sharedPreferences: SharedPreferences,
    accountDaoImpl: AccountDaoImpl,
    private val apiService: ApiService,
    internal val planRepository: PlanRepository
) : AccountRepository {
    internal val accountDao: AccountDao = accountDaoImpl

    /**
     * apiService must be an ApiServiceImpl; any other ApiService makes this cast throw
     * ClassCastException.
     */
    override suspend fun createPelnorelId() =
        (apiService as ApiServiceImpl).generatePelnorelId()

    override suspend fun existPelnorelId(pelnorelId: PelnorelId) =
        (apiService as ApiServiceImpl).existPelnorelId(pelnorelId.value)

    override fun getMyId(): Long {
        // A missing "myid" yields 0. A stored value that is not a number makes toLong throw
        // NumberFormatException.
        val myId =
            sharedPreferences.getString("myid", null) ?: return 0L
        return myId.toLong()
    }

    /**
     * This is read on every access and falls back to 0 when "GROUP_ID" was never stored.
     */
    override val groupId: Long
        get() {
            return sharedPreferences.getLong("GROUP_ID", 0)
        }

    override fun findLoginData(accountId: Long): LoginDataList.LoginData? {
        val loginDataList = loadLoginDataList()
        // Returns null both when nothing is stored and when no entry has this accountId. If ids
        // repeat, the first match wins.
        return loginDataList?.loginDataList?.firstOrNull { it.accountId ==accountId }
    }

    override fun loadLoginDataList(): LoginDataList? {
        val loginStr = securePreferences.getString("login_info", null)
        // A missing or blank string counts as no list. Malformed JSON makes decodeFromString throw
        // instead of returning null.
        return if (loginStr != null && loginStr.isNotBlank()) {
            Json.decodeFromString(LoginDataList.serializer(), loginStr)
        } else {
            null
        }
    }

    override fun saveLoginData(loginData: LoginDataList.LoginData) {
        val loginDataList = loadLoginDataList()

        // Replacing keeps list order. With stored accounts 1 and 2, saving account 2 overwrites
        // index 1, and saving account 3 appends to give 1, 2, 3.
        if (loginDataList != null) {
            //すでに存在するなら置き換え、存在しないなら追加
            val updatedList = loginDataList.loginDataList
                .indexOfFirst { it.accountId == loginData.accountId }.let { index ->
                    loginDataList.loginDataList.toMutableList()
                        .apply {
                            if (index != -1) {
                                set(index, loginData)
                            } else {
                                add(loginData)
                            }
                        }
                }

            val json = Json.encodeToString(LoginDataList.serializer(), LoginDataList(updatedList))
            CommonUtils.putStringPref("login_info", securePreferences, json)

        } else {
            // With no decodable list yet, the store starts over with this single entry.
            val json = Json.encodeToString(LoginDataList.serializer(), LoginDataList(listOf(loginData)))
            CommonUtils.putStringPref("login_info", securePreferences, json)
        }


    }

    override fun updateLoginData(name: String?, organization: String?, avatarUrl: String?) {
        // If no list is stored there is nothing to patch, so nothing is written.
        val loginDataList = loadLoginDataList() ?: return
        val updatedList = loginDataList.loginDataList.map { loginData ->
            if (loginData.accountId == getMyId()) {
                // A null argument keeps the existing field, so passing only a name leaves
                // organization and avatarUrl as they were.
                loginData.copy(
                    name = name ?: loginData.name,
                    organization = organization ?: loginData.organization,
                    avatarUrl = avatarUrl ?: loginData.avatarUrl,
                )
            } else {
                loginData
            }
        }
        val json = Json.encodeToString(LoginDataList.serializer(), LoginDataList(updatedList))
        CommonUtils.putStringPref("login_info", securePreferences, json)
    }

    override fun setAuthed(authed: Boolean) {
        // This flag goes to the plain sharedPreferences under "AUTHED", not to securePreferences.
        AppUtils.savePrefBoolean(this.sharedPreferences, "AUTHED", authed)
    }
}
