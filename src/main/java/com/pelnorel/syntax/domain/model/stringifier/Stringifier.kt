/*
 * Turns a parsed Token tree back into markup text. tokenToString picks an output form by the
 * runtime type of the token's value and recurses into nested token lists: info title and message,
 * task description, quoted text and quick reply label. Each child is stringified and joined with
 * no separator. Block tags read hiddenLineBreaks flags through newlineIfTrue to put back the
 * newlines around their opening and closing tags. Several branches use !! on hiddenLineBreaks,
 * timestamp or limitTime, so those must be set beforehand or a NullPointerException is thrown.
 */
package com.pelnorel.syntax.domain.model.stringifier

import com.pelnorel.syntax.domain.model.token.Emoticon
import com.pelnorel.syntax.domain.model.token.Task
import com.pelnorel.syntax.domain.model.token.Token

/**
 * Gives one newline for a set flag and nothing otherwise, so each hiddenLineBreaks flag adds
 * exactly one "\n" at its position; for example hasBeforeOpening true turns "[code]" into
 * "\n[code]".
 */
fun newlineIfTrue(x: Boolean): String = if (x) "\n" else ""

// Matches on the numeric value; UNKNOWN and unlisted values give an empty string.
private fun Emoticon.Value.emoticonToString(): String =
    when (this.value) {
        Emoticon.Value.UNKNOWN.value -> ""
        // A when branch is taken on the first equal value, so if two entries shared a value only
        // the earlier branch could ever match.
        Emoticon.Value.SMILE.value -> ":)"
        Emoticon.Value.SAD.value -> ":("
        Emoticon.Value.MORE_SMILE.value -> ":D"
        Emoticon.Value.LUCKY.value -> "8-)"
        Emoticon.Value.SURPRISE.value -> ":o"
        Emoticon.Value.WINK.value -> ";)"
        Emoticon.Value.TEARS.value -> ";("
        Emoticon.Value.SWEAT.value -> "(sweat)"
        Emoticon.Value.MUMU.value -> ":|"
        Emoticon.Value.KISS.value -> ":*"
        Emoticon.Value.TONGUEOUT.value -> ":p"
        Emoticon.Value.BLUSH.value -> "(blush)"
        Emoticon.Value.WONDER.value -> ":^)"
        Emoticon.Value.SNOOZE.value -> "|-)"
        Emoticon.Value.LOVE.value -> "(inlove)"
        Emoticon.Value.GRIN.value -> "]:)"
        Emoticon.Value.TALK.value -> "(talk)"
        Emoticon.Value.YAWN.value -> "(yawn)"
        Emoticon.Value.PUKE.value -> "(puke)"
        Emoticon.Value.IKEMEN.value -> "(emo)"
        Emoticon.Value.OTAKU.value -> "8-|"
        Emoticon.Value.NINMARI.value -> ":#)"
        Emoticon.Value.NOD.value -> "(nod)"
        Emoticon.Value.SHAKE.value -> "(shake)"
        Emoticon.Value.WRY_SMILE.value -> "(^^;)"
        Emoticon.Value.WHEW.value -> "(whew)"
        Emoticon.Value.CLAP.value -> "(clap)"
        Emoticon.Value.BOW.value -> "(bow)"
        Emoticon.Value.ROGER.value -> "(roger)"
        Emoticon.Value.MUSCLE.value -> "(flex)"
        Emoticon.Value.DANCE.value -> "(dance)"
        Emoticon.Value.KOMANECHI.value -> "(:/)"
        Emoticon.Value.DEVIL.value -> "(devil)"
        Emoticon.Value.STAR.value -> "(*)"
        Emoticon.Value.HEART.value -> "(h)"
        Emoticon.Value.FLOWER.value -> "(F)"
        Emoticon.Value.CRACKER.value -> "(cracker)"
        Emoticon.Value.CAKE.value -> "(^)"
        Emoticon.Value.COFFEE.value -> "(coffee)"
        Emoticon.Value.BEER.value -> "(beer)"
        Emoticon.Value.HANDSHAKE.value -> "(handshake)"
        Emoticon.Value.YES.value -> "(y)"
        Emoticon.Value.EC14.value -> "(ec14)"
        Emoticon.Value.GOGO.value -> "(gogo)"
        Emoticon.Value.THINK.value -> "(think)"
        Emoticon.Value.PLEASE.value -> "(please)"
        Emoticon.Value.ANGER.value -> "(anger)"
        Emoticon.Value.QUICK.value -> "(quick)"
        Emoticon.Value.EAT.value -> "(eat)"
        Emoticon.Value.LIGHTBULB.value -> "(lightbulb)"
        else -> ""
    }

/**
 * Builds the URL from fqdn and linkCode with a fixed "/g/" path and https scheme; nothing is
 * escaped.
 */
fun Token.Value.InvitationLink.invitationLinkToString(): String =
    "https://${this.value.fqdn}/g/${this.value.linkCode}"

/**
 * The id goes in the path and type goes in a query parameter, so the result always ends in
 * "?type=" followed by the type.
 */
fun Token.Value.LiveLink.liveLinkToString(): String =
    "https://${this.value.fqdn}/live/${this.value.id}?type=${this.value.type}"

/**
 * Room and message ids are joined by a hyphen inside the fragment; roomId 12 and messageId 34 give
 * "#!rid12-34".
 */
fun Token.Value.MessageLink.messageLinkToString(): String =
    "https://${this.value.fqdn}/#!rid${this.value.roomId}-${this.value.messageId}"

/**
 * hiddenLineBreaks must be non-null here, unlike the label, which may be an empty list and then
 * gives "[quickreply][/quickreply]" plus any flagged newlines.
 */
fun Token.Value.QuickReply.quickReplyToString(): String =
    this.value.hiddenLineBreaks!!.let {
        // Label tokens go through tokenToString again, so nested tags and emoticons inside the
        // label are written out as well.
        val buttonLabel = this.value.buttonLabel.map { it.tokenToString() }.joinToString(separator = "")
        "${newlineIfTrue(it.hasBeforeOpening)}[quickreply]${newlineIfTrue(it.hasAfterOpening)}${buttonLabel}${newlineIfTrue(it.hasBeforeClosing)}[/quickreply]${newlineIfTrue(it.hasAfterClosing)}"
    }

/**
 * Same fragment form as the message link but without the "-messageId" part.
 */
fun Token.Value.RoomLink.roomLinkToString(): String =
    "https://${this.value.fqdn}/#!rid${this.value.roomId}"

/**
 * Any status other than OPEN or DONE gives an empty string, so the task tag then carries a bare
 * "st=".
 */
private fun Task.Status.taskStatusToString(): String =
    if (this == Task.Status.OPEN) "open" else if (this == Task.Status.DONE) "done" else ""

/**
 * Same pattern as the status: an unlisted limit type leaves "ltype=" with no value.
 */
private fun Task.LimitType.taskLimitTypeToString(): String =
    if (this == Task.LimitType.NONE) "none" else if (this == Task.LimitType.DATE) "date" else if (this == Task.LimitType.TIME) "time" else ""

/**
 * Main entry point: the when covers the null value and each value subtype, and nested tokens come
 * back here through the map calls in the Info, Task, MessageQuote and QuickReply paths.
 */
fun Token.tokenToString(): String =
    when (this.value) {
        // A token with no value adds nothing to the output; LogicalLineBreak below is also written
        // as an empty string.
        null -> ""
        is Token.Value.TokenDepthLimitOver -> this.value.value.text
        is Token.Value.Deleted -> "[deleted]"
        is Token.Value.LogicalLineBreak -> ""
        is Token.Value.Text -> this.value.value
        is Token.Value.Date -> "[date:${this.value.value.timestamp!!}]"
        is Token.Value.Download ->
            this.value.value.hiddenLineBreaks!!.let {
                "${newlineIfTrue(it.hasBeforeOpening)}[download:${this.value.value.fileId}]${newlineIfTrue(it.hasAfterOpening)}${this.value.value.description}${newlineIfTrue(it.hasBeforeClosing)}[/download]${newlineIfTrue(it.hasAfterClosing)}"
            }
        is Token.Value.Dtext -> "[dtext:${this.value.value.key}]"
        is Token.Value.Live ->
            this.value.value.hiddenLineBreaks!!.let {
                "${newlineIfTrue(it.hasBefore)}[live id=${this.value.value.id} rid=${this.value.value.roomId}]${newlineIfTrue(it.hasAfter)}"
            }
        is Token.Value.LiveLink -> this.value.liveLinkToString()
        is Token.Value.MessageLink -> this.value.messageLinkToString()
        is Token.Value.RoomLink -> this.value.roomLinkToString()
        is Token.Value.InvitationLink -> this.value.invitationLinkToString()
        is Token.Value.Preview ->
            this.value.value.hiddenLineBreaks!!.let {
                "${newlineIfTrue(it.hasBefore)}[preview id=${this.value.value.id} ht=${this.value.value.height}]${newlineIfTrue(it.hasAfter)}"
            }
        is Token.Value.Reply ->
            this.value.value.let {
                "[rp aid=${it.toUserId} to=${it.toRoomId}-${it.toMessageId}]"
            }
        is Token.Value.To -> "[To:${this.value.value.toUserId}]"
        is Token.Value.ToAll -> "[toall]"
        is Token.Value.Hr ->
            this.value.value.hiddenLineBreaks!!.let {
                "${newlineIfTrue(it.hasBefore)}[hr]${newlineIfTrue(it.hasAfter)}"
            }
        is Token.Value.Code ->
            this.value.value.hiddenLineBreaks!!.let {
                "${newlineIfTrue(it.hasBeforeOpening)}[code]${newlineIfTrue(it.hasAfterOpening)}${this.value.value.text}${newlineIfTrue(it.hasBeforeClosing)}[/code]${newlineIfTrue(it.hasAfterClosing)}"
            }
        is Token.Value.PersonalName -> "[pname:${this.value.value.userId}]"
        is Token.Value.PersonalIcon -> "[picon:${this.value.value.userId}]"
        is Token.Value.PersonalIconName -> "[piconname:${this.value.value.userId}]"
        is Token.Value.ExternalLink -> this.value.value.url
        is Token.Value.TaggedExternalLink -> "[url]${this.value.value.url}[/url]"
        is Token.Value.TelephoneNumber -> this.value.value.prefix + this.value.value.number
        is Token.Value.MailAddress -> this.value.value.prefix + this.value.value.address
        is Token.Value.Info ->
            this.value.value.let { info ->
                val title =
                    if (info.title != null) {
                        // The title is written only when present; a null title adds nothing, not
                        // an empty "[title][/title]".
                        info.title.let { title ->
                            val tokens =
                                title.tokens
                                    .map {
                                        it.tokenToString()
                                    }.joinToString(separator = "")
                            // The title has its own hiddenLineBreaks, separate from the info
                            // block's flags, so newlines around [title] and around [info] are
                            // restored independently.
                            title.hiddenLineBreaks!!.let {
                                "${newlineIfTrue(it.hasBeforeOpening)}[title]${newlineIfTrue(it.hasAfterOpening)}${tokens}${newlineIfTrue(it.hasBeforeClosing)}[/title]${newlineIfTrue(it.hasAfterClosing)}"
                            }
                        }
                    } else {
                        ""
                    }
                // Message tokens follow the title directly inside [info], with no separator
                // between them.
                val tokens =
                    info.message
                        .map {
                            it.tokenToString()
                        }.joinToString(separator = "")
                info.hiddenLineBreaks!!.let {
                    "${newlineIfTrue(it.hasBeforeOpening)}[info]${newlineIfTrue(it.hasAfterOpening)}" + title + tokens + "${newlineIfTrue(it.hasBeforeClosing)}[/info]${newlineIfTrue(it.hasAfterClosing)}"
                }
            }
        is Token.Value.Task ->
            this.value.value.let { task ->
                val aid =
                    task.assigneeUserIds.joinToString(",").let {
                        "aid=$it"
                    }
                // Each attribute is prefixed on its own, and the four are later joined by single
                // spaces inside the opening tag.
                val st =
                    task.status.taskStatusToString().let {
                        "st=$it"
                    }
                // limitTime must be non-null even when the limit type is NONE, or this line
                // throws.
                val limitTime =
                    task.limitTime!!.toString().let {
                        "lt=$it"
                    }
                val limitType =
                    task.limitType.taskLimitTypeToString().let {
                        "ltype=$it"
                    }
                // The description is rebuilt from its tokens the same way as other nested content.
                val descriptionTokens = task.description.map { it.tokenToString() }.joinToString(separator = "")
                // With assignees 1 and 2, status OPEN, a limitTime printing as 0 and type NONE,
                // the tag is "[task aid=1,2 st=open lt=0 ltype=none]"; no assignees gives "aid=".
                task.hiddenLineBreaks!!.let {
                    "${newlineIfTrue(it.hasBeforeOpening)}[task $aid $st $limitTime $limitType]${newlineIfTrue(it.hasAfterOpening)}${descriptionTokens}${newlineIfTrue(it.hasBeforeClosing)}[/task]${newlineIfTrue(it.hasAfterClosing)}"
                }
            }
        is Token.Value.MessageQuote ->
            this.value.value.let { messageQuote ->
                val hiddenLineBreaks = messageQuote.hiddenLineBreaks!!
                // With no timestamp, the whole " time=..." attribute is left out rather than
                // printed empty. The leading space comes from this string, so header has no
                // trailing blank when it is absent.
                val t =
                    messageQuote.timestamp?.toLong()?.let { timestamp ->
                        " time=$timestamp"
                    } ?: ""
                // With fromUserId 5 and timestamp 100 this is "[qtmeta aid=5 time=100]"; with no
                // timestamp it is "[qtmeta aid=5]".
                val header = "[qtmeta aid=${messageQuote.fromUserId}$t]"
                // Quoted tokens are stringified recursively, so quotes nested inside quotes are
                // written out in full.
                val quotedText =
                    messageQuote.quotedTokens
                        .map {
                            it.tokenToString()
                        }.joinToString(separator = "")
                // The header sits right after [qt], before any after-opening newline, so that
                // flag's newline comes after the qtmeta tag and not between [qt] and it.
                hiddenLineBreaks.let {
                    "${newlineIfTrue(it.hasBeforeOpening)}[qt]${header}${newlineIfTrue(it.hasAfterOpening)}${quotedText}${newlineIfTrue(it.hasBeforeClosing)}[/qt]${newlineIfTrue(it.hasAfterClosing)}"
                }
            }
        is Token.Value.QuickReply -> this.value.quickReplyToString()
        is Token.Value.Emoticon -> this.value.value.value.emoticonToString()
    }
