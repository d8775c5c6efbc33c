/*
 * Suspending invoke contract yielding the FTUX steps still to show.
 */
package com.pelnorel.android.domain.ftux

interface GetFtuxStepsUseCase {
    suspend operator fun invoke(): Result<List<FtuxStep>>
}
