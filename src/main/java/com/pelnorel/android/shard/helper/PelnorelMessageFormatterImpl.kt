/*
 * Builds and rewrites message markup whose tag names come from string resources.
 */
package com.pelnorel.android.shard.helper

import android.content.Context
import jp.ecstudio.chatworkandroid.R

class PelnorelMessageFormatterImpl(
    private val context: Context
) : PelnorelMessageFormatter {
    companion object

    /**
     * For a quote tag Q, aid 1, time 2 and message hi, this gives "[Q aid=1 time=2]hi[/Q]" plus a
     * newline.
     */
    fun formatQuote(aid: Long, time: Long, message: String): String {
        val tag = context.getString(R.string.chatsend_quote)
        return "[${tag} aid=${aid} time=${time}]$message[/${tag}]\n"
    }

    /**
     * Rewrites the resource quote and reply tags into short forms, so "[Q aid=1 time=2]hi[/Q]"
     * becomes "[qt][qtmeta aid=1 time=2]hi[/qt]"; blank input gives "".
     */
    fun formatReply(message: String): String {
        if (message.isBlank()) return ""

        val replyTag = context.getString(R.string.chatsend_reply)
        val quoteTag = context.getString(R.string.chatsend_quote)

        return message.replace("[${quoteTag} aid=", "[qt][qtmeta aid=")
            .replace("[/${quoteTag}]", "[/qt]")
            .replace("[${replyTag} aid=", "[rp aid=")
    }
}
