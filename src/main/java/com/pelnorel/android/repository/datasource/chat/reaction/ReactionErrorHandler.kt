package com.pelnorel.android.repository.datasource.chat.reaction

/**
 * エラーハンドリング
 */
interface ReactionErrorHandler
