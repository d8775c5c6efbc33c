package com.pelnorel.android.repository.datasource.user

class UserMapper {
    companion object {
        fun toEntity(user: com.pelnorel.android.domain.model.User) = User(
            userId = user.userId,
            groupId = user.groupId,
            mention = user.mention,
            name = user.name,
            nickname = user.nickname,
            organization = user.organization,
            department = user.department,
            title = user.title,
            avatarImage = user.avatarImage,
            avatarUrl = user.avatarUrl,
            coverImage = user.coverImage,
            coverUrl = user.coverUrl,
            twitterId = user.twitterId,
            facebookId = user.facebookId,
            skypeId = user.skypeId,
            address = user.address,
            url = user.url,
            pelnorelId = user.pelnorelId,
            introduction = user.introduction,
            mail = user.mail,
            officeTel = user.officeTel,
            extensionTel = user.extensionTel,
            cellularTel = user.cellularTel,
            isTerminated = user.isTerminated,
            isContacted = user.isContacted,
            hasDirectChat = user.hasDirectChat
        )

        /**
         * Mirrors toEntity exactly, so converting a user to the other type and back yields equal
         * field values.
         */
        fun toDomain(user: User) = com.pelnorel.android.domain.model.User(
            userId = user.userId,
            groupId = user.groupId,
            mention = user.mention,
            name = user.name,
            nickname = user.nickname,
            organization = user.organization,
            department = user.department,
            title = user.title,
            avatarImage = user.avatarImage,
            avatarUrl = user.avatarUrl,
            coverImage = user.coverImage,
            coverUrl = user.coverUrl,
            twitterId = user.twitterId,
            facebookId = user.facebookId,
            skypeId = user.skypeId,
            address = user.address,
            url = user.url,
            pelnorelId = user.pelnorelId,
            introduction = user.introduction,
            mail = user.mail,
            officeTel = user.officeTel,
            extensionTel = user.extensionTel,
            cellularTel = user.cellularTel,
            isTerminated = user.isTerminated,
            isContacted = user.isContacted,
            hasDirectChat = user.hasDirectChat
        )

    }
}
