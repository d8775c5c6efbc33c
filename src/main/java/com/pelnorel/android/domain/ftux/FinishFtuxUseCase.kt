/*
 * Suspending invoke contract that finishes the FTUX flow and returns Result<Unit>.
 */
package com.pelnorel.android.domain.ftux

interface FinishFtuxUseCase {
    suspend operator fun invoke(): Result<Unit>
}
