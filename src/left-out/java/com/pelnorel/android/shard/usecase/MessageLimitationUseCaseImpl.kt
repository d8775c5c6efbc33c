/*
 * Wraps MessageLimitationRepository and derives two decisions from the fetched MessageLimitation:
 * whether the limitation header shows, and whether a message falls before the oldest browsable
 * one. Each check fetches the limitation afresh through getMessageLimitation, so a null result
 * makes both checks return false.
 */
package com.pelnorel.android.shard.usecase

import com.pelnorel.android.shard.domain.repository.MessageLimitationRepository
import com.pelnorel.android.shard.model.Me
import com.pelnorel.android.shard.model.MessageLimitation
import java.util.concurrent.TimeUnit

class MessageLimitationUseCaseImpl(
  private val messageLimitationRepository: MessageLimitationRepository
) : MessageLimitationUseCase {

  override suspend fun getMessageLimitation(): MessageLimitation? {
    return messageLimitationRepository.fetchMessageLimitation()
  }

  override suspend fun enableMessageLimitation() {
    messageLimitationRepository.refreshMessageLimitation()
  }

  override suspend fun fetch() {
    messageLimitationRepository.fetchMessageLimitationResult()
  }

  /**
   * Returns false when logged out, when no limitation is fetched, or when both the count and day
   * limits are null. Otherwise it is true when getRemainingMessageCount gives null or a time
   * already reached.
   */
  override suspend fun isVisibleMessageLimitationHeader(): Boolean {
    if (!Me.account.isLoggedIn()) return false
    val messageLimitation = getMessageLimitation() ?: return false
    if (messageLimitation.browsableMessageCountLimit == null && messageLimitation.browsableMessageDayLimit == null) {
      return false
    }
    // The header stays hidden until the stored time has passed
    val calledTime = messageLimitationRepository.getRemainingMessageCount()
    return calledTime == null || System.currentTimeMillis() >= calledTime
  }

  /**
   * Does nothing without a limitation; otherwise it passes now plus daysWithoutNotification days,
   * so 3 days adds 259,200,000 ms.
   */
  override suspend fun updateMessageLimitationHeaderLimit() {
    val messageLimitation = getMessageLimitation() ?: return
    messageLimitationRepository.updateMessageLimitation(
      System.currentTimeMillis() + TimeUnit.DAYS.toMillis(messageLimitation.daysWithoutNotification)
    )
  }

  override suspend fun isLimitedMessage(messageId: String): Boolean {
    val messageLimitation = getMessageLimitation() ?: return false
    val oldestBrowsableMessageId = messageLimitation.lastUpdate?.oldestBrowsableMessageId ?: return false
    // Compares the ids as numbers, so "100" is limited when the oldest browsable id is "150"; a
    // non-numeric id makes toLong throw NumberFormatException.
    return messageId.toLong() < oldestBrowsableMessageId.toLong()
  }
}
