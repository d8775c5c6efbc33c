/*
 * Checks the message markup tokenizer. Tokenizer.parse must succeed, and its token list is
 * compared by the simple class name of each token's value. Tests cover the token kind each inline
 * and block tag gives, the values read from tag attributes, merged text, nesting up to a depth
 * limit, line breaks next to blocks, links, mail addresses and phone numbers, and markup that must
 * stay plain text. They also check that stringifying every token gives back the input. The last
 * test calls keywordsIn directly to show that the longest matching keyword is taken.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.github.kmizu.kotbinator.ParseResult
import com.pelnorel.syntax.domain.model.stringifier.tokenToString
import com.pelnorel.syntax.domain.model.token.Info
import com.pelnorel.syntax.domain.model.token.Token
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TokenizerTest {

    /**
     * The cast throws ClassCastException on a failed parse, so every input given to these helpers
     * must parse.
     */
    private fun tokens(s: String): List<Token> =
        (Tokenizer.parse(s) as ParseResult.ParseSuccess).value.tokens

    /**
     * The kind name comes from the value's runtime class, so Token.Value.To gives To. value!!
     * fails the test on a token that has no value.
     */
    private fun kinds(s: String): List<String?> = tokens(s).map { it.value!!::class.simpleName }

    // Tags

    @Test
    fun eachInlineTagGivesItsTokenKind() {
        // Each piece of markup must give exactly one token of the named kind. The markup doubles
        // as the assertion message, so a failure names its input.
        mapOf(
            "[To:12]" to "To", "[toall]" to "ToAll", "[rp aid=11 to=22-33]" to "Reply",
            "[pname:5]" to "PersonalName", "[picon:5]" to "PersonalIcon", "[piconname:5]" to "PersonalIconName",
            "[dtext:file_upload-1]" to "Dtext", "[date:1500000000]" to "Date", ":)" to "Emoticon",
            "[url]https://a.example/x[/url]" to "TaggedExternalLink", "[deleted]" to "Deleted",
        ).forEach { (markup, kind) -> assertEquals(markup, listOf(kind), kinds(markup)) }
    }

    @Test
    fun eachBlockTagGivesItsTokenKind() {
        mapOf(
            "[hr]" to "Hr", "[live id=ab1 rid=3]" to "Live", "[preview id=4 ht=1000]" to "Preview",
            "[download:12]a.txt (1 KB)[/download]" to "Download", "[code]x[/code]" to "Code",
            "[quickreply]yes[/quickreply]" to "QuickReply", "[qt][qtmeta aid=3 time=5]q[/qt]" to "MessageQuote",
            "[info]x[/info]" to "Info", "[task aid=1,2 st=open lt=0]do[/task]" to "Task",
        ).forEach { (markup, kind) -> assertEquals(markup, listOf(kind), kinds(markup)) }
    }

    @Test
    fun tagValuesAreRead() {
        val reply = (tokens("[rp aid=11 to=22-33]").single().value as Token.Value.Reply).value
        // aid gives the user id, and to=22-33 gives the room id and then the message id.
        assertEquals(listOf(11L, 22L, 33L), listOf(reply.toUserId, reply.toRoomId, reply.toMessageId))
        val task = (tokens("[task aid=1,2 st=done lt=7 ltype=time]do[/task]").single().value as Token.Value.Task).value
        assertEquals(listOf(1L, 2L), task.assigneeUserIds)
        assertEquals(7L, task.limitTime)
        val download = (tokens("[download:12]\nPhoto.JPG (20 KB)\n[/download]").single().value as Token.Value.Download).value
        assertEquals("Photo.JPG (20 KB)", download.description)
        // The newlines around the file line are dropped from the description, and the extension
        // comes out lower-cased from JPG.
        assertEquals("jpg", download.filenameExtension)
    }

    @Test
    fun textAroundTagsIsMergedIntoOneTextToken() {
        // Plain text on each side of a tag becomes its own Text token, and the space before the
        // tag stays in the first one.
        assertEquals(listOf("Text", "To", "Text"), kinds("hi [To:12] and bye"))
        assertEquals("hi ", (tokens("hi [To:12] and bye").first().value as Token.Value.Text).value)
    }

    @Test
    fun emptyInputGivesNoTokens() {
        assertEquals(emptyList<Token>(), tokens(""))
    }

    // Nesting

    @Test
    fun blocksNestAndKeepTheirTitle() {
        val info = (tokens("[info][title]T[/title][qt][qtmeta aid=3]q[/qt][/info]").single().value as Token.Value.Info).value
        // The title keeps its own token list, apart from the message body.
        assertEquals("T", (info.title!!.tokens.single().value as Token.Value.Text).value)
        assertEquals(listOf("MessageQuote"), info.message.map { it.value!!::class.simpleName })
    }

    @Test
    fun tenLevelsNestButElevenHitTheDepthLimit() {
        // nested(2) gives [info][info]x[/info][/info].
        fun nested(n: Int) = "[info]".repeat(n) + "x" + "[/info]".repeat(n)
        var info: Info = (tokens(nested(10)).single().value as Token.Value.Info).value
        // Nine more steps down from the outer block reach the tenth, innermost block, which holds
        // the text.
        repeat(9) { info = (info.message.single().value as Token.Value.Info).value }
        assertEquals("x", (info.message.single().value as Token.Value.Text).value)

        // At 11 levels the whole input becomes one TokenDepthLimitOver token that keeps the raw
        // text and the limit of 10.
        val over = (tokens(nested(11)).single().value as Token.Value.TokenDepthLimitOver).value
        assertEquals(nested(11), over.text)
        assertEquals(10, over.depthLimit)
    }

    // Line breaks

    @Test
    fun lineBreaksNextToBlockTagsAreHiddenInTheToken() {
        // The newlines on both sides of [hr] are recorded in the Hr token instead of the text, so
        // the following Text token is just b.
        val hr = (tokens("a\n[hr]\nb")[1].value as Token.Value.Hr).value.hiddenLineBreaks!!
        assertTrue(hr.hasBefore && hr.hasAfter)
        assertEquals(listOf("Text", "Hr", "Text"), kinds("a\n[hr]\nb"))
        assertEquals("b", (tokens("a\n[hr]\nb")[2].value as Token.Value.Text).value)
    }

    @Test
    fun aLogicalLineBreakSeparatesBlocksWithABlankLineBetween() {
        // Two newlines between blocks give a LogicalLineBreak token, while a single newline leaves
        // no token between them.
        assertEquals(listOf("Code", "LogicalLineBreak", "Code"), kinds("[code]a[/code]\n\n[code]b[/code]"))
        assertEquals(listOf("Code", "Code"), kinds("[code]a[/code]\n[code]b[/code]"))
    }

    @Test
    fun stringifiedTokensGiveBackTheMarkup() {
        val markup = "x\n[info][title]T[/title]\n[code]\na\n[/code]\n[/info]\n[hr]y :) [To:1]\n[task aid=3 st=open lt=0 ltype=none]t[/task]"
        // Joining tokenToString of every token must reproduce the markup exactly, including the
        // newlines next to blocks.
        assertEquals(markup, tokens(markup).joinToString("") { it.tokenToString() })
    }

    // Links, mail addresses, phone numbers

    @Test
    fun externalLinkKeepsBalancedParenthesesAndStopsAtATag() {
        val link = tokens("see https://a.example/w_(b)) x")[1].value as Token.Value.ExternalLink
        // The unmatched closing parenthesis after (b) is left out of the URL, while the matched
        // pair stays in.
        assertEquals("https://a.example/w_(b)", link.value.url)
        // The closing [/info] ends the URL, so the tag is not taken into the link.
        val inInfo = (tokens("[info]https://a.example/p[/info]").single().value as Token.Value.Info).value
        assertEquals("https://a.example/p", (inInfo.message.single().value as Token.Value.ExternalLink).value.url)
    }

    @Test
    fun ownHostLinksBecomeRoomMessageInvitationAndLiveLinks() {
        mapOf(
            "https://messenger.example/#!rid12" to "RoomLink",
            "https://messenger.example/#!rid12-34" to "MessageLink",
            "https://www.messenger.example/g/abc_1" to "InvitationLink",
            "https://messenger.example/live/x9?type=video" to "LiveLink",
        ).forEach { (url, kind) -> assertEquals(url, listOf(kind), kinds(url)) }
    }

    @Test
    fun mailAddressesWithAndWithoutScheme() {
        val plain = (tokens("to a.b@example.com").last().value as Token.Value.MailAddress).value
        assertEquals("a.b@example.com" to "", plain.address to plain.prefix)
        val mailto = (tokens("mailto:x@mail.example.org").single().value as Token.Value.MailAddress).value
        assertEquals("x@mail.example.org" to "mailto:", mailto.address to mailto.prefix)
        // An address whose domain has no dot stays plain text.
        assertEquals(listOf("Text"), kinds("a@localhost"))
    }

    @Test
    fun phoneNumbersByDigitCountAndForm() {
        mapOf("090-1234-5678" to "", "+81-3-1234-5678" to "", "tel:110" to "tel:").forEach { (number, prefix) ->
            val phone = (tokens(number).single().value as Token.Value.TelephoneNumber).value
            assertEquals(number, phone.prefix + phone.number)
            assertEquals(prefix, phone.prefix)
        }
        // Eight bare digits and fifteen bare digits are not taken as phone numbers, unlike the
        // hyphenated, plus-prefixed and tel: forms above.
        assertEquals(listOf("Text"), kinds("12345678"))
        assertEquals(listOf("Text"), kinds("123456789012345"))
    }

    // Input that is no tag

    @Test
    fun malformedTagsStayText() {
        // Each entry breaks one rule of its tag, so the whole input stays a single Text token. The
        // broken rules are a zero id, a preview height over 1000, a hyphen in a live id, a limit
        // time with ltype none, an unknown status, an empty code block, an unclosed info, and a
        // non-https url.
        listOf(
            "[To:0]", "[preview id=1 ht=1001]", "[live id=a-b rid=1]", "[task aid=1 st=open lt=5 ltype=none]t[/task]",
            "[task aid=1 st=later lt=0]t[/task]", "[code][/code]", "[info]x", "[url]ftp://a[/url]",
        ).forEach { markup -> assertEquals(markup, listOf("Text"), kinds(markup)) }
    }

    @Test
    fun theLongestKeywordWins() {
        // With both in and int as keywords, int is taken whole and the rest of the input starts at
        // the space.
        val result = keywordsIn(listOf("in", "int")).parse("int x") as ParseResult.ParseSuccess
        assertEquals("int", result.value)
        assertEquals(" x", result.next)
    }
}
