/*
 * Builds the state for a reaction picker menu. The view model starts with text hidden and no
 * reactions, and one call to initializeReactionType replaces that state with the preset reaction
 * types, the current account's existing reaction in the chat, and whether the full reaction set is
 * shown. To read the plan, the cached user-growth condition and the preset list, it casts the use
 * case interfaces to their concrete implementations. The chat is looked up from the "chat_id"
 * saved-state entry, and consumers observe uiState.
 */
package com.pelnorel.android.feature.timeline.reaction.menu

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.chat.GetChatByChatIdUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.GetReactionTypesUseCase
import com.pelnorel.android.domain.chat.reaction.GetReactionTypesUseCaseImpl
import com.pelnorel.android.domain.chat.reaction.NeedShowAllReactionUseCase
import com.pelnorel.android.domain.chat.reaction.NeedShowAllReactionUseCaseImpl
import com.pelnorel.android.domain.model.Chat
import com.pelnorel.android.domain.model.usergrowth.AddReactionTypesCondition
import com.pelnorel.android.domain.plan.Plan
import com.pelnorel.android.domain.usecase.MultiAccountUseCase
import com.pelnorel.android.datasource.local.usergrowth.UserGrowthCacheDataSourceImpl
import com.pelnorel.android.repository.datasource.chat.reaction.ReactionRepositoryImpl
import com.pelnorel.android.repository.datasource.plan.PlanRepositoryImpl
import com.pelnorel.android.repository.datasource.usergrowth.UserGrowthRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ReactionMenuViewModel(
    internal val savedStateHandle: SavedStateHandle,
    private val multiAccountUseCase: MultiAccountUseCase,
    internal val getChatByChatIdUseCase: GetChatByChatIdUseCaseImpl,
    private val getReactionTypesUseCase: GetReactionTypesUseCase,
    private val needShowAllReactionUseCase: NeedShowAllReactionUseCase,
) : ViewModel() {
    /**
     * Placeholder state until initializeReactionType emits, so collectors see text hidden, an
     * empty list and nothing selected.
     */
    private val mutableUiState: MutableStateFlow<ReactionMenuUiState> =
        MutableStateFlow(
            value = ReactionMenuUiState(
                shouldHideText = true,
                reactionTypes = listOf(),
                selectedReactionType = null,
                isShowAllReaction = false,
            ),
        )
    val uiState: StateFlow<ReactionMenuUiState> = mutableUiState.asStateFlow()

    /**
     * Runs in viewModelScope, so the work is cancelled with the view model; each call emits one
     * whole replacement state, and isFullScreen true hides the text.
     */
    fun initializeReactionType(isFullScreen: Boolean) {
        viewModelScope.launch {
            // These casts throw ClassCastException inside the coroutine if a different
            // implementation is injected.
            val needShowAllReactionUseCaseImpl = needShowAllReactionUseCase as NeedShowAllReactionUseCaseImpl
            val plan = (needShowAllReactionUseCaseImpl.planRepository as PlanRepositoryImpl).getPlan()
            val userGrowthCache = (
                (needShowAllReactionUseCaseImpl.userGrowthRepository as UserGrowthRepositoryImpl)
                    .cacheDataSource as UserGrowthCacheDataSourceImpl
                ).userGrowthCache
            // A null anywhere in the cache chain yields null, so isConditionAchieved falls back to
            // false.
            val addReactionTypesCondition = userGrowthCache?.userGrowthConditionCache?.addReactionTypesConditionCache?.let {
                AddReactionTypesCondition(it.isFeatureLimited)
            }
            val isConditionAchieved = addReactionTypesCondition?.isFeatureLimited ?: false
            // All reactions are shown unless the plan is free or the add-reaction condition is achieved.
            val needShowAllReaction = !(plan is Plan.Free || isConditionAchieved)
            val recentAddedEmoji = (
                (getReactionTypesUseCase as GetReactionTypesUseCaseImpl)
                    .reactionRepository as ReactionRepositoryImpl
                ).getPresetReactionTypes()
            val chatId = savedStateHandle.get<String>("chat_id")
            // A missing chat_id or an unknown chat falls back to Chat.EMPTY instead of failing.
            val chat = if (chatId == null) {
                Chat.EMPTY
            } else {
                getChatByChatIdUseCase.getChat(chatId) ?: Chat.EMPTY
            }
            // The current account's own reaction in this chat becomes the menu's preselected
            // entry.
            val currentReactionType = chat.findReactionByAccount(multiAccountUseCase.getCurrentAccountId())
            mutableUiState.emit(
                value = ReactionMenuUiState(
                    shouldHideText = isFullScreen,
                    reactionTypes = recentAddedEmoji,
                    selectedReactionType = currentReactionType,
                    isShowAllReaction = needShowAllReaction,
                ),
            )
        }
    }
}
