package com.pelnorel.android.domain.chat.reaction

/**
 * Reactionの最大数を取得するユースケース
 */
interface GetMaxReactionCountUseCase
