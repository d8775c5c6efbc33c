package com.pelnorel.android.domain.usecase

/**
 * Declares no members; callers use execute on the implementation class.
 */
interface SendFeedbackUseCase {}
