package com.pelnorel.android.domain.chat.reaction

/**
 * リアクションの「もっと見る」を表示する必要があるか
 */
interface NeedShowAllReactionUseCase
