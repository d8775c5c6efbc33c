/*
 * Holds one chat message's id, text, sender and room, finds the account ids mentioned in its text,
 * and turns it into ContentValues for a database row. parseMentionedIds strips code blocks, then
 * hands each tag pattern to collectIds, which adds numeric ids to the shared accountIds set.
 * Nothing here clears that set, so repeated calls add to earlier results. toContentValues stores
 * the set as a JSON array, and parseAccountIds reads such an array back.
 */
package com.pelnorel.android.shard.model

import android.content.ContentValues
import com.google.re2j.Matcher
import com.google.re2j.Pattern
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

abstract class Message {
    var messageId = ""
    var message = ""
    var accountId = 0L
    var roomId = 0L

    var accountIds = hashSetOf<Long>()

    open fun parseMentionedIds(): HashSet<Long> {
        // Mentions inside code blocks are ignored
        val text = codeBlockPattern.matcher(message).replaceAll("")
        // For example, "[To:12] hi [code][To:34][/code]" yields {12}, because the code block was
        // removed first.
        collectIds(toPattern.matcher(text), "")
        collectIds(piconPattern.matcher(text), "")
        collectIds(pnamePattern.matcher(text), "")
        collectIds(piconNamePattern.matcher(text), "")
        // The aid form carries several ids in one match, so it is split on commas.
        collectIds(aidPattern.matcher(text), ",")
        return accountIds
    }

    fun collectIds(matcher: Matcher, delimiter: String) {
        // An empty delimiter means one id per match, and blank groups are skipped.
        if (delimiter.isEmpty()) {
            while (matcher.find()) {
                matcher.group(1)?.takeUnless { it.isBlank() }?.let {
                    try {
                        accountIds.add(it.toLong())
                    } catch (e: NumberFormatException) {
                        // ids that are not numbers are skipped
                    }
                }
            }
        } else {
            while (matcher.find()) {
                // "aid=1,,2" splits into "1", "" and "2". The empty piece fails toLong and is
                // skipped.
                matcher.group(1)?.split(delimiter)?.forEach {
                    try {
                        accountIds.add(it.toLong())
                    } catch (e: NumberFormatException) {
                        // ids that are not numbers are skipped
                    }
                }
            }
        }
    }

    open fun toContentValues(): ContentValues = ContentValues().apply {
        put("_id", messageId)
        put("roomId", roomId)
        put("message", message)
        put("accountId", accountId)
        // The pre-parsed and converted columns start reset for each new row.
        put("preParsed", 0)
        put("preParsedMessage", "")
        // For example, ids {1, 2} are stored as "[1,2]".
        put("accountIds", Json.encodeToString(accountIds))
        put("converted", 0)
        put("convertedMessage", "")
    }

    override fun toString(): String {
        return "Message{" +
            "id='$messageId'" +
            ", message='$message'" +
            ", accountId=$accountId" +
            ", roomId=$roomId" +
            ", accountIds=$accountIds}"
    }

    companion object {
        private val toPattern = Pattern.compile("\\[To:(\\d+)\\]")
        private val piconPattern = Pattern.compile("\\[picon:(\\d+)\\]")
        private val pnamePattern = Pattern.compile("\\[pname:(\\d+)\\]")
        private val piconNamePattern = Pattern.compile("\\[piconname:(\\d+)\\]")
        private val aidPattern = Pattern.compile("aid=([\\d,]+)")
        private val codeBlockPattern = Pattern.compile("\\[code.*?\\][\\s\\S]*?\\[\\/code\\]")

        @JvmStatic
        fun parseAccountIds(json: String): HashSet<Long> = Json.parseToJsonElement(json).jsonArray.map { it.jsonPrimitive.content.toLong() }.toHashSet()
    }
}
