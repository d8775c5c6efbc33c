/*
 * Pairs a MessageMap of chats with an optional LimitedMessage list.
 */
package com.pelnorel.android.domain.model

data class ChatList(val chats: MessageMap, val limitedMessageList: List<LimitedMessage>?)
