/*
 * Recognizes messenger links, web URLs, mail addresses and telephone numbers at the start of the
 * input and turns each match into a one-token list. The telephone and mail parsers are built
 * lazily once. tokenizerFor places them after the link parsers in one ordered alternation and
 * caches the result per extra prefix string. Alternatives are tried in order, so messenger links
 * win over generic URLs, and URLs win over mail addresses and telephone numbers. prefixes gathers
 * the leading strings that can start any of these matches.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.common.UnicodeCharacterSet
import com.pelnorel.syntax.domain.model.token.ExternalLink
import com.pelnorel.syntax.domain.model.token.InvitationLink
import com.pelnorel.syntax.domain.model.token.LiveLink
import com.pelnorel.syntax.domain.model.token.MailAddress
import com.pelnorel.syntax.domain.model.token.MessageLink
import com.pelnorel.syntax.domain.model.token.RoomLink
import com.pelnorel.syntax.domain.model.token.TelephoneNumber
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenFactory
import com.github.kmizu.kotbinator.ParseResult
import com.github.kmizu.kotbinator.Parser
import com.github.kmizu.kotbinator.anyChar
import com.github.kmizu.kotbinator.string

object TokenizerCommon {
    // Built link parsers, keyed by the additional prefix string
    private val parserCache: LinkedHashMap<String, Parser<List<Token>>> = LinkedHashMap()

    /**
     * Lazy because it reads telephonePrefixes and mailAddressChars, which are declared below it
     * and would still be null if read during object initialization.
     */
    val prefixes: List<String> by lazy {
        telephonePrefixes + mailAddressChars + Links.schemes
    }

    /**
     * The characters that can begin a telephone match: a digit, '+' or the 't' of "tel:".
     */
    val telephonePrefixes: List<String> = (('0'..'9') + '+' + 't').map { it.toString() }

    val telephone: Parser<List<Token>> by lazy {
        // Reads an optional header, then runs of digits, each optionally followed by one separator
        // that counts only when a digit comes right after it, so a trailing separator is left
        // unread. Only digits are counted, never separators or the header.
        fun buildTelephoneParser(header: Parser<String?>, symbol: Parser<String>, numMin: Int, numMax: Int, prefix: String): Parser<List<Token>> {
            // Pair of (digit count, matched text)
            val base: Parser<Pair<Int, String>> =
                header.fseq(rep(charsWhileIn('0'..'9').fseq(symbol.seqLeft(lookahead(charIn(*('0'..'9').toList().toCharArray()))).optional()), min = 1))
                    .map { (head, chunks) ->
                        val digitsCount = chunks.map { (digits, _) -> digits.length }.sum()
                        // Example: "090-1234-5678" yields chunks ("090","-"), ("1234","-"),
                        // ("5678",null), so 3+4+4 = 11 digits, and the text is rebuilt unchanged.
                        Pair(digitsCount, (head ?: "") + chunks.map { (digits, separator) -> digits + (separator ?: "") }.joinToString(separator = ""))
                    }
            // Numbers with too many digits are kept as plain text
            val guardian = base.filter { (digitsCount, _) -> digitsCount > numMax }
                .map { (_, num) ->
                    listOf(TokenFactory.text(prefix + num))
                }
            // Below numMin both this and the guardian fail, so the whole builder fails and the
            // next alternative runs.
            val parser = base.filter { (digitsCount, _) ->
                digitsCount >= numMin && digitsCount <= numMax
            }.map { (_, num) ->
                listOf(
                    Token(
                        Token.Value.TelephoneNumber(
                            TelephoneNumber(
                                num,
                                prefix
                            )
                        )
                    )
                )
            }
            // The guardian is tried first, so an over-long number is consumed whole as text and
            // later alternatives in the chain are not reached.
            return guardian.or(parser)
        }

        // Bare digits only, 9 to 14 of them; because this runs first, a run of 15 or more bare
        // digits ends here as a text token.
        val plainNumbers = buildTelephoneParser(passWith(null), passWith(""), 9, 14, "")
        // The '+' is kept in the token text through the header; allows '-' separators and 9 to 20
        // digits.
        val plusNumbers = buildTelephoneParser(string("+").optional(), string("-"), 9, 20, "")
        // After "tel:", 3 to 50 digits split by '-' or '#'; "tel:" is stored as the token's prefix
        // and is also prepended to over-long text.
        val telNumbers = literalThen(buildTelephoneParser(string("+").optional(), charIn('-', '#'), 3, 50, "tel:"), "tel:")

        // A cheap first-character check keeps all three builders from running unless the input
        // starts with a digit, '+' or 't'.
        lookahead(charIn('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', 't')).seqRight(
            plainNumbers
                .or(plusNumbers)
                .or(telNumbers)
        )
    }

    /**
     * Characters allowed in a mail local part, also used as prefixes because an address starts
     * with one of them.
     */
    val mailAddressChars: List<String> =
        (('a'..'z') + ('A'..'Z') + ('0'..'9') + ".!#$%&'*+-/=?^_{|}~`".toList()).map { it.toString() }

    val mailAddress: Parser<List<Token>> by lazy {
        val localPartChars = mailAddressChars.map { it.first() }.toSet()
        val localPart: Parser<String> = charsWhileIn(localPartChars, min = 1, max = 64)

        // One or more labels of letters, digits or '-', each ending in a dot. A dot is therefore
        // required before the top-level domain, so "a@localhost" does not match.
        val subDomain: Parser<String> = rep(
            charsWhileIn(('a'..'z') + ('A'..'Z') + ('0'..'9') + '-', min = 1, max = 251).fseq(string(".")),
            min = 1,
            max = 251
        ).map { subDomains -> subDomains.map { (label, dot) -> label + dot }.joinToString(separator = "") }

        // Letters only, 2 to 64 of them, so a last label containing digits is rejected.
        val topLevelDomain: Parser<String> = charsWhileIn(('a'..'z') + ('A'..'Z'), min = 2, max = 64)

        // seqLiteral leaves "@" out of the tuple, so the map puts it back.
        val address = localPart.seqLiteral("@").fseq(subDomain).fseq(topLevelDomain)
            .map { (localPart, domainName, topLevelDomain) -> localPart + "@" + domainName + topLevelDomain }

        // Succeeds only if an '@' follows within 64 allowed characters, so the full parser is not tried needlessly
        val performanceGuardian: Parser<String> = Parser { input: String ->
            for (i in input.indices) {
                val c = input[i]
                // Finding '@' says nothing about what follows it; the address parser checks that.
                // This test comes before the index test, so an '@' right after exactly 64 local
                // characters still passes, matching the local part's maximum.
                if (c == '@') {
                    return@Parser ParseResult.ParseSuccess("", input)
                }
                // Any character outside the local set, or a 65th local character, ends the scan.
                if (!localPartChars.contains(c) || i == 64) {
                    break
                }
            }
            // Empty input also fails here.
            ParseResult.ParseFailure(input)
        }

        // The optional "mailto:" text becomes the token's scheme, or an empty string when it is
        // absent; seqLeft drops the guardian's empty result.
        string("mailto:").optional().seqLeft(performanceGuardian).fseq(address).map { (scheme, mailAddress) ->
            listOf(
                Token(Token.Value.MailAddress(MailAddress(mailAddress, scheme ?: "")))
            )
        }
    }

    fun tokenizerFor(prefixesWithParserToRecognizeAsUnicodeScalars: Pair<String?, Parser<String>?>?): Parser<List<Token>> {
        // A null pair and a null first element fall back to the same key. A later call with a
        // cached key gets the parser already built, whatever second element it passes.
        val cacheKey = prefixesWithParserToRecognizeAsUnicodeScalars?.first ?: ""
        return parserCache[cacheKey] ?: run {
            val additionalParser = prefixesWithParserToRecognizeAsUnicodeScalars?.second
            val urlHead = lookahead(string("http"))
            // Messenger links are tried before the generic URL, so their hosts yield room,
            // message, invitation or live tokens.
            val internalLinks = Links.messageOrRoomLink.or(Links.invitationLink).or(Links.liveLink)
            val scheme = keywordsIn(
                listOf(
                    "http://",
                    "https://",
                )
            )
            // Markup tags and separator or newline characters, any of which ends a URL.
            val terminator = keywordsIn(
                (setOf(
                    "[info]",
                    "[code]",
                    "[qt][qtmeta aid=",
                    "[download:",
                    "[hr]",
                    "[live id=",
                    "[preview id=",
                ) + UnicodeCharacterSet.separatorsAndNewlines).toList()
            ).and()
            // When given, the extra parser also ends a URL.
            val stopper = if (additionalParser != null) terminator.or(additionalParser) else terminator
            val openParen = charIn('(', '\uff08')
            val closeParen = charIn(')', '\uff09')
            // Any single character that neither ends the URL nor closes a parenthesis
            val urlChar = stopper.not().seqRight(closeParen.not()).seqRight(anyChar())
            // Parenthesized part of a URL, kept with its parentheses
            val enclosedParser: Parser<String> by lazy {
                // Handles one level only: a '(' inside the body makes this fail, and the outer '('
                // is then read by urlChar as a plain character.
                openParen.fseq(rep(openParen.not().seqRight(urlChar), min = 0)).fseq(closeParen)
                    .map { (open, body, close) -> body.joinToString(separator = "", prefix = open, postfix = close) }
            }
            val externalLink = scheme.fseq(rep(enclosedParser.or(urlChar), min = 1))
                .map { (prefix, parts) ->
                    listOf(
                        Token(
                            Token.Value.ExternalLink(
                                ExternalLink(parts.joinToString(separator = "", prefix = prefix))
                            )
                        )
                    )
                }
            // urlHead only peeks at "http", so the link parsers still read the full scheme; if no
            // link matches, mail and then telephone are tried.
            val parser = urlHead.seqRight(internalLinks.or(externalLink))
                .or(mailAddress)
                .or(telephone)
            parserCache[cacheKey] = parser
            parser
        }
    }

    object Links {
        val schemes: List<String> = listOf("ht")

        val messageOrRoomLink: Parser<List<Token>> by lazy {
            val host = (
                literalThen(
                    keywordsIn(
                        listOf(
                            "www.messenger.example",
                            "messenger.example",
                            "portal.partner.example",
                        )
                    ), "https://"
                )
            ).seqLiteral("/#!rid")
            val number = TokenizerNumber.nonZeroPositiveLong
            // An optional "-" and second number choose the token. For example, ".../#!rid123-456"
            // gives MessageLink(123, 456, host), while ".../#!rid123" gives RoomLink(123, host).
            host.fseq(number).fseq(literalThen(number, "-").optional())
                .map { (fqdn, roomId, messageId) ->
                    if (messageId == null) {
                        listOf(
                            Token(
                                Token.Value.RoomLink(
                                    RoomLink(
                                        roomId,
                                        fqdn
                                    )
                                )
                            )
                        )
                    } else {
                        listOf(
                            Token(
                                Token.Value.MessageLink(
                                    MessageLink(
                                        roomId,
                                        messageId,
                                        fqdn
                                    )
                                )
                            )
                        )
                    }
                }
        }

        val invitationLink: Parser<List<Token>> by lazy {
            val host = (
                literalThen(
                    keywordsIn(
                        listOf(
                            "www.messenger.example",
                            "messenger.example",
                            "portal.partner.example",
                        )
                    ), "https://"
                )
            ).seqLiteral("/g/")
            // The invitation code is letters, digits, '_' and '-'.
            host.fseq(
                charsWhileIn(
                    ('a'..'z')
                        + ('A'..'Z')
                        + ('0'..'9')
                        + '_'
                        + '-'
                )
            )
                .map { (fqdn, linkCode) -> listOf(Token(Token.Value.InvitationLink(InvitationLink(linkCode, fqdn)))) }
        }

        val liveLink: Parser<List<Token>> by lazy {
            val host = (
                literalThen(
                    keywordsIn(
                        listOf(
                            "www.messenger.example",
                            "messenger.example",
                            "portal.partner.example",
                        )
                    ), "https://"
                )
            ).seqLiteral("/live/")
            // A live ID of letters and digits must be followed by "?type=voice" or "?type=video".
            // Without it this fails, and the generic URL parser gets the text.
            host.fseq(
                    charsWhileIn(
                        ('a'..'z')
                            + ('A'..'Z')
                            + ('0'..'9')
                    )
                ).fseq(
                literalThen(
                    keywordsIn(
                        listOf(
                            "voice",
                            "video",
                        )
                    ), "?type="
                )
            )
                .map { (fqdn, liveId, type) -> listOf(Token(Token.Value.LiveLink(LiveLink(liveId, type, fqdn)))) }
        }
    }
}
