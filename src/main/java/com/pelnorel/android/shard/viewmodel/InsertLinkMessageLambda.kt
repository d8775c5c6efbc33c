/*
 * Builds a link line for the chat: a base address chosen by whether the current plan has
 * hasKcwAccess(), then the room and message ids, then a newline.
 */
package com.pelnorel.android.shard.viewmodel

import com.pelnorel.android.domain.model.Chat
import kotlinx.coroutines.CoroutineScope

/**
 * insert link message lambda
 */
internal class InsertLinkMessageLambda(
  private val chat: Chat,
  private val viewModel: TimelineViewModel,
) : suspend (CoroutineScope) -> String {
  override suspend fun invoke(scope: CoroutineScope): String {
    val currentPlan = viewModel.getCurrentPlanUseCase.getCurrentPlan()
    val baseUrl = if (currentPlan.hasKcwAccess()) {
      "https://connect.partner.example/"
    } else {
      "https://www.service.example/"
    }
    // For roomId 5 and messageId 9 the part after the base address is #!rid5-9 plus a newline.
    return "$baseUrl#!rid${viewModel.roomId}-${chat.messageId}\n"
  }
}
