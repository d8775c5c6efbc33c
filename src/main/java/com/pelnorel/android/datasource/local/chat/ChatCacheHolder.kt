/*
 * Names the memory cache used for chats, keyed by chatId in ChatDataSourceMemoryCacheImpl.
 */
package com.pelnorel.android.datasource.local.chat

import com.pelnorel.android.datasource.local.common.MemoryCacheHolder
import com.pelnorel.android.repository.datasource.chat.ChatDataSource

class ChatCacheHolder: MemoryCacheHolder<String, ChatDataSource.Chat>()
