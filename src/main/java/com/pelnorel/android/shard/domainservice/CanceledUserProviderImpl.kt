/*
 * Supplies the User shown for a terminated account. The companion object lazily builds one User
 * with zero IDs, a bundled avatar asset and the terminated flag. createCanceledUser sets that
 * object's name and nickname to the localized deleted-user string and returns it.
 */
package com.pelnorel.android.shard.domainservice

import com.pelnorel.android.domain.model.User
import com.pelnorel.android.repository.datasource.user.CanceledUserProvider
import com.pelnorel.android.shard.application.resource.ResourceProvider
import jp.ecstudio.chatworkandroid.R

class CanceledUserProviderImpl(
    private val resourceProvider: ResourceProvider
) : CanceledUserProvider {

    fun createCanceledUser(): User {
        val deletedUserName = resourceProvider.getString(R.string.deleted_user)
        // Because apply returns its receiver, every call hands back the same lazily built instance
        // and renames it in place.
        return canceledUser.value.apply {
            name = deletedUserName
            nickname = deletedUserName
        }
    }

    companion object {
        private val canceledUser = lazy {
            User().apply {
                userId = 0L
                groupId = 0L
                avatarUrl = "file:///android_asset/img/ico_avatar_not_found.png"
                isTerminated = true
            }
        }
    }
}
