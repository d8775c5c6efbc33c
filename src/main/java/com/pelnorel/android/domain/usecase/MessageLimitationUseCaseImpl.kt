/*
 * Gates message-limitation data on the free plan: the methods that check the plan return null or
 * false, or skip the fetch, for any other plan. Limitation values come from the limitation
 * repository, which refreshLimitation clears and fetch reloads. updateMessageLimitationHeaderLimit
 * stores a hide deadline in epoch milliseconds, and isVisibleMessageLimitationHeader later
 * compares the current time against it.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.MessageLimitation
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.plan.PlanRepository
import com.pelnorel.android.domain.repository.MessageLimitationRepository
import java.util.concurrent.TimeUnit

class MessageLimitationUseCaseImpl(
    private val messageLimitationRepository: MessageLimitationRepository,
    private val planRepository: PlanRepository,
) : MessageLimitationUseCase {

    suspend fun refreshLimitation() {
        messageLimitationRepository.clearData()
    }

    suspend fun fetch() {
        if (planRepository.getPlan() !is Plan.Free) {
            return
        }
        messageLimitationRepository.fetch()
    }

    override suspend fun getLimitation(): MessageLimitation? {
        if (planRepository.getPlan() !is Plan.Free) {
            return null
        }
        return messageLimitationRepository.getMessageLimitation()
    }

    suspend fun isLimitedMessage(messageId: String): Boolean {
        val oldestBrowsableMessageId = getLimitation()?.lastUpdate?.oldestBrowsableMessageId
        // IDs compare as numbers, so message 100 with an oldest browsable ID of 120 is limited. A
        // null limitation or oldest ID never limits.
        if (oldestBrowsableMessageId != null && messageId.toLong() < oldestBrowsableMessageId.toLong()) {
            return true
        }
        return false
    }

    /**
     * 無料プランでメッセージの閲覧制限がある場合にToggle非表示期間を除いてtrueを返す
     */
    suspend fun isVisibleMessageLimitationHeader(): Boolean {
        if (planRepository.getPlan() !is Plan.Free) {
            return false
        }
        val limitation = getLimitation() ?: return false
        if (limitation.browsableMessageCountLimit == null && limitation.browsableMessageDayLimit == null) {
            return false
        }
        // With no stored deadline the header shows. With a deadline, it shows again once the
        // current time reaches it.
        return messageLimitationRepository.getMessageLimitationHeaderHideLimit()?.let {
            System.currentTimeMillis() >= it
        } ?: true
    }

    override suspend fun updateMessageLimitationHeaderLimit() {
        val limitation = getLimitation() ?: return
        val currentTimeInMillis = System.currentTimeMillis()
        // Example: with daysWithoutNotification of 3, the header stays hidden for 259,200,000 ms
        // from now.
        val hiddenPeriodEndTime = currentTimeInMillis + TimeUnit.DAYS.toMillis(limitation.daysWithoutNotification)
        messageLimitationRepository.updateMessageLimitationHeaderLimit(hiddenPeriodEndTime)
    }
}
