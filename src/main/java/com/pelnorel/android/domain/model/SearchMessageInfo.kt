/*
 * Pairs a message map with a list of limited messages that may be null.
 */
package com.pelnorel.android.domain.model

data class SearchMessageInfo(val messages: MessageMap, val limitedMessageList: List<LimitedMessage>?)
