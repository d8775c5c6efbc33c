package com.pelnorel.android.domain.chat.reaction

/**
 * リアクションタイプを取得するユースケース
 */
interface GetAllReactionTypesUseCase
