/*
 * Suspending contract that completes one FtuxStep and reports the outcome as a Result.
 */
package com.pelnorel.android.domain.ftux

interface CompleteFtuxStepUseCase {
    suspend fun execute(step: FtuxStep): Result<Unit>
}
