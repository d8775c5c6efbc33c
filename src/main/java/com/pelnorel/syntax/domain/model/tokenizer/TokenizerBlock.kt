/*
 * Builds parsers for bracketed block tags (hr, live, preview, download, code, quickreply, qt, info
 * and task) and joins them, per nesting depth, into one alternative parser that yields a token
 * list. Each tag parser follows the same chain: optional line break, opening literal, fields
 * gathered by fseq into one tuple, body, closing literal, optional line break. The map step then
 * turns that tuple into Token values and records which of the surrounding line breaks were
 * present. Tags with nested bodies (quickreply, qt, info, task) pass the body to
 * Tokenizer.tokensUntil with depth + 1 and a lookahead for their closing tag. parserFor builds
 * each depth's combined parser on first request and keeps it in registry.
 */
package com.pelnorel.syntax.domain.model.tokenizer

import com.pelnorel.syntax.domain.model.token.Code
import com.pelnorel.syntax.domain.model.token.Download
import com.pelnorel.syntax.domain.model.token.HiddenLineBreaksForSelfClosing
import com.pelnorel.syntax.domain.model.token.Hr
import com.pelnorel.syntax.domain.model.token.Info
import com.pelnorel.syntax.domain.model.token.Live
import com.pelnorel.syntax.domain.model.token.MessageQuote
import com.pelnorel.syntax.domain.model.token.Preview
import com.pelnorel.syntax.domain.model.token.QuickReply
import com.pelnorel.syntax.domain.model.token.Task
import com.pelnorel.syntax.domain.model.token.Token
import com.pelnorel.syntax.domain.model.token.TokenFactory
import com.github.kmizu.kotbinator.Parser
import com.github.kmizu.kotbinator.anyChar
import com.github.kmizu.kotbinator.string
import java.util.Locale

object TokenizerBlock {
  /**
   * Cache of combined parsers keyed by nesting depth; getOrPut in parserFor builds a depth's
   * alternation once and later calls reuse it.
   */
  val registry = mutableMapOf<Int, Parser<List<Token>>>()

  /**
   * Every block tag at the given nesting depth, built once per depth. The task forms come before
   * info, since the wrapped task starts with "[info][title]" too.
   */
  fun parserFor(nestDepth: Int): Parser<List<Token>> = registry.getOrPut(nestDepth) {
    (listOf(hrParser, liveParser, previewParser, downloadParser, codeParser, quickReply(nestDepth), messageQuote(nestDepth)) +
      task(nestDepth) + info(nestDepth)).reduce { parsers, parser -> parsers.or(parser) }
  }

  /**
   * The two ways a block tag can begin: a bracket right away, or a bracket after a line break,
   * which the tag parsers take in through lineBreakParser.
   */
  val blockPrefixes: List<String> = listOf("[", "\n[")

  // Optional line break next to a tag; true when it is present
  val lineBreakParser: Parser<Boolean> = string("\n").optional().map { it != null }

  /**
   * seqLeft keeps the leading flag and drops the literal, and fseq pairs it with the trailing
   * flag, so "\n[hr]" maps to before = true, after = false.
   */
  val hrParser: Parser<List<Token>> by lazy {
    lineBreakParser.seqLeft(string("[hr]")).fseq(lineBreakParser).map { (hasBeforeHr, hasAfterHr) ->
      listOf(
        Token(
          Token.Value.Hr(
            Hr(HiddenLineBreaksForSelfClosing(hasBeforeHr, hasAfterHr))
          )
        )
      )
    }
  }

  /**
   * The id is a run of ASCII letters and digits and rid must be a long above zero; "[live id=ab12
   * rid=5]\n" yields the tuple (false, "ab12", 5, true).
   */
  val liveParser: Parser<List<Token>> by lazy {
    val parser = lineBreakParser.seqLiteral("[live id=")
    val alphabets = ('a'..'z') + ('A'..'Z')
    parser
      .fseq(charsWhileIn(('0'..'9') + alphabets))
      .seqLiteral(" rid=")
      .fseq(TokenizerNumber.nonZeroPositiveLong)
      .seqLiteral("]")
      .fseq(lineBreakParser)
      .map { (hasBeforeLive, liveId, roomId, hasAfterLive) ->
        listOf(
          Token(
            Token.Value.Live(
              Live(liveId, roomId, HiddenLineBreaksForSelfClosing(hasBeforeLive, hasAfterLive))
            )
          )
        )
      }
  }

  /**
   * The filter makes a tag with a height above 1000, such as ht=1001, fail to match as a preview,
   * and the require in the map step states the same bound on the value that is built.
   */
  val previewParser: Parser<List<Token>> by lazy {
    lineBreakParser.seqLiteral("[preview id=")
      .fseq(TokenizerNumber.nonZeroPositiveLong)
      .seqLiteral(" ht=")
      .fseq(TokenizerNumber.nonZeroPositiveInt.filter { it <= 1000 })
      .seqLiteral("]")
      .fseq(lineBreakParser)
      .map { (hasBeforeOpening, id, height, hasAfterOpening) ->
        val closing = HiddenLineBreaksForSelfClosing(hasBeforeOpening, hasAfterOpening)
        require(height <= 1000) {
          "The height of the preview token must be less than or equal to 1000. (height = $height)"
        }
        listOf(Token(Token.Value.Preview(Preview(id, height, closing))))
      }
  }

  val downloadParser: Parser<List<Token>> by lazy {
    // The file name takes characters one at a time, checking at each position that neither
    // "[/download]" nor "\n[/download]" starts there, so a line break just before the closing tag
    // goes to the following lineBreakParser and not into the name.
    val title = rep(keywordsIn(listOf("[/download]", "\n[/download]")).not().seqRight(anyChar()), 1)
      .map { s -> s.joinToString("") }
    lineBreakParser.seqLiteral("[download:")
      .fseq(TokenizerNumber.nonZeroPositiveLong)
      .seqLiteral("]")
      .fseq(lineBreakParser)
      .fseq(title)
      .fseq(lineBreakParser)
      .seqLiteral("[/download]")
      .fseq(lineBreakParser)
      .map { (hasBeforeOpening, fileId, hasAfterOpening, fileName, hasBeforeClosing, hasAfterClosing) ->
        // File extension taken from a name like "name.ext (size)"
        val extension = Regex(".+\\.(\\w+)\\s+\\(.+?\\)$").find(fileName)?.groups?.get(1)?.value ?: ""
        // The greedy pattern takes the word after the last dot that comes before whitespace and a
        // parenthesized tail, so "a.b.PDF (2 KB)" gives "pdf" after lowercasing; a name without
        // that shape gets an empty extension.
        listOf(
          Token(
            Token.Value.Download(
              Download(
                fileId,
                fileName,
                extension.lowercase(Locale.ROOT),
                TokenFactory.Sub.hiddenLineBreaks(hasBeforeOpening, hasAfterOpening, hasBeforeClosing, hasAfterClosing)
              )
            )
          )
        )
      }
  }

  val codeParser: Parser<List<Token>> by lazy {
    // The code body stays raw text and is not tokenized, so tags inside a code block remain plain
    // characters; it uses the same stop rule on the closing tag as the download title.
    val content = rep(keywordsIn(listOf("[/code]", "\n[/code]")).not().seqRight(anyChar()), 1)
      .map { s -> s.joinToString("") }
    lineBreakParser.seqLiteral("[code]")
      .fseq(lineBreakParser)
      .fseq(content)
      .fseq(lineBreakParser)
      .seqLiteral("[/code]")
      .fseq(lineBreakParser)
      .map { (hasBeforeOpening, hasAfterOpening, childNodeString, hasBeforeClosing, hasAfterClosing) ->
        listOf(
          Token(
            Token.Value.Code(
              Code(
                childNodeString,
                TokenFactory.Sub.hiddenLineBreaks(hasBeforeOpening, hasAfterOpening, hasBeforeClosing, hasAfterClosing)
              )
            )
          )
        )
      }
  }

  /**
   * The button label is itself tokenized, so it may hold other tags parsed one level deeper.
   */
  fun quickReply(depth: Int): Parser<List<Token>> {
    // Body tokens run until the closing tag comes next, with or without a leading line break;
    // and() only looks ahead, so the closing text stays in the input for the sequence below to
    // consume.
    val contentsParser = lazyParser(depth) {
      Tokenizer.tokensUntil(
        depth + 1,
        Pair("[/quickreply]", keywordsIn(listOf("[/quickreply]", "\n[/quickreply]")).and())
      )
    }
    val parser = lazyParser(depth) {
      lineBreakParser.seqLiteral("[quickreply]")
        .fseq(lineBreakParser)
        .fseq(contentsParser)
        .fseq(lineBreakParser)
        .seqLiteral("[/quickreply]")
        .fseq(lineBreakParser)
    }
    val mappedParser = parser.map { (hasBeforeOpening, hasAfterOpening, buttonLabel, hasBeforeClosing, hasAfterClosing) ->
      listOf(
        Token(
          Token.Value.QuickReply(
            QuickReply(
              buttonLabel,
              TokenFactory.Sub.hiddenLineBreaks(hasBeforeOpening, hasAfterOpening, hasBeforeClosing, hasAfterClosing)
            )
          )
        )
      )
    }
    return mappedParser
  }

  fun messageQuote(depth: Int): Parser<List<Token>> {
    val contentsParser = lazyParser(depth) {
      Tokenizer.tokensUntil(depth + 1, Pair("[/qt]", keywordsIn(listOf("[/qt]", "\n[/qt]")).and()))
    }
    // The author id must be above zero; when the time part is absent, optional() yields null and
    // the quote carries a null timestamp.
    val parser = lazyParser(depth) {
      lineBreakParser.seqLiteral("[qt][qtmeta aid=")
        .fseq(TokenizerNumber.nonZeroPositiveLong)
        .fseq(literalThen(TokenizerNumber.positiveLong, " time=").optional())
        .seqLiteral("]")
        .fseq(lineBreakParser)
        .fseq(contentsParser)
        .fseq(lineBreakParser)
        .seqLiteral("[/qt]")
        .fseq(lineBreakParser)
    }
    val mappedParser = parser.map { (hasBeforeOpening, fromUserId, timestamp, hasAfterOpening, quotedTokens, hasBeforeClosing, hasAfterClosing) ->
      listOf(
        Token(
          Token.Value.MessageQuote(
            MessageQuote(
              fromUserId,
              timestamp,
              quotedTokens,
              TokenFactory.Sub.hiddenLineBreaks(hasBeforeOpening, hasAfterOpening, hasBeforeClosing, hasAfterClosing)
            )
          )
        )
      )
    }
    return mappedParser
  }

  fun info(depth: Int): Parser<List<Token>> {
    val contentsParser = lazyParser(depth) {
      Tokenizer.tokensUntil(depth + 1, Pair("[/info]", keywordsIn(listOf("[/info]", "\n[/info]")).and()))
    }
    // Title text is not tokenized: every character up to "[/title]" or "\n[/title]" goes into a
    // single text token.
    val choppedTextToken = rep(keywordsIn(listOf("[/title]", "\n[/title]")).not().seqRight(anyChar()), 1)
      .map { chars -> chars.joinToString("") }
      .map { s -> listOf(TokenFactory.text(s)) }
    // The title has no leading line-break flag, because the opening info tag's trailing break is
    // already taken before it, so only the other three flags are passed by name.
    val mappedTitleParser = string("[title]").seqRight(lineBreakParser)
      .fseq(choppedTextToken)
      .fseq(lineBreakParser)
      .seqLiteral("[/title]")
      .fseq(lineBreakParser)
      .map { (hasAfterOpening, tokens, hasBeforeClosing, hasAfterClosing) ->
        Info.Title(
          tokens,
          TokenFactory.Sub.hiddenLineBreaks(
            hasAfterOpening = hasAfterOpening,
            hasBeforeClosing = hasBeforeClosing,
            hasAfterClosing = hasAfterClosing
          )
        )
      }
    // The title is optional, so "[info]body[/info]" parses with a null title and the body is
    // tokenized from right after the opening tag.
    val infoParser = lazyParser(depth) {
      lineBreakParser.seqLiteral("[info]")
        .fseq(lineBreakParser)
        .fseq(mappedTitleParser.optional())
        .fseq(contentsParser)
        .fseq(lineBreakParser)
        .seqLiteral("[/info]")
        .fseq(lineBreakParser)
    }
    val mappedParser = infoParser.map { (hasBeforeOpening, hasAfterOpening, title, contents, hasBeforeClosing, hasAfterClosing) ->
      listOf(
        TokenFactory.info(
          title,
          contents,
          TokenFactory.Sub.hiddenLineBreaks(hasBeforeOpening, hasAfterOpening, hasBeforeClosing, hasAfterClosing)
        )
      )
    }
    return mappedParser
  }

  /**
   * Returns a bare task parser and a parser for a task wrapped in a titled info block; parserFor
   * tries both, in this order, ahead of info.
   */
  fun task(depth: Int): List<Parser<List<Token>>> {
    val contentsParser = lazyParser(depth) {
      Tokenizer.tokensUntil(depth + 1, Pair("[/task]", keywordsIn(listOf("[/task]", "\n[/task]")).and()))
    }
    // Each keyword is looked up in the same map it was listed from, so getValue always finds a
    // matched keyword.
    val taskStatusParser by lazy {
      val statuses = mapOf("open" to Task.Status.OPEN, "done" to Task.Status.DONE)
      keywordsIn(statuses.keys.toList()).map { statuses.getValue(it) }
    }
    val taskLimitTypeParser by lazy {
      val limitTypes = mapOf(
        "none" to Task.LimitType.NONE,
        "date" to Task.LimitType.DATE,
        "time" to Task.LimitType.TIME
      )
      keywordsIn(limitTypes.keys.toList()).map { limitTypes.getValue(it) }
    }
    // Assignees are a comma-separated list of nonzero ids, status is open or done, lt may be zero,
    // and ltype is optional.
    val taskParser = lazyParser(depth) {
      lineBreakParser.seqLiteral("[task aid=")
        .fseq(TokenizerNumber.nonZeroPositiveLong.separatedBy(string(",")))
        .seqLiteral(" st=")
        .fseq(taskStatusParser)
        .seqLiteral(" lt=")
        .fseq(TokenizerNumber.positiveLong)
        .fseq(literalThen(taskLimitTypeParser, " ltype=").optional())
        .seqLiteral("]")
        .fseq(lineBreakParser)
        .fseq(contentsParser)
        .fseq(lineBreakParser)
        .seqLiteral("[/task]")
        .fseq(lineBreakParser)
    }
    val mappedTaskParser = taskParser
      // Rejects a limit time that does not fit the given limit type
      .filter { (_, _, _, limitTime, limitType) ->
        when (limitType) {
          // A date or time limit needs a positive limit time, so "lt=0 ltype=date" fails to match.
          Task.LimitType.DATE, Task.LimitType.TIME -> limitTime > 0L
          // An explicit none needs lt=0; the else branch is reached only when ltype is absent, and
          // then any limit time passes.
          Task.LimitType.NONE -> limitTime == 0L
          else -> limitType == null
        }
      }
      .map { (hasBeforeOpening, assigneeUserIds, status, limitTime, parsedLimitType, hasAfterOpening, description, hasBeforeClosing, hasAfterClosing) ->
        val limitType = parsedLimitType ?: if (limitTime == 0L) Task.LimitType.NONE else Task.LimitType.DATE
        // With no ltype the type comes from the time: lt=0 gives NONE and lt=300 gives DATE, so
        // every combination that reaches the require below satisfies it.
        val hiddenLineBreaks =
          TokenFactory.Sub.hiddenLineBreaks(hasBeforeOpening, hasAfterOpening, hasBeforeClosing, hasAfterClosing)
        require(
          (limitType == Task.LimitType.NONE && limitTime == 0L) ||
            (limitType == Task.LimitType.DATE && limitTime > 0L) ||
            (limitType == Task.LimitType.TIME && limitTime > 0L)
        ) {
          "Invalid combination of limitType and limitTime. (limitType = $limitType, limitTime = $limitTime)"
        }
        listOf(
          Token(
            Token.Value.Task(
              Task(assigneeUserIds, status, limitTime, description, limitType, hiddenLineBreaks)
            )
          )
        )
      }
    // Unlike the plain info title, this title is tokenized one level deeper and stops only at
    // "[/title]" with no line break before it.
    val titleParser = lazyParser(depth) {
      Tokenizer.tokensUntil(depth + 1, Pair("[/title]", keywordsIn(listOf("[/title]")).and()))
    }
    // Needs "[info][title]" with nothing between the two tags, then the task parser with its own
    // line-break flags, then "[/info]"; the task tokens become the info contents, only the outer
    // before and after flags are kept, and the title gets hiddenLineBreaks() with no arguments.
    val taskWithInfo = lineBreakParser.seqLiteral("[info][title]")
      .fseq(titleParser)
      .seqLiteral("[/title]")
      .fseq(mappedTaskParser)
      .seqLiteral("[/info]")
      .fseq(lineBreakParser)
      .map { (hasBeforeOpening, titleTokens, contents, hasAfterClosing) ->
        val titleLineBreaks = TokenFactory.Sub.hiddenLineBreaks()
        listOf(
          TokenFactory.info(
            Info.Title(titleTokens, titleLineBreaks),
            contents,
            TokenFactory.Sub.hiddenLineBreaks(
              hasBeforeOpening = hasBeforeOpening,
              hasAfterClosing = hasAfterClosing
            )
          )
        )
      }
    return listOf(mappedTaskParser, taskWithInfo)
  }
}
