/*
 * Builds a domain User from a server response. Each missing text field defaults to an empty
 * string, missing numbers default to 0, and hasDirectChat defaults to false. Avatar and cover
 * image names are joined to base URLs from ServerSetting. Users marked terminated, and users with
 * neither a name nor a pelnorelId, are then flagged as terminated and not contacted. Finally the
 * resulting id-to-group pair is written into the shared User.groupIds map.
 */
package com.pelnorel.android.shard.model.mapper

import com.pelnorel.android.core.ServerSetting
import android.content.Context
import com.pelnorel.android.domain.model.User
import com.pelnorel.android.repository.datasource.user.UserResponse
import com.pelnorel.android.shard.BuildConfigProviderImpl
import jp.ecstudio.chatworkandroid.R

class UserMapperImpl(private val context: Context, private val buildConfigProvider: BuildConfigProviderImpl) : UserMapper {
    override fun toUser(userResponse: UserResponse, isContacted: Boolean): User {
        // A response without a user id maps to User.empty, and in that case nothing is written to
        // groupIds.
        val id = userResponse.userId ?: return User.empty
        return User().apply {
            userId = id
            this.isContacted = isContacted
            groupId = userResponse.groupId ?: 0
            mention = userResponse.mention ?: 0
            name = userResponse.name.orEmpty()
            nickname = userResponse.nickname.orEmpty()
            organization = userResponse.organization.orEmpty()
            department = userResponse.department.orEmpty()
            title = userResponse.title.orEmpty()
            avatarImage = userResponse.avatarImage.orEmpty()
            // Left empty when avatarImage is null. Otherwise the image name is appended to the
            // avatar base URL from ServerSetting.
            avatarUrl = userResponse.avatarImage?.let { ServerSetting.url("https://appdata.messenger.example/avatar/") + it }.orEmpty()
            pelnorelId = userResponse.pelnorelId.orEmpty()
            url = userResponse.url.orEmpty()
            address = userResponse.address.orEmpty()
            introduction = userResponse.introduction.orEmpty()
            mail = userResponse.mail.orEmpty()
            officeTel = userResponse.officeTel.orEmpty()
            extensionTel = userResponse.extensionTel.orEmpty()
            cellularTel = userResponse.cellularTel.orEmpty()
            twitterId = userResponse.twitterId.orEmpty()
            facebookId = userResponse.facebookId.orEmpty()
            skypeId = userResponse.skypeId.orEmpty()
            coverImage = userResponse.coverImage.orEmpty()
            coverUrl = userResponse.coverImage?.let { ServerSetting.url("https://appdata.messenger.example/cover/") + it }.orEmpty()
            hasDirectChat = userResponse.hasDirectChat ?: false
            // Termination is checked first, so a terminated user with a blank name keeps its id
            // and group and is not renamed.
            when {
                userResponse.isTerminated == true -> {
                    isTerminated = true
                    this.isContacted = false
                }

                // With neither name nor pelnorel id the user is shown as deleted, with id and
                // group reset to 0.
                name.isBlank() && pelnorelId.isBlank() -> {
                    userId = 0
                    groupId = 0
                    avatarUrl = "file:///android_asset/img/ico_avatar_not_found.png"
                    name = context.getString(R.string.deleted_user)
                    nickname = context.getString(R.string.deleted_user)
                    isTerminated = true
                    this.isContacted = false
                }
            }
            // This runs after the when block, so the stored pair reflects any reset. A user shown
            // as deleted is recorded as 0 mapped to 0.
            User.groupIds.value.put(userId, groupId)
        }
    }
}
