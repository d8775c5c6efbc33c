/*
 * Splits the keyword on whitespace, sends at most the first ten pieces to MessageRepository, then
 * resolves extra information on the returned message map. The result pairs that map with every
 * split keyword. Each search whose repository call succeeds sets hasResults from whether the
 * response carried limited messages.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.MessageRepository
import com.pelnorel.android.shard.type.MessageMap
import com.pelnorel.android.shard.util.MessageUtils
import java.util.regex.Pattern

class MessageSearchUseCaseImpl(
  private val messageRepository: MessageRepository
) : MessageSearchUseCase {

  /**
   * Stays false until a search gets a repository response, and a later resolve failure does not
   * reset it.
   */
  private var hasResults = false

  override fun hasResults(): Boolean {
    return hasResults
  }

  override suspend fun searchMessage(
    keyword: String,
    cursor: Long?
  ): Result<Pair<MessageMap, List<String>>> {
    // A single whitespace character is one separator, so "a  b" with two ASCII spaces splits into
    // "a", "" and "b".
    val keywords = keyword.split(WHITESPACE_PATTERN)
    // Only the first 10 keywords are sent
    val sentKeyword = keywords.subList(0, minOf(keywords.size, 10)).joinToString(" ")
    val result = messageRepository.searchMessages(sentKeyword, cursor).getOrElse {
      return Result.failure(it)
    }
    hasResults = !result.limitedMessages.isNullOrEmpty()
    // Returns the full keyword list, not just the ten sent; a resolve failure turns the whole
    // result into a failure.
    return Result.success(
      result.messageMap.also { messageMap ->
        MessageUtils.resolveAdditionalInformation(0, messageMap).getOrElse {
          return Result.failure(it)
        }
      } to keywords
    )
  }

  companion object {
    val WHITESPACE_PATTERN: Pattern = Pattern.compile("\u3000+|\\s")
  }
}
