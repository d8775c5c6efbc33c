package com.pelnorel.android.domain.chat.reaction

/**
 * リアクションタイプ取得のユースケース
 */
interface FetchReactionTypesUseCase
