/*
 * Protobuf message with an optional Title, a repeated list of Token messages as its body and
 * optional hidden line breaks, as fields 1 to 3; Title nests its own token list and line breaks as
 * fields 1 and 2.
 */
package com.pelnorel.syntax.domain.model.token

import pbandk.Sizer
import pbandk.UnknownField

data class Info(
    val title: Info.Title? = null,
    val message: List<Token> = emptyList(),
    val hiddenLineBreaks: HiddenLineBreaks? = null,
    val unknownFields: Map<Int, UnknownField> = emptyMap()
): pbandk.Message<Info> {
    override val protoSize by lazy {
        var protoSize = 0
        // A null title is omitted entirely, unlike an empty Title, which still adds its tag.
        if (title != null) protoSize += Sizer.tagSize(1) + Sizer.messageSize(title)
        // A repeated message field writes one tag per element, so two tokens cost 2 × tagSize(2)
        // plus both element sizes; an empty list adds nothing.
        if (message.isNotEmpty()) protoSize += (Sizer.tagSize(2) * message.size) + message.sumOf { Sizer.messageSize(it) }
        if (hiddenLineBreaks != null) protoSize += Sizer.tagSize(3) + Sizer.messageSize(hiddenLineBreaks)
        unknownFields.forEach { protoSize += it.value.size() }
        protoSize
    }
    data class Title(
        val tokens: List<Token> = emptyList(),
        val hiddenLineBreaks: HiddenLineBreaks? = null,
        val unknownFields: Map<Int, UnknownField> = emptyMap()
    ): pbandk.Message<Title> {
        override val protoSize by lazy {
            var protoSize = 0
            if (tokens.isNotEmpty()) protoSize += (Sizer.tagSize(1) * tokens.size) + tokens.sumOf { Sizer.messageSize(it) }
            if (hiddenLineBreaks != null) protoSize += Sizer.tagSize(2) + Sizer.messageSize(hiddenLineBreaks)
            unknownFields.forEach { protoSize += it.value.size() }
            protoSize
        }
        companion object {
            val defaultInstance: Title by lazy { Title() }
        }
    }
    companion object {
        val defaultInstance: Info by lazy { Info() }
    }
}
