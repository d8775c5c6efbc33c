/*
 * Runs the first-run usage survey screen: it loads the survey, keeps the user's answer selections,
 * and either submits them or skips the step. Every state change is written into the
 * SavedStateHandle entry under STATE_KEY, and uiState observes that same entry, so the handle is
 * the single source of state. One-off events go out on two shared flows: messageEffects for user
 * messages and finishEffects to end the screen. Call onCreated first so the survey is loaded, then
 * route user input through onUsageSurveyAction.
 */
package com.pelnorel.android.feature.ftux.usagesurvey

import com.pelnorel.android.domain.ftux.CompleteFtuxStepUseCaseImpl
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnorel.android.domain.ftux.CompleteFtuxStepUseCase
import com.pelnorel.android.domain.ftux.FtuxStep
import com.pelnorel.android.domain.ftux.usagesurvey.AnswerRequest
import com.pelnorel.android.domain.ftux.usagesurvey.GetUsageSurveyUseCase
import com.pelnorel.android.domain.ftux.usagesurvey.SendSurveyQuestionUseCase
import com.pelnorel.android.domain.ftux.usagesurvey.UsageSurveySendResult
import com.pelnorel.android.domain.ftux.usagesurvey.UsageSurveyTarget
import com.pelnorel.android.feature.common.domainservice.TrackingService
import com.pelnorel.android.feature.common.network.NetworkAvailabilityChecker
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.FailureUsageSurveyDialogState.CLOSED
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.FailureUsageSurveyDialogState.OPENED
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.FtuxUsageSurvey
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.FtuxUsageSurveyQuestion
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.FtuxUsageSurveyQuestion.FtuxAnswer
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.ProgressState.NONE
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.ProgressState.SENDING
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.ViewState.INITIALIZED
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.ViewState.LOADING
import com.pelnorel.android.feature.ftux.usagesurvey.FtuxUsageSurveyUiState.ViewState.SURVEY
import com.pelnorel.android.feature.ftux.usagesurvey.UsageSurveyUiAction.OnClickFailureDialogDismiss
import com.pelnorel.android.feature.ftux.usagesurvey.UsageSurveyUiAction.OnClickFailureDialogOkButton
import com.pelnorel.android.feature.ftux.usagesurvey.UsageSurveyUiAction.OnClickNext
import com.pelnorel.android.feature.ftux.usagesurvey.UsageSurveyUiAction.OnClickSkip
import com.pelnorel.android.feature.ftux.usagesurvey.UsageSurveyUiAction.OnSelectAnswer
import com.pelnorel.android.shard.domainservice.TDTrackingService
import com.pelnorel.android.tracker.generated.FtuxUsageSurveyTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class FtuxUsageSurveyViewModel(
    val savedStateHandle: SavedStateHandle,
    val networkAvailabilityChecker: NetworkAvailabilityChecker,
    val getUsageSurveyUseCase: GetUsageSurveyUseCase,
    val sendSurveyQuestionUseCase: SendSurveyQuestionUseCase,
    val completeFtuxStepUseCase: CompleteFtuxStepUseCase,
    val trackingService: TrackingService
) : ViewModel() {

    /**
     * Starts from whatever state is already saved under STATE_KEY, or from the default built by
     * currentUiState, and then follows every later updateUiState write.
     */
    val uiState: StateFlow<FtuxUsageSurveyUiState> = savedStateHandle.getStateFlow(STATE_KEY, currentUiState())
    /**
     * Created with no replay, so an effect emitted while nothing is collecting is not delivered
     * later.
     */
    val messageEffects: MutableSharedFlow<MessageEffect> = MutableSharedFlow()
    val messageEffectsFlow: SharedFlow<MessageEffect> = messageEffects.asSharedFlow()
    val finishEffects: MutableSharedFlow<FinishEffect> = MutableSharedFlow()
    val finishEffectsFlow: SharedFlow<FinishEffect> = finishEffects.asSharedFlow()

    // region tracker
    private val ftuxUsageSurveyTracker by lazy { FtuxUsageSurveyTracker(trackingService) }
    // endregion

    fun currentUiState(): FtuxUsageSurveyUiState = savedStateHandle.get<FtuxUsageSurveyUiState>(STATE_KEY)
        ?: FtuxUsageSurveyUiState(
            viewState = INITIALIZED,
            ftuxUsageSurvey = FtuxUsageSurvey(estimatedTime = "", questions = listOf()),
            failureUsageSurveyDialogState = CLOSED,
            progressState = NONE
        )

    /**
     * Loads the survey and maps it into UI state. A survey found moves the view to SURVEY, a
     * NonTarget result finishes with Success, and a failed load finishes with Failure. The
     * show-view tracking event is recorded on every call, whatever the load outcome.
     */
    fun onCreated() {
        viewModelScope.launch {
            updateUiState(currentUiState().copy(viewState = LOADING))

            val usageSurveyResult = getUsageSurveyUseCase.execute()

            if (usageSurveyResult.isSuccess) {
                when (val target = usageSurveyResult.getOrThrow()) {
                    is UsageSurveyTarget.UsageSurveyFound -> {
                        // Re-reads the state after the suspending load, so any change written
                        // while loading is kept.
                        val currentState = currentUiState()
                        val viewState = currentState.copy(
                            viewState = SURVEY,
                            ftuxUsageSurvey = FtuxUsageSurvey(
                                estimatedTime = target.estimatedTime,
                                questions = target.questions.map {
                                    // Each question starts unanswered with an empty
                                    // selectedAnswerKey. The submit and skip paths treat a blank
                                    // key as "not answered".
                                    FtuxUsageSurveyQuestion(
                                        order = it.order,
                                        key = it.key,
                                        question = it.question,
                                        questionSubMessage = it.questionSubMessage,
                                        answers = it.answers.map { answer ->
                                            FtuxAnswer(
                                                key = answer.key,
                                                answer = answer.answer
                                            )
                                        },
                                        selectedAnswerKey = ""
                                    )
                                }
                            )
                        )
                        updateUiState(viewState)
                    }
                    is UsageSurveyTarget.NonTarget -> {
                        finishEffects.emit(FinishEffect.Success)
                    }
                }
            }

            usageSurveyResult.onFailure {
                finishEffects.emit(FinishEffect.Failure)
            }
        }
        (ftuxUsageSurveyTracker.trackingService as TDTrackingService).trackEventWithValue(
            "usage_survey_show_view",
            0L,
            LinkedHashMap<String, Any>()
        )
    }

    /**
     * Handles each user action by reading currentUiState, building a changed copy and writing it
     * back. Submitting and skipping run in viewModelScope because they suspend.
     */
    fun onUsageSurveyAction(action: UsageSurveyUiAction) {
        when (action) {
            is OnSelectAnswer -> {
                val currentState = currentUiState()
                // Sets the selection on every question whose key matches and leaves the rest as
                // they are. Choosing again replaces the earlier answer. If the key matches
                // nothing, the questions are unchanged, but the state is still rewritten.
                val updatedQuestions = currentState.ftuxUsageSurvey.questions.map { question ->
                    if (question.key == action.questionKey) {
                        question.copy(selectedAnswerKey = action.answerKey)
                    } else {
                        question
                    }
                }

                val updatedState = currentState.copy(
                    ftuxUsageSurvey = currentState.ftuxUsageSurvey.copy(
                        questions = updatedQuestions
                    )
                )
                updateUiState(updatedState)
            }

            OnClickNext -> {
                viewModelScope.launch {
                    // Only answered questions are sent. For example, with three questions and two
                    // selections, answers holds two entries and answered_count is 2.
                    val answers = currentUiState().ftuxUsageSurvey.questions
                        .filter { it.selectedAnswerKey.isNotBlank() }
                        .map { AnswerRequest.Answer(questionKey = it.key, answerKey = it.selectedAnswerKey) }

                    // When the network is unavailable, the handler shows the Offline message,
                    // records a submit result with the error "offline", and returns before SENDING
                    // is set, so progress never changes.
                    if (!networkAvailabilityChecker.isAvailable) {
                        messageEffects.emit(MessageEffect.Offline)
                        ftuxUsageSurveyTracker.trackFtuxUsageSurveySubmitResult(
                            answeredCount = answers.size,
                            errorMessage = "offline"
                        )
                        return@launch
                    }

                    val sendButtonParams = LinkedHashMap<String, Any>()
                    sendButtonParams["answered_count"] = answers.size
                    (ftuxUsageSurveyTracker.trackingService as TDTrackingService).trackEventWithValue(
                        "usage_survey_tap_send_button",
                        0L,
                        sendButtonParams
                    )

                    // SENDING is written only after the tap has been tracked and just before the
                    // suspending send.
                    updateUiState(
                        currentUiState().copy(progressState = SENDING)
                    )

                    val answerRequest = AnswerRequest(answers = answers)
                    val sendResult = sendSurveyQuestionUseCase.execute(answerRequest)

                    // A successful send always finishes the screen with Success. A NonTarget
                    // result is also recorded as a submit result, using its message or "unknown".
                    if (sendResult.isSuccess) {
                        sendResult.getOrThrow().let {
                            if (it is UsageSurveySendResult.NonTarget) {
                                ftuxUsageSurveyTracker.trackFtuxUsageSurveySubmitResult(
                                    answeredCount = answers.size,
                                    errorMessage = it.message ?: "unknown"
                                )
                            }
                            finishEffects.emit(FinishEffect.Success)
                        }
                    }

                    // A failed send is recorded with the exception message, or "unknown" if there
                    // is none, and opens the failure dialog. The screen stays open so the user can
                    // try again.
                    sendResult.exceptionOrNull()?.let {
                        ftuxUsageSurveyTracker.trackFtuxUsageSurveySubmitResult(
                            answeredCount = answers.size,
                            errorMessage = it.message ?: "unknown"
                        )
                        updateUiState(
                            currentUiState().copy(failureUsageSurveyDialogState = OPENED)
                        )
                    }

                    // Runs after both the success and the failure branch, so SENDING is always
                    // cleared once the send returns.
                    updateUiState(currentUiState().copy(progressState = NONE))
                }
            }

            // Skipping sends no answers. It tracks how many questions were answered, marks the
            // SURVEY_QUESTION step as complete, and then finishes with Success.
            OnClickSkip -> {
                viewModelScope.launch {
                    val answeredCount = currentUiState().ftuxUsageSurvey.questions
                        .filter { it.selectedAnswerKey.isNotBlank() }
                        .size

                    val skipButtonParams = LinkedHashMap<String, Any>()
                    skipButtonParams["answered_count"] = answeredCount
                    (ftuxUsageSurveyTracker.trackingService as TDTrackingService).trackEventWithValue(
                        "usage_survey_tap_skip_button",
                        0L,
                        skipButtonParams
                    )
                    (completeFtuxStepUseCase as CompleteFtuxStepUseCaseImpl)(FtuxStep.SURVEY_QUESTION)
                    finishEffects.emit(FinishEffect.Success)
                }
            }
            // Pressing OK and dismissing the dialog have the same effect: both only close the
            // failure dialog.
            OnClickFailureDialogOkButton -> {
                updateUiState(
                    currentUiState().copy(failureUsageSurveyDialogState = CLOSED)
                )
            }
            OnClickFailureDialogDismiss -> {
                updateUiState(
                    currentUiState().copy(failureUsageSurveyDialogState = CLOSED)
                )
            }
        }
    }

    /**
     * The only place that writes state. Assigning to the handle entry is what makes uiState emit
     * the new value.
     */
    private fun updateUiState(state: FtuxUsageSurveyUiState) {
        savedStateHandle[STATE_KEY] = state
    }

    companion object {
        private const val STATE_KEY = "FTUX_USAGE_SURVEY_UI_STATE"
    }
}
