/*
 * Base message that records which account IDs its body references. extractAccountIds strips code
 * blocks, then feeds each mention pattern to collectIds, which parses captured digits into
 * accountIds.
 */
package com.pelnorel.android.domain.model

import com.google.re2j.Matcher
import com.google.re2j.Pattern

abstract class Message {
    var messageId: String = ""
    var body: String = ""
    var accountId: Long = 0
    var roomId: Long = 0
    /**
     * Never cleared in this class, so repeated extraction adds to earlier results, and
     * extractAccountIds returns this same set instance.
     */
    var accountIds = hashSetOf<Long>()

    /**
     * With an empty divider, each match's first group is one ID; otherwise the group is split on
     * the divider and each piece is parsed separately.
     */
    fun collectIds(matcher: Matcher, divider: String) {
        var id: String? = null
        if (divider.isEmpty()) {
            while (matcher.find()) {
                matcher.group(1)
                    ?.takeIf { it.isNotBlank() }
                    ?.let { id = it }
                // Digit runs too long for a Long throw NumberFormatException and are dropped
                // instead of ending the scan.
                id?.let {
                    try {
                        it.toLong()
                    } catch (e: NumberFormatException) {
                        null
                    }
                }?.let {
                    accountIds.add(it)
                }
            }
        } else {
            while (matcher.find()) {
                val string = matcher.group(1) ?: continue
                // Example: "aid=12,34" adds 12 and 34; "aid=1,,2" yields an empty piece that fails
                // to parse and is skipped.
                string.split(divider).forEach { elem ->
                    try {
                        accountIds.add(elem.toLong())
                    } catch (e: NumberFormatException) {
                    }
                }
            }
        }
    }

    open fun extractAccountIds(): HashSet<Long> {
        fun extractCodeBlock(text: String): String {
            // [code] ～ [/code] の間の値の除去
            return codeBlockPattern.matcher(text).replaceAll("")
        }

        // Stripping code blocks first means "[To:5] [code][To:6][/code]" yields only 5.
        val noneCodeBlockBody: String = extractCodeBlock(body)
        collectIds(mentionToPattern.matcher(noneCodeBlockBody), "")
        collectIds(piconPattern.matcher(noneCodeBlockBody), "")
        collectIds(pnamePattern.matcher(noneCodeBlockBody), "")
        collectIds(piconNamePattern.matcher(noneCodeBlockBody), "")
        collectIds(aidPattern.matcher(noneCodeBlockBody), ",")
        return accountIds
    }

    override fun toString(): String {
        return "Message{" +
                "id='" + messageId + '\''.toString() +
                ", message='" + body + '\''.toString() +
                ", accountId=" + accountId +
                ", roomId=" + roomId +
                ", accountIds=" + accountIds +
                '}'.toString()
    }

    companion object {
        val mentionToPattern: Pattern =
            Pattern.compile("\\[To:(\\d+)\\]")

        val piconPattern: Pattern =
            Pattern.compile("\\[picon:(\\d+)\\]")

        val pnamePattern: Pattern =
            Pattern.compile("\\[pname:(\\d+)\\]")
        val piconNamePattern: Pattern =
            Pattern.compile("\\[piconname:(\\d+)\\]")

        val aidPattern: Pattern = Pattern.compile("aid=([\\d,]+)")

        val codeBlockPattern: Pattern =
            Pattern.compile("\\[code.*?\\][\\s\\S]*?\\[\\/code\\]")
    }
}
