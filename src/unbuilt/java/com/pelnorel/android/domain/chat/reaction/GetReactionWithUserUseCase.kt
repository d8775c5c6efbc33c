package com.pelnorel.android.domain.chat.reaction

/**
 * リアクションとユーザー情報を取得するユースケース
 */
interface GetReactionWithUserUseCase
