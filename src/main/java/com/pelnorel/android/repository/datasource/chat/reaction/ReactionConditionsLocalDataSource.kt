package com.pelnorel.android.repository.datasource.chat.reaction

/**
 * Reaction の設定値を保存
 */
interface ReactionConditionsLocalDataSource
