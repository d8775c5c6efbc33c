package com.pelnorel.android.domain.ftux

import com.pelnorel.android.repository.datasource.ftux.FtuxRepositoryImpl

/**
 * ftuxRepository must be an FtuxRepositoryImpl; any other implementation throws ClassCastException
 * on execute.
 */
internal class CompleteFtuxStepUseCaseImpl(private val ftuxRepository: FtuxRepository) :
    CompleteFtuxStepUseCase {
    override suspend fun execute(step: FtuxStep) = (ftuxRepository as FtuxRepositoryImpl).completeFtuxStep(step.key)

    /** The first-run screens call the use case directly. */
    suspend operator fun invoke(step: FtuxStep) = execute(step)
}
