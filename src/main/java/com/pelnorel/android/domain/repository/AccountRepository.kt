/*
 * Account and login data access. Suspend calls that create or check a PelnorelId return Results.
 * Login data, the authed flag, the group id and the own id are read and written synchronously.
 */
package com.pelnorel.android.domain.repository

import com.pelnorel.android.domain.model.LoginDataList
import com.pelnorel.android.domain.model.PelnorelId

interface AccountRepository {
    suspend fun createPelnorelId(): Result<PelnorelId>
    suspend fun existPelnorelId(pelnorelId: PelnorelId): Result<Boolean>
    fun findLoginData(accountId: Long): LoginDataList.LoginData?
    val groupId: Long
    fun loadLoginDataList(): LoginDataList?
    fun getMyId(): Long
    fun saveLoginData(loginData: LoginDataList.LoginData)
    fun setAuthed(authed: Boolean)
    fun updateLoginData(name: String?, organization: String?, avatarUrl: String?)
}
