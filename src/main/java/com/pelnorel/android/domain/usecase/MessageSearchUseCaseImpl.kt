/*
 * Splits the search text on whitespace, including full-width spaces, and sends at most the first
 * ten words to the repository. It then records whether more results exist, loads extra user
 * information for the hits and resolves each distinct room. A repository failure returns early,
 * before hasMoreResults changes.
 */
package com.pelnorel.android.domain.usecase

import com.pelnorel.android.domain.model.MessageSearchResult
import com.pelnorel.android.domain.repository.MessageRepository
import java.util.regex.Pattern

class MessageSearchUseCaseImpl(
    private val messageRepository: MessageRepository,
    private val fetchAdditionalUserInformationUseCase: FetchAdditionalUserInformationUseCase,
    private val getRoomByIdUseCase: GetRoomByIdUseCase,
) : MessageSearchUseCase {

    /**
     * 検索結果のメッセージ一覧の取得上限を超えているかどうか
     * メッセージ一覧取得時に更新される
     */
    var hasMoreResults: Boolean = false
        private set

    override suspend fun execute(word: String, roomId: Long?): Result<MessageSearchResult> {
        val splitWords = word.split(whitespacePattern)
        // Eleven words give a ten-word query, while keywords still hold all eleven.
        val queryWords = splitWords.subList(0, splitWords.size.coerceAtMost(10))
        val apiResult = messageRepository.searchMessage(queryWords.joinToString(" "), roomId)
            .getOrElse { return Result.failure(it) }

        // A non-empty limited list means results were cut off.
        hasMoreResults = !apiResult.limitedMessageList.isNullOrEmpty()

        val messages = apiResult.messages.values.toList()
        fetchAdditionalUserInformationUseCase.fetchAdditionalUserInformation(0, messages)

        return Result.success(
            MessageSearchResult(
                chats = apiResult.messages,
                keywords = splitWords,
                rooms = messages.map { it.roomId }.distinct().map { getRoomByIdUseCase.execute(it) },
            )
        )
    }

    companion object {
        private val whitespacePattern = Pattern.compile("\u3000+|\\s")
    }
}
