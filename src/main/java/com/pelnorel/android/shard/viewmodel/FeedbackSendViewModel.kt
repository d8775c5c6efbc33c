package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.SendFeedbackUseCase

class FeedbackSendViewModel(
    private val sendFeedbackUseCase: SendFeedbackUseCase
) : ViewModel() {

    /**
     * The title and body go to the use case unchanged.
     */
    suspend fun sendFeedback(title: String, body: String) =
        sendFeedbackUseCase.execute(title, body)
}
