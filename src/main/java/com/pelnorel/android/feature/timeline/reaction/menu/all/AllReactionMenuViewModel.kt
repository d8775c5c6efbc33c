/*
 * Holds the state for a menu of every reaction type, along with the reaction the current account
 * has already given in one chat. Callers collect state and call initializeReactionType, which
 * loads both in a coroutine and emits them together as one value. The chat is looked up again on
 * each read, from the "chat_id" saved-state entry.
 */
package com.pelnorel.android.feature.timeline.reaction.menu.all

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.chat.GetChatByChatIdUseCase
import com.pelnorel.android.domain.chat.GetChatByChatIdUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.GetAllReactionTypesUseCaseImpl
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AllReactionMenuViewModel(
    private val savedStateHandle: SavedStateHandle,
    internal val multiAccountUseCase: MultiAccountUseCase,
    getChatByChatIdUseCase: GetChatByChatIdUseCaseImpl,
    private val getAllReactionTypesUseCase: GetAllReactionTypesUseCaseImpl,
) : ViewModel() {

    /**
     * Starts with no types and no selection until initializeReactionType emits.
     */
    private val uiState: MutableStateFlow<AllReactionMenuUiState> =
        MutableStateFlow(AllReactionMenuUiState(emptyList(), null))
    val state: StateFlow<AllReactionMenuUiState> = uiState.asStateFlow()

    private val getChatByChatIdUseCase: GetChatByChatIdUseCase = getChatByChatIdUseCase

    /**
     * Falls back to Chat.EMPTY when chat_id is absent or the lookup returns null.
     */
    internal val chat: Chat
        get() {
            val chatId: String = savedStateHandle["chat_id"] ?: return Chat.EMPTY
            return getChatByChatIdUseCase.getChat(chatId) ?: Chat.EMPTY
        }

    fun initializeReactionType() {
        viewModelScope.launch {
            val reactionTypes = getAllReactionTypesUseCase.invoke()
            val type = chat.findReactionByAccount(multiAccountUseCase.getCurrentAccountId())
            // Emitting both values in one state keeps the list and the selection in step.
            uiState.emit(AllReactionMenuUiState(reactionTypes, type))
        }
    }
}
