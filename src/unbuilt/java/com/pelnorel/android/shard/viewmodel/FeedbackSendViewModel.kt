package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.usecase.SendFeedbackUseCase

class FeedbackSendViewModel(
    private val sendFeedbackUseCase: SendFeedbackUseCase
) : ViewModel() {

    /**
     * A null title or body goes to the use case unchanged.
     */
    suspend fun onSendFeedbackTapped(title: String?, body: String?) =
        sendFeedbackUseCase.execute(title, body)
}
