/*
 * Implements chat checks and timestamp formatting. canAddReaction rejects chats that are not real,
 * are auto-created or are deleted, then asks the reaction repository for preset reaction types. It
 * allows a reaction only when that list is non-empty. Both formatters read the locale from the
 * locale provider and convert talkTime, taken as epoch seconds, into the device's default time
 * zone. formatDateTime takes its formatter from the date-time formatter provider.
 * formatDateWithWeekday builds its own year, abbreviated month, day and weekday pattern, and
 * switches to a fixed fallback locale if that fails.
 */
package com.pelnorel.android.shard.domain.service.chat

import android.text.format.DateFormat
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.repository.AccountRepository
import com.pelnorel.android.domain.repository.ReactionRepository
import com.pelnorel.android.domain.service.chat.ChatService
import com.pelnorel.android.shard.LocaleProviderImpl
import com.pelnorel.android.shard.application.datetime.DateTimeFormatterProvider
import com.pelnorel.android.shard.application.datetime.DateTimeFormatterProviderImpl
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class ChatServiceImpl @Inject constructor(
    internal val localeProvider: LocaleProviderImpl,
    internal val dateTimeFormatterProvider: DateTimeFormatterProvider,
    private val reactionRepository: ReactionRepository,
    private val accountRepository: AccountRepository,
) : ChatService {

    override suspend fun canAddReaction(chat: Chat): Boolean {
        // The checks on the chat itself come first, so the repository is queried only for chats
        // that pass them.
        if (!chat.isRealChat() || chat.isAutoCreatedMessage || chat.deleted) {
            return false
        }
        val presetTypes = reactionRepository.getPresetReactionTypes()
        if (presetTypes.isEmpty()) {
            return false
        }
        return true
    }

    override fun formatDateTime(chat: Chat): String {
        val locale = localeProvider.locale
        // The cast requires the injected provider to be DateTimeFormatterProviderImpl; any other
        // implementation throws ClassCastException here.
        val formatter = (dateTimeFormatterProvider as DateTimeFormatterProviderImpl).createDateFormatter(locale)
        // For example, talkTime 0 is 1970-01-01T00:00Z, which in a UTC+9 default zone formats as
        // 09:00 on that date.
        return Instant.ofEpochSecond(chat.talkTime)
            .atZone(ZoneId.systemDefault())
            .format(formatter)
    }

    override fun formatDateWithWeekday(chat: Chat): String {
        val locale = localeProvider.locale
        val dateTime = ZonedDateTime.ofInstant(
            Instant.ofEpochSecond(chat.talkTime),
            ZoneId.systemDefault()
        )
        // The pattern takes its order from locale, and the month and weekday names also use
        // locale.
        val formatter = runCatching {
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(locale, "yyyyMMMdE"),
                locale
            )
        }.getOrElse {
            // Reached when getting the best pattern or building the formatter throws for the
            // locale; the same skeleton is then tried with FB_LOCALE, and a failure there is not
            // caught.
            val fallback = DateTimeFormatterProviderImpl.FB_LOCALE
            DateTimeFormatter.ofPattern(
                DateFormat.getBestDateTimePattern(
                    fallback,
                    "yyyyMMMdE"
                ), fallback
            )
        }
        return dateTime.format(formatter)
    }
}
