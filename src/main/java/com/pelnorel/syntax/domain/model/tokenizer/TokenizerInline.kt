/*
 * Turns inline chat markup into token lists, covering emoticon codes and bracketed tags such as
 * dates, dtext keys, replies, mentions, person names, icons and tagged links. Each tag parser is
 * built from a literal opening, a value parser and a closing literal, and its result is mapped to
 * a list holding one Token. The combined inlineTokens parser first peeks at the next characters
 * against prefixes, which are derived from the emoticon keys, so the emoticon table and prefixes
 * stay in step. It then tries the tag parsers in a fixed order.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.model.token.Date
import com.pelnorel.syntax.domain.model.token.DText
import com.pelnorel.syntax.domain.model.token.PersonalIcon
import com.pelnorel.syntax.domain.model.token.PersonalIconName
import com.pelnorel.syntax.domain.model.token.PersonalName
import com.pelnorel.syntax.domain.model.token.Reply
import com.pelnorel.syntax.domain.model.token.TaggedExternalLink
import com.pelnorel.syntax.domain.model.token.To
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenFactory
import com.github.kmizu.kotbinator.Parser
import com.github.kmizu.kotbinator.anyChar
import com.github.kmizu.kotbinator.string

internal object TokenizerInline {
    /**
     * Keys are the literal markup texts. Each one maps to a list holding exactly one emoticon
     * token, so a matched value can be returned directly as a parser result.
     */
    val emoticons
            : Map<String, List<Token>> =
            mapOf(
                    """:)""" to listOf(TokenFactory.Emoticons.smile),
                    """:(""" to listOf(TokenFactory.Emoticons.sad),
                    """:D""" to listOf(TokenFactory.Emoticons.moreSmile),
                    """8-)""" to listOf(TokenFactory.Emoticons.lucky),
                    """:o""" to listOf(TokenFactory.Emoticons.surprise),
                    """;)""" to listOf(TokenFactory.Emoticons.wink),
                    """;(""" to listOf(TokenFactory.Emoticons.tears),
                    """(sweat)""" to listOf(TokenFactory.Emoticons.sweat),
                    """:|""" to listOf(TokenFactory.Emoticons.mumu),
                    """:*""" to listOf(TokenFactory.Emoticons.kiss),
                    """:p""" to listOf(TokenFactory.Emoticons.tongueOut),
                    """(blush)""" to listOf(TokenFactory.Emoticons.blush),
                    """:^)""" to listOf(TokenFactory.Emoticons.wonder),
                    """|-)""" to listOf(TokenFactory.Emoticons.snooze),
                    """(inlove)""" to listOf(TokenFactory.Emoticons.love),
                    """]:)""" to listOf(TokenFactory.Emoticons.grin),
                    """(talk)""" to listOf(TokenFactory.Emoticons.talk),
                    """(yawn)""" to listOf(TokenFactory.Emoticons.yawn),
                    """(puke)""" to listOf(TokenFactory.Emoticons.puke),
                    """(emo)""" to listOf(TokenFactory.Emoticons.ikemen),
                    """8-|""" to listOf(TokenFactory.Emoticons.otaku),
                    """:#)""" to listOf(TokenFactory.Emoticons.ninmari),
                    """(nod)""" to listOf(TokenFactory.Emoticons.nod),
                    """(shake)""" to listOf(TokenFactory.Emoticons.shake),
                    """(^^;)""" to listOf(TokenFactory.Emoticons.wrySmile),
                    """(whew)""" to listOf(TokenFactory.Emoticons.whew),
                    """(clap)""" to listOf(TokenFactory.Emoticons.clap),
                    """(bow)""" to listOf(TokenFactory.Emoticons.bow),
                    """(roger)""" to listOf(TokenFactory.Emoticons.roger),
                    """(flex)""" to listOf(TokenFactory.Emoticons.muscle),
                    """(dance)""" to listOf(TokenFactory.Emoticons.dance),
                    """(:/)""" to listOf(TokenFactory.Emoticons.komanechi),
                    """(devil)""" to listOf(TokenFactory.Emoticons.devil),
                    """(*)""" to listOf(TokenFactory.Emoticons.star),
                    """(h)""" to listOf(TokenFactory.Emoticons.heart),
                    """(F)""" to listOf(TokenFactory.Emoticons.flower),
                    """(cracker)""" to listOf(TokenFactory.Emoticons.cracker),
                    """(^)""" to listOf(TokenFactory.Emoticons.cake),
                    """(coffee)""" to listOf(TokenFactory.Emoticons.coffee),
                    """(beer)""" to listOf(TokenFactory.Emoticons.beer),
                    """(handshake)""" to listOf(TokenFactory.Emoticons.handshake),
                    """(y)""" to listOf(TokenFactory.Emoticons.yes),
                    """(ec14)""" to listOf(TokenFactory.Emoticons.ec14),
                    """(gogo)""" to listOf(TokenFactory.Emoticons.gogo),
                    """(think)""" to listOf(TokenFactory.Emoticons.think),
                    """(please)""" to listOf(TokenFactory.Emoticons.please),
                    """(anger)""" to listOf(TokenFactory.Emoticons.anger),
                    """(quick)""" to listOf(TokenFactory.Emoticons.quick),
                    """(eat)""" to listOf(TokenFactory.Emoticons.eat),
                    """(lightbulb)""" to listOf(TokenFactory.Emoticons.lightbulb))

    /**
     * Built eagerly from the whole table, so adding an entry to emoticons makes it parseable here
     * and also adds its first two characters to prefixes.
     */
    val emoticonParser: Parser<List<Token>> = dictionaryIn(emoticons)

    // First two characters of every emoticon, plus the opening bracket of tags
    val prefixes: List<String> by lazy { emoticons.keys.map{it.take(2)} + "[" }

    /**
     * Matches "[date:", a number from positiveLong and then "]". Unlike the id tags below, it does
     * not use nonZeroPositiveLong. For example, "[date:1500]" yields a Date token wrapping 1500.
     */
    val date: Parser<List<Token>> by lazy {
        literalThen(TokenizerNumber.positiveLong, "[date:").seqLiteral("]").map { value ->
            listOf(
                    Token(Token.Value.Date(Date(value)))
            )
        }
    }

    /**
     * The key may contain only ASCII letters, digits, underscore and hyphen, so any other
     * character before "]" makes the closing literal fail. For example, "[dtext:chat_send]" gives
     * DText("chat_send").
     */
    val dtext: Parser<List<Token>> by lazy {
        literalThen(
                        charsWhileIn(('a'..'z') + ('A'..'Z') + ('0'..'9') + '_' + '-'),
                        "[dtext:"
                ).seqLiteral("]").map { key ->
            listOf(
                    Token(Token.Value.Dtext(DText(key)))
            )
        }
    }

    /**
     * Parses the form "[rp aid=U to=R-M]". The three numbers are collected in order and
     * destructured into user, room and message ids. For example, "[rp aid=12 to=34-56]" gives
     * Reply(12, 34, 56), and a zero in any slot fails.
     */
    val reply: Parser<List<Token>> by lazy {
        // Held in a local so that all three number slots use the same parser.
        val nonZeroPositiveLong = TokenizerNumber.nonZeroPositiveLong
        literalThen(
                                                        nonZeroPositiveLong,
                                                        """[rp aid="""
                                                ).seqLiteral(""" to=""")
                .fseq(nonZeroPositiveLong)
                .seqLiteral("-")
                .fseq(nonZeroPositiveLong)
                .seqLiteral("]").map { (toUserId, toRoomId, toMessageId) ->
            listOf(
                    Token(Token.Value.Reply(Reply(toUserId, toRoomId, toMessageId)))
            )
        }
    }

    /**
     * Mention tag "[To:N]" with a nonzero id. Its literal opening differs from "[toall]" by case,
     * so the two are separate alternatives in inlineTokens.
     */
    val to: Parser<List<Token>> by lazy {
        literalThen(
                        TokenizerNumber.nonZeroPositiveLong,
                        "[To:"
                ).seqLiteral("]").map {
            listOf(Token(Token.Value.To(To(it))))
        }
    }

    /**
     * Matches only the exact text "[toall]" and returns the shared TokenFactory.toAll token rather
     * than building a new one.
     */
    val toAll: Parser<List<Token>> by lazy {
        string("[toall]").map {
            listOf(TokenFactory.toAll)
        }
    }

    /**
     * Person name tag "[pname:N]", where N must be nonzero. The result is wrapped as PersonalName.
     */
    val pname: Parser<List<Token>> by lazy {
        literalThen(
                        TokenizerNumber.nonZeroPositiveLong,
                        "[pname:"
                ).seqLiteral("]").map {
            listOf(Token(Token.Value.PersonalName(PersonalName(it))))
        }
    }

    /**
     * "[picon:N]" gives PersonalIcon(N). It has the same shape as pname and piconName and differs
     * only in the literal opening and the wrapper type.
     */
    val picon: Parser<List<Token>> by lazy {
        literalThen(
                        TokenizerNumber.nonZeroPositiveLong,
                        "[picon:"
                ).seqLiteral("]").map {
            listOf(Token(Token.Value.PersonalIcon(PersonalIcon(it))))
        }
    }

    /**
     * "[piconname:N]" gives PersonalIconName(N), again with N nonzero.
     */
    val piconName: Parser<List<Token>> by lazy {
        literalThen(
                        TokenizerNumber.nonZeroPositiveLong,
                        "[piconname:"
                ).seqLiteral("]").map {
            listOf(Token(Token.Value.PersonalIconName(PersonalIconName(it))))
        }
    }

    val taggedExternalLink: Parser<List<Token>> by lazy {
        val url = keywordsIn(listOf("http://", "https://"))
        literalThen(url, "[url]").fseq(
                        // one or more characters up to the closing tag or a line break
                        rep(keywordsIn(listOf(
                                "[/url]",
                                "\n"
                                )
                        ).not().seqRight(anyChar()),
                                1
                        )
                ).seqLiteral("[/url]").map { (scheme, rest) ->
            listOf(Token(Token.Value.TaggedExternalLink(TaggedExternalLink(
                    scheme + rest.joinToString("")
            ))))
        }
    }

    /**
     * The lookahead consumes nothing and rejects a position at once unless the next characters
     * start with a known prefix, so ordinary text never reaches the alternatives. Any input
     * starting with "[" passes the lookahead, because "[" is among the prefixes. The alternatives
     * are then tried in the listed order, and the first that succeeds gives the tokens.
     */
    val inlineTokens: Parser<List<Token>> by lazy {
        lookahead(keywordsIn(prefixes)).seqRight(
            to.or(toAll)
                    .or(reply)
                    .or(emoticonParser)
                    .or(pname)
                    .or(picon)
                    .or(piconName)
                    .or(dtext)
                    .or(date)
                    .or(taggedExternalLink)
        )
    }
}
