package com.pelnorel.android.domain.directchat

import com.pelnorel.android.repository.datasource.account.AccountData

interface NeedDirectChatGuideMessageUseCase {
    /**
     * The signed-in account's stored data, whose needMentionGuide tells whether the guide shows;
     * null when no account row exists.
     */
    fun executeFirstOrNull(): AccountData?
}
