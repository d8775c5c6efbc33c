/*
 * Runs a step-by-step flow whose step list, current index and failure flag all live in the
 * SavedStateHandle. nextStep raises the stored index and emits the step at that index on
 * stepEventFlow. Once the index passes the end of the list, it runs the finish use case, unless a
 * failure was recorded, and then emits on finishEventFlow. Both flows have no replay, so an event
 * emitted while nothing collects is lost.
 */
package com.pelnorel.android.shard.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.pelnorel.android.domain.ftux.FinishFtuxUseCase
import com.pelnorel.android.domain.ftux.FinishFtuxUseCaseImpl
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class FtuxViewModel(
    finishFtuxUseCase: FinishFtuxUseCaseImpl,
    internal val savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val finishFtuxUseCase: FinishFtuxUseCase = finishFtuxUseCase

    internal val stepEvents = MutableSharedFlow<Any>()
    val stepEventFlow: SharedFlow<Any> = stepEvents.asSharedFlow()

    internal val finishEvents = MutableSharedFlow<Unit>()
    val finishEventFlow: SharedFlow<Unit> = finishEvents.asSharedFlow()

    suspend fun finishFtux() {
        // A missing flag reads as null and so counts as no failure.
        if (savedStateHandle.get<Boolean>(IS_FTUX_STEP_FAILURE) != true) {
            (finishFtuxUseCase as FinishFtuxUseCaseImpl)()
        }
    }

    /**
     * With no stored index the default is 0, so the first nextStep moves to index 1.
     */
    fun currentStep(): Int = savedStateHandle.get(CURRENT_STEP) ?: 0

    suspend fun nextStep() {
        savedStateHandle[CURRENT_STEP] = currentStep() + 1
        val currentStep = currentStep()
        val steps: List<Any> = savedStateHandle[FTUX_STEPS] ?: emptyList()
        // With steps [a, b] and no stored index, the first call emits b and the second call
        // finishes.
        if (currentStep < steps.size) {
            stepEvents.emit(steps[currentStep])
            return
        }
        finishFtux()
        finishEvents.emit(Unit)
    }

    fun setStepFailure(success: Boolean) {
        // Once a failure is stored it stays set: a later call with success = true cannot clear it.
        if (savedStateHandle.get<Boolean>(IS_FTUX_STEP_FAILURE) == true) return
        savedStateHandle[IS_FTUX_STEP_FAILURE] = !success
    }

    companion object {
        const val IS_FTUX_STEP_FAILURE = "IS_FTUX_STEP_FAILURE"
        const val CURRENT_STEP = "CURRENT_STEP"
        const val FTUX_STEPS = "FTUX_STEPS"
    }
}
