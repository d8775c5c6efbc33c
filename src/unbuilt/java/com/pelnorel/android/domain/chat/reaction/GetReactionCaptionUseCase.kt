package com.pelnorel.android.domain.chat.reaction

/**
 * リアクションのキャプションを取得するユースケース
 *
 * 指定されたReactionTypeとtypeが一致するリアクションタイプのcaptionを取得します。
 */
interface GetReactionCaptionUseCase
