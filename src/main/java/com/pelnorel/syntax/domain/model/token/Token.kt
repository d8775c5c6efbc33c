/*
 * Models one token as a protobuf message whose payload is at most one of many alternatives, each
 * held by a subclass of the sealed Value one-of. The encoded size is worked out lazily by matching
 * the set alternative to its field number and payload size, then adding the size of every unknown
 * field carried with the token. A Value subclass only wraps its payload. The branch in the sizing
 * when is the only place in this file that ties a subclass to its field number, so a new
 * alternative also needs a branch there. The payload types are sibling message classes in this
 * package, such as To, ToAll and TokenDepthLimitOver.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Message
import pbandk.Sizer
import pbandk.UnknownField

/**
 * value is null when no alternative is set, and unknownFields maps a field number to the unknown
 * data held for it.
 */
data class Token(
    val value: Token.Value<*>? = null,
    val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message<Token> {
    /**
     * Computed on the first read of protoSize and then reused. Because it is a body property, it
     * is left out of the data class's equals, hashCode and copy, so a copy with other values gets
     * its own fresh size.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        // Field numbers 1 to 15 give a one-byte key and 16 to 30 give a two-byte key. Number
        // 10001, shifted left three bits to 80008, needs a three-byte varint key. Field number 20
        // has no branch.
        var protoSize = 0
        // Tag number of the set one-of field plus the size of its payload
        when (value) {
            is Token.Value.Text -> protoSize += Sizer.tagSize(1) + Sizer.stringSize(value.value)
            is Token.Value.Emoticon -> protoSize += Sizer.tagSize(2) + Sizer.messageSize(value.value)
            is Token.Value.Date -> protoSize += Sizer.tagSize(3) + Sizer.messageSize(value.value)
            is Token.Value.Deleted -> protoSize += Sizer.tagSize(4) + Sizer.messageSize(value.value)
            is Token.Value.Download -> protoSize += Sizer.tagSize(5) + Sizer.messageSize(value.value)
            is Token.Value.Dtext -> protoSize += Sizer.tagSize(6) + Sizer.messageSize(value.value)
            is Token.Value.Live -> protoSize += Sizer.tagSize(7) + Sizer.messageSize(value.value)
            is Token.Value.MessageLink -> protoSize += Sizer.tagSize(8) + Sizer.messageSize(value.value)
            is Token.Value.RoomLink -> protoSize += Sizer.tagSize(9) + Sizer.messageSize(value.value)
            is Token.Value.Preview -> protoSize += Sizer.tagSize(10) + Sizer.messageSize(value.value)
            is Token.Value.Reply -> protoSize += Sizer.tagSize(11) + Sizer.messageSize(value.value)
            is Token.Value.To -> protoSize += Sizer.tagSize(12) + Sizer.messageSize(value.value)
            is Token.Value.PersonalName -> protoSize += Sizer.tagSize(13) + Sizer.messageSize(value.value)
            is Token.Value.PersonalIcon -> protoSize += Sizer.tagSize(14) + Sizer.messageSize(value.value)
            is Token.Value.PersonalIconName -> protoSize += Sizer.tagSize(15) + Sizer.messageSize(value.value)
            is Token.Value.Hr -> protoSize += Sizer.tagSize(16) + Sizer.messageSize(value.value)
            is Token.Value.Info -> protoSize += Sizer.tagSize(17) + Sizer.messageSize(value.value)
            is Token.Value.Code -> protoSize += Sizer.tagSize(18) + Sizer.messageSize(value.value)
            is Token.Value.Task -> protoSize += Sizer.tagSize(19) + Sizer.messageSize(value.value)
            is Token.Value.MessageQuote -> protoSize += Sizer.tagSize(21) + Sizer.messageSize(value.value)
            is Token.Value.ExternalLink -> protoSize += Sizer.tagSize(22) + Sizer.messageSize(value.value)
            is Token.Value.TelephoneNumber -> protoSize += Sizer.tagSize(23) + Sizer.messageSize(value.value)
            is Token.Value.MailAddress -> protoSize += Sizer.tagSize(24) + Sizer.messageSize(value.value)
            is Token.Value.QuickReply -> protoSize += Sizer.tagSize(25) + Sizer.messageSize(value.value)
            is Token.Value.ToAll -> protoSize += Sizer.tagSize(26) + Sizer.messageSize(value.value)
            is Token.Value.InvitationLink -> protoSize += Sizer.tagSize(27) + Sizer.messageSize(value.value)
            is Token.Value.LiveLink -> protoSize += Sizer.tagSize(28) + Sizer.messageSize(value.value)
            is Token.Value.TaggedExternalLink -> protoSize += Sizer.tagSize(29) + Sizer.messageSize(value.value)
            is Token.Value.LogicalLineBreak -> protoSize += Sizer.tagSize(30) + Sizer.messageSize(value.value)
            is Token.Value.TokenDepthLimitOver -> protoSize += Sizer.tagSize(10001) + Sizer.messageSize(value.value)
            // An unset one-of adds nothing, so a Token with no value and no unknown fields has
            // size zero.
            null -> {}
        }
        // Unknown fields are counted whichever alternative is set, each by its own size.
        protoSize += unknownFields.entries.sumOf { it.value.size() }
        protoSize
    }

    /**
     * Delegates to the lazy value, so the sizing when runs at most once per instance.
     */
    override val protoSize: Int by protoSizeLazy

    /**
     * Each subclass wraps exactly one payload, and its type parameter fixes the payload type.
     * Which subclass is used decides the field number in the sizing code.
     */
    sealed class Value<V : Any>(value: V) : Message.OneOf<V>(value) {
        /**
         * The only alternative with a raw string rather than a message. Text("ab") costs one key
         * byte, one length byte and two bytes of UTF-8, four bytes in all.
         */
        class Text(value_: String) : Token.Value<String>(value_)
        class Emoticon(value_: com.pelnorel.syntax.domain.model.token.Emoticon) : Token.Value<com.pelnorel.syntax.domain.model.token.Emoticon>(value_)
        class Date(value_: com.pelnorel.syntax.domain.model.token.Date) : Token.Value<com.pelnorel.syntax.domain.model.token.Date>(value_)

        /** 削除済みメッセージ */
        class Deleted(value_: com.pelnorel.syntax.domain.model.token.Deleted) : Token.Value<com.pelnorel.syntax.domain.model.token.Deleted>(value_)

        /** 添付ファイル */
        class Download(value_: com.pelnorel.syntax.domain.model.token.Download) : Token.Value<com.pelnorel.syntax.domain.model.token.Download>(value_)

        /**
         * DText is named without its package because no nested class here is called DText, unlike
         * the other payload types.
         */
        class Dtext(value_: DText) : Token.Value<DText>(value_)
        class Live(value_: com.pelnorel.syntax.domain.model.token.Live) : Token.Value<com.pelnorel.syntax.domain.model.token.Live>(value_)
        class MessageLink(value_: com.pelnorel.syntax.domain.model.token.MessageLink) : Token.Value<com.pelnorel.syntax.domain.model.token.MessageLink>(value_)
        class RoomLink(value_: com.pelnorel.syntax.domain.model.token.RoomLink) : Token.Value<com.pelnorel.syntax.domain.model.token.RoomLink>(value_)
        class Preview(value_: com.pelnorel.syntax.domain.model.token.Preview) : Token.Value<com.pelnorel.syntax.domain.model.token.Preview>(value_)
        class Reply(value_: com.pelnorel.syntax.domain.model.token.Reply) : Token.Value<com.pelnorel.syntax.domain.model.token.Reply>(value_)

        /**
         * Inside Value, a bare To would mean this nested class itself, so the payload type must be
         * written with its full package. The same holds for every subclass that shares its
         * payload's name.
         */
        class To(value_: com.pelnorel.syntax.domain.model.token.To) : Token.Value<com.pelnorel.syntax.domain.model.token.To>(value_)

        class PersonalName(value_: com.pelnorel.syntax.domain.model.token.PersonalName) : Token.Value<com.pelnorel.syntax.domain.model.token.PersonalName>(value_)
        class PersonalIcon(value_: com.pelnorel.syntax.domain.model.token.PersonalIcon) : Token.Value<com.pelnorel.syntax.domain.model.token.PersonalIcon>(value_)

        class PersonalIconName(value_: com.pelnorel.syntax.domain.model.token.PersonalIconName) : Token.Value<com.pelnorel.syntax.domain.model.token.PersonalIconName>(value_)
        class Hr(value_: com.pelnorel.syntax.domain.model.token.Hr) : Token.Value<com.pelnorel.syntax.domain.model.token.Hr>(value_)
        class Info(value_: com.pelnorel.syntax.domain.model.token.Info) : Token.Value<com.pelnorel.syntax.domain.model.token.Info>(value_)
        class Code(value_: com.pelnorel.syntax.domain.model.token.Code) : Token.Value<com.pelnorel.syntax.domain.model.token.Code>(value_)
        class Task(value_: com.pelnorel.syntax.domain.model.token.Task) : Token.Value<com.pelnorel.syntax.domain.model.token.Task>(value_)
        class MessageQuote(value_: com.pelnorel.syntax.domain.model.token.MessageQuote) : Token.Value<com.pelnorel.syntax.domain.model.token.MessageQuote>(value_)
        class ExternalLink(value_: com.pelnorel.syntax.domain.model.token.ExternalLink) : Token.Value<com.pelnorel.syntax.domain.model.token.ExternalLink>(value_)

        /** 電話番号 */
        class TelephoneNumber(value_: com.pelnorel.syntax.domain.model.token.TelephoneNumber) : Token.Value<com.pelnorel.syntax.domain.model.token.TelephoneNumber>(value_)

        /** メールアドレス */
        class MailAddress(value_: com.pelnorel.syntax.domain.model.token.MailAddress) : Token.Value<com.pelnorel.syntax.domain.model.token.MailAddress>(value_)
        class QuickReply(value_: com.pelnorel.syntax.domain.model.token.QuickReply) : Token.Value<com.pelnorel.syntax.domain.model.token.QuickReply>(value_)

        /** All 宛てメンション */
        class ToAll(value_: com.pelnorel.syntax.domain.model.token.ToAll) : Token.Value<com.pelnorel.syntax.domain.model.token.ToAll>(value_)

        /** 招待リンク */
        class InvitationLink(value_: com.pelnorel.syntax.domain.model.token.InvitationLink) : Token.Value<com.pelnorel.syntax.domain.model.token.InvitationLink>(value_)

        class LiveLink(value_: com.pelnorel.syntax.domain.model.token.LiveLink) : Token.Value<com.pelnorel.syntax.domain.model.token.LiveLink>(value_)

        /** 外部リンク */
        class TaggedExternalLink(value_: com.pelnorel.syntax.domain.model.token.TaggedExternalLink) : Token.Value<com.pelnorel.syntax.domain.model.token.TaggedExternalLink>(value_)

        class LogicalLineBreak(value_: com.pelnorel.syntax.domain.model.token.LogicalLineBreak) : Token.Value<com.pelnorel.syntax.domain.model.token.LogicalLineBreak>(value_)

        /** トークン深度が深いエラー */
        class TokenDepthLimitOver(value_: com.pelnorel.syntax.domain.model.token.TokenDepthLimitOver) : Token.Value<com.pelnorel.syntax.domain.model.token.TokenDepthLimitOver>(value_)
    }
    companion object {
        /**
         * Lazily built Token with no value set and no unknown fields.
         */
        private val defaultInstance = lazy { Token() }
    }
}
