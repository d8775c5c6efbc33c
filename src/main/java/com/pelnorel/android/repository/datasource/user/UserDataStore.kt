/*
 * Defines storage access for the user record, keyed by string IDs and by pelnorelId. Lookups
 * return null when nothing matches, and list queries return ArrayLists. Partial updates pass
 * ContentValues, a column-to-value map, applied to one ID or to a collection of IDs. The keyword
 * and mention queries take ID lists to exclude or include, along with flags for direct chat,
 * splitting and an offset.
 */
package com.pelnorel.android.repository.datasource.user

import android.content.ContentValues
import com.pelnorel.android.datasource.local.db.updateById
import com.pelnorel.android.repository.datasource.user.User

interface UserDataStore {
    fun add(user: User)
    fun addAll(users: ArrayList<User>)
    fun clear()
    fun containsId(userId: String?): Boolean
    fun containsPelnorelId(pelnorelId: String?): Boolean
    fun count(): Long
    fun getById(id: String): User?
    fun getByIds(ids: Collection<String>): ArrayList<User>
    fun getByPelnorelId(pelnorelId: String): User?
    fun getDefaultUsers(exclude: List<Long>): ArrayList<User>
    fun getHasNotDirectChats(): ArrayList<User>
    fun getKeywordUsers(
        originalQuery: String,
        excludeIds: List<Long>,
        includeIds: List<Long>,
        hasDirectChat: Boolean
    ): ArrayList<User>
    fun getMentionUsers(
        withIds: List<Long>,
        isSplit: Boolean,
        offset: Long
    ): ArrayList<User>
    fun removeAllByIds(ids: ArrayList<String>)
    fun updateAllByIds(values: ContentValues, ids: Collection<String>)
    fun updateById(id: String, values: ContentValues)
}
